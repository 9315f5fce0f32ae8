/*
 * Holds a capture point's state and decides which side owns it during an active, unpaused field
 * battle. Each tick, the nearest player within 10 blocks does one of three things. They claim an
 * unowned point, they count toward contesting the other side's point, or, if they are on the
 * owning side, they drive the countdown from 300 down by one every 20 of their ticks. When the
 * countdown reaches zero, a short finishing phase launches random fireworks and then marks the
 * point ended, after which ticking does nothing. The state is saved to NBT and sent to clients,
 * and changes are also broadcast as packets.
 */
package ralnovik.common.blocks.siege;

import java.util.ArrayList;
import java.util.List;

import garbevex.common.SiegeEvents;
import garbevex.common.network.siege.S2CUpdateBattleCapturePointTimer;
import garbevex.common.network.siege.S2CUpdateBattleFieldBattleCapturePointStatus;

import ralnovik.client.util.handler.RALNOVIKTickHandlerServer;

import net.minecraft.entity.item.EntityFireworkRocket;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class TileEntityCapturePoint extends TileEntity {

	public static SiegeEvents event;
	public List playerEntities = new ArrayList();

	@Override
	public void func_145845_h()
	{
		World world = this.field_145850_b;
		if (!world.field_72995_K && !ended)
		{
			if (SiegeEvents.isBattleActive && SiegeEvents.isFieldBattle && !SiegeEvents.isBattlePauzedServer && SiegeEvents.isBattleStarted && RALNOVIKTickHandlerServer.GlobalWar > 600) {

				// Only the single nearest player within 10 blocks counts, so a mixed crowd
				// resolves to whoever is closest. Once the timer is zero, players are ignored.
				if (timer != 0 && world.func_72977_a(this.field_145851_c, this.field_145848_d, this.field_145849_e, 10.0) != null) {
					EntityPlayer player = world.func_72977_a(this.field_145851_c, this.field_145848_d, this.field_145849_e, 10.0);

					if (SiegeEvents.PVPFIGHT.contains(player)) {

						if (SiegeEvents.PVPFIGHTGOOD.contains(player)) {

							// Example: the point is evil and a good player is nearest. goodAmount
							// rises by one every 20 of that player's ticks. On the tick after it
							// reaches 10, the point flips to good with a fresh timer of 300.
							if (side.contains("evil")) {

							if (this.goodAmount == 10) {
					            this.operationSetTimer("good");

							}
							else {
								if (player.field_70173_aa % 20 == 0) {
									this.goodAmount++;
								new S2CUpdateBattleFieldBattleCapturePointStatus("Contested").sendToAll();
								}
							}
							}
							else if (side.contains("good")) {
								this.operationTimer(player);
							}
							else {
					            // A side string containing neither good nor evil, such as the
					            // initial values, lets the first nearby player claim the point at
					            // once.
					            this.operationSetTimer("good");
							}
						}

						if (SiegeEvents.PVPFIGHTEVIL.contains(player)) {

							if (side.contains("good")) {

							if (this.evilAmount == 10) {
								this.operationSetTimer("evil");
							}
							else {
								if (player.field_70173_aa % 20 == 0) {
								this.evilAmount++;
								new S2CUpdateBattleFieldBattleCapturePointStatus("Contested").sendToAll();
								}
							}

							}
							else if (side.contains("evil")) {
								this.operationTimer(player);
							}
							else {
					            this.operationSetTimer("evil");
							}
						}
					}
				}

				if (timer == 0) {
					// finishtimer climbs to 21, and one tick later the point is ended. Together
					// with the check below, rockets spawn when finishtimer is 18, 19, 20 and 21
					// and again on the ending tick, five in total.
					if (finishtimer <= 20) {
						finishtimer++;
					}
					else {
						ended = true;
					}
				}

				if (finishtimer >= 18) {
					NBTTagCompound fireworkData = new NBTTagCompound();
			        ItemStack itemstack = new ItemStack(Items.field_151152_bP);
					NBTTagCompound itemData = new NBTTagCompound();
			        NBTTagList explosionsList = new NBTTagList();
			        int groupRange = 1;
			        int range = 1;
			        // x shifts by up to one block either way. nextInt(1) is always 0, so the next
			        // line leaves x unchanged. z is not shifted, and y is the column height at x
			        // and z.
			        int x = MathHelper.func_76128_c(this.field_145851_c) + MathHelper.func_76136_a(world.field_73012_v, -range, range);
			        x = x - world.field_73012_v.nextInt(groupRange) + world.field_73012_v.nextInt(groupRange);
			        int z = this.field_145849_e;
			        int y = world.func_72976_f(x, z);
			        int explosions = 1 + world.field_73012_v.nextInt(3);

			        for (int j = 0; j < explosions; ++j)
			        {
			            NBTTagCompound firework = new NBTTagCompound();

			            if (world.field_73012_v.nextBoolean())
			            {
			                firework.func_74757_a("Flicker", true);
			            }

			            if (world.field_73012_v.nextBoolean())
			            {
			                firework.func_74757_a("Trail", true);
			            }

			            int[] colors = new int[1 + world.field_73012_v.nextInt(3)];

			            for (int k = 0; k < colors.length; ++k)
			            {
			                colors[k] = ItemDye.field_150922_c[world.field_73012_v.nextInt(ItemDye.field_150922_c.length)];
			            }

			            firework.func_74783_a("Colors", colors);
			            int type = world.field_73012_v.nextInt(5);

			            // Type 3 is remapped to 0, so only 0, 1, 2 and 4 occur, with 0 twice as
			            // likely.
			            if (type == 3) {
			            	type = 0;
			            }

			            firework.func_74774_a("Type", (byte)type);
			            explosionsList.func_74742_a(firework);
			        }

			        fireworkData.func_74782_a("Explosions", explosionsList);
			        int flight = 1 + world.field_73012_v.nextInt(3);
			        fireworkData.func_74774_a("Flight", (byte)flight);
			        itemData.func_74782_a("Fireworks", fireworkData);
			        itemstack.func_77982_d(itemData);
			        EntityFireworkRocket entityfireworkrocket = new EntityFireworkRocket(world, (double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, itemstack);
			        world.func_72838_d(entityfireworkrocket);
				}

			}
		}
	}

	/**
	 * Owner of the point, matched by substring. Neither the default nor the "none" reset contains
	 * good or evil.
	 */
	public String side = "name";
	public int timer = 300;
	public int finishtimer = 0;
	public boolean ended = false;
	public int evilAmount = 0;
	public int goodAmount = 0;

	@Override
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);

		side = nbt.func_74779_i("side");
		timer = nbt.func_74762_e("timer");
		ended = nbt.func_74767_n("ended");
		finishtimer = nbt.func_74762_e("finishtimer");
		evilAmount = nbt.func_74762_e("evilAmount");
		goodAmount = nbt.func_74762_e("goodAmount");

	}

	@Override
	public void func_145841_b(NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);
		nbt.func_74778_a("side", side);
		nbt.func_74768_a("timer", timer);
		nbt.func_74757_a("ended", ended);
		nbt.func_74768_a("finishtimer", finishtimer);
		nbt.func_74768_a("evilAmount", evilAmount);
		nbt.func_74768_a("goodAmount", goodAmount);
	}
	
	/**
	 * Each countdown step also zeroes both contest counters, so a contest restarts from zero
	 * whenever the owner is nearest again.
	 */
	public void operationTimer(EntityPlayer player) {
		if (player.field_70173_aa % 20 == 0) {
			timer--;

			RALNOVIKTickHandlerServer.capturePointTimer = this.timer;


			new S2CUpdateBattleCapturePointTimer(timer).sendToAll();
			

			evilAmount = 0;
			goodAmount = 0;


			new S2CUpdateBattleFieldBattleCapturePointStatus(side).sendToAll();

		}
	}

	/**
	 * Used for claims and flips: restarts the countdown at 300 and clears both contest counters.
	 */
	public void operationSetTimer(String side) {
		timer = 300;
		this.side = side;

		RALNOVIKTickHandlerServer.capturePointTimer = this.timer;

		evilAmount = 0;
		goodAmount = 0;

		new S2CUpdateBattleFieldBattleCapturePointStatus(this.side).sendToAll();
		new S2CUpdateBattleCapturePointTimer(timer).sendToAll();

	}



	/**
	 * Sends the full saved state to clients, where onDataPacket below loads it through the same
	 * NBT keys.
	 */
	@Override
	public Packet func_145844_m() 
	{
		NBTTagCompound data = new NBTTagCompound();
		this.func_145841_b(data);
		return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 0, data);
	}

	@Override
	public void onDataPacket(NetworkManager manager, S35PacketUpdateTileEntity packet)
	{
		NBTTagCompound data = packet.func_148857_g();
		this.func_145839_a(data);
	}

}
