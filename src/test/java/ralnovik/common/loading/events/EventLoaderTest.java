/*
 * Checks the mod's handlers for block clicks, crafting and smelting, deaths and drops, explosions,
 * config reloads, entity interaction and break speed. It posts events straight to the Forge or FML
 * bus against one shared world. Most tests reuse "Clicker" from startMod, and each test uses its
 * own x positions on row y 60, z 0. The helpers place a block and click it, put a stack in
 * inventory slot 0, count dropped items in the whole world, and kill with 1000 generic damage.
 */
package ralnovik.common.loading.events;

import static org.junit.Assert.*;
import static ralnovik.test.ModHarness.*;
import static net.minecraftforge.event.entity.player.PlayerInteractEvent.Action.*;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.client.event.ConfigChangedEvent.OnConfigChangedEvent;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent.ItemCraftedEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent.ItemSmeltedEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;
import cpw.mods.fml.relauncher.Side;
import lotr.common.LOTRConfig;
import lotr.common.LOTRLevelData;
import lotr.common.LOTRMod;
import lotr.common.LOTRPlayerData;
import lotr.common.entity.animal.LOTREntityElk;
import lotr.common.entity.animal.LOTREntityHorse;
import lotr.common.entity.item.LOTREntityBanner;
import lotr.common.entity.npc.LOTREntityBalrog;
import lotr.common.entity.npc.LOTREntityNPC;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityFireworkRocket;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import ralnovik.common.RALNOVIKAchievement;
import ralnovik.common.RALNOVIKLastVersionItems;
import ralnovik.common.config.GARBEVEXConfig;
import ralnovik.common.items.RALNOVIKItemLoader;
import ralnovik.common.items.RALNOVIKItems;
import ralnovik.common.items.core.RALNOVIKRegisterItem.AddAll;
import ralnovik.common.meteor.entity.EntityMeteor;

public class EventLoaderTest {
	static EntityPlayerMP p;

	@BeforeClass
	public static void startMod() throws Exception {
		start(Side.SERVER);
		p = login("Clicker");
	}

	static ItemStack hold(EntityPlayer pl, Item item, int n, int meta) {
		// A null item empties the slot. The same stack object is returned, so a test can read how
		// much the handler took from it.
		ItemStack s = item == null ? null : new ItemStack(item, n, meta);
		pl.field_71071_by.field_70462_a[0] = s;
		return s;
	}

	/**
	 * With `b` null the block left by an earlier click stays, so a second click acts on the result
	 * of the first. Every click uses face 1.
	 */
	static PlayerInteractEvent click(EntityPlayer pl, PlayerInteractEvent.Action a, int x, Block b, int meta) {
		if (b != null)
			world.func_147465_d(x, 60, 0, b, meta, 3);
		PlayerInteractEvent e = new PlayerInteractEvent(pl, a, x, 60, 0, 1, world);
		MinecraftForge.EVENT_BUS.post(e);
		return e;
	}

	static Block at(int x) {
		return world.func_147439_a(x, 60, 0);
	}

	/**
	 * Sums the stack sizes of every item entity of `item` in the world, including drops from
	 * earlier tests. Callers therefore compare before-and-after counts or only test for a count
	 * above 0.
	 */
	static int dropped(Item item) {
		int n = 0;
		for (Entity e : world.field_72996_f)
			if (e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == item)
				n += ((EntityItem) e).func_92059_d().field_77994_a;
		return n;
	}

	static void kill(EntityLivingBase e) {
		e.func_70097_a(new DamageSource("generic"), 1000);
	}

	@Test
	public void dyeRecoloursWoolOnlyWhenColourDiffers() {
		EntityPlayerMP d = login("Dyer");
		// Holds a meta-2 dye of 4 in slot 0, but selects slot 1, which holds 3 of meta 1. Only the
		// selected stack should be used.
		ItemStack other = hold(d, Items.field_151100_aR, 4, 2), dye = new ItemStack(Items.field_151100_aR, 3, 1);
		d.field_71071_by.field_70462_a[d.field_71071_by.field_70461_c = 1] = dye;
		click(d, LEFT_CLICK_BLOCK, 10, Blocks.field_150325_L, 0);
		// The wool takes meta 14, which is 15 minus the dye's 1. One dye is used and the slot-0
		// stack stays at 4.
		assertEquals(14, world.func_72805_g(10, 60, 0));
		assertEquals(2, dye.field_77994_a);
		assertEquals(4, other.field_77994_a);
		// Clicking wool that already has the dye's colour uses no dye.
		click(d, RIGHT_CLICK_BLOCK, 10, null, 0);
		assertEquals(2, dye.field_77994_a);
	}

	@Test
	public void kebabFeedsOnEmptyHandRightClick() {
		hold(p, null, 0, 0);
		// Food is set to 2, so the jump to 20 shows the kebab fed the player.
		p.func_71024_bL().field_75127_a = 2;
		// A left click does not eat; only the empty-hand right click eats and removes the block.
		click(p, LEFT_CLICK_BLOCK, 11, LOTRMod.kebabBlock, 0);
		assertSame(LOTRMod.kebabBlock, at(11));
		click(p, RIGHT_CLICK_BLOCK, 11, null, 0);
		assertEquals(20, p.func_71024_bL().field_75127_a);
		assertSame(Blocks.field_150350_a, at(11));
		assertTrue(world.playedSounds.contains("random.eat"));
	}

	@Test
	public void boneMealTurnsDirtToGrass() {
		// Meta 15 dye on dirt turns it to grass and uses one item of the stack, 2 going to 1.
		ItemStack dye = hold(p, Items.field_151100_aR, 2, 15);
		click(p, LEFT_CLICK_BLOCK, 12, Blocks.field_150346_d, 0);
		assertSame(Blocks.field_150349_c, at(12));
		assertEquals(1, dye.field_77994_a);
	}

	@Test
	public void mechanismPowersWoodenRailsOfMetaUpTo5() {
		ItemStack mech = hold(p, LOTRMod.mechanism, 2, 0);
		// Wooden rails with meta 6 are refused and no mechanism is used.
		click(p, RIGHT_CLICK_BLOCK, 13, RALNOVIKItems.woodenrails, 6);
		assertSame(RALNOVIKItems.woodenrails, at(13));
		assertEquals(2, mech.field_77994_a);
		// Meta 3 is accepted. The rail becomes the powered-off block with meta 11 (3 plus 8), one
		// mechanism is used and dig.stone is played.
		click(p, RIGHT_CLICK_BLOCK, 13, RALNOVIKItems.woodenrails, 3);
		assertSame(RALNOVIKItems.woodenrailspoweredoff, at(13));
		assertEquals(11, world.func_72805_g(13, 60, 0));
		assertEquals(1, mech.field_77994_a);
		assertEquals("dig.stone", world.playedSounds.get(world.playedSounds.size() - 1));
	}

	@Test
	public void fireworkBanCancelsUseAndRockets() {
		hold(p, Items.field_151152_bP, 1, 0);
		// The firework flag is static and is set back to true before the test ends.
		GARBEVEXConfig.firework = false;
		assertTrue(click(p, RIGHT_CLICK_BLOCK, 14, Blocks.field_150346_d, 0).isCanceled());
		assertEquals("Usage of firework is disabled!", lastChat(p));
		// While fireworks are off, spawning a rocket entity is also refused.
		assertFalse(world.func_72838_d(new EntityFireworkRocket(world)));
		GARBEVEXConfig.firework = true;
		assertFalse(click(p, RIGHT_CLICK_BLOCK, 14, null, 0).isCanceled());
		assertTrue(world.func_72838_d(new EntityFireworkRocket(world)));
	}

	@Test
	public void craftingAndSmeltingGrantAchievements() {
		EntityPlayerMP c = login("Crafter");
		LOTRPlayerData d = LOTRLevelData.getData(c);
		// Crafting while the Arthedain table is used grants only Arthedain's table achievement,
		// not Lake-town's.
		AddAll.arthedain.table.func_149727_a(world, 0, 0, 0, c, 0, 0, 0, 0);
		FMLCommonHandler.instance().bus().post(new ItemCraftedEvent(c, new ItemStack(Items.field_151025_P), null));
		assertTrue(d.hasAchievement(AddAll.arthedain.usetable));
		assertFalse(d.hasAchievement(AddAll.laketown.usetable));
		c.func_71053_j();
		FMLCommonHandler.instance().bus().post(new ItemCraftedEvent(c, new ItemStack(RALNOVIKLastVersionItems.catapult), null));
		assertTrue(d.hasAchievement(RALNOVIKAchievement.craftCatapult));
		// Smelting Lake-town steel grants Lake-town's ingot achievement and not Arthedain's.
		FMLCommonHandler.instance().bus().post(new ItemSmeltedEvent(c, new ItemStack(AddAll.laketown.Steel)));
		assertTrue(d.hasAchievement(AddAll.laketown.craftingot));
		assertFalse(d.hasAchievement(AddAll.arthedain.craftingot));
	}

	@Test
	public void soulboundItemsSkipDropsAndReturnOnRespawn() {
		EntityPlayerMP s = login("Soul");
		ItemStack bound = new ItemStack(Items.field_151174_bG);
		bound.func_77982_d(new NBTTagCompound());
		// Marks the stack with the SOULBOUND tag. It sits in slot 3 and an untagged stack sits in
		// slot 4.
		bound.func_77978_p().func_74757_a(RALNOVIKFactionItemAssign.SOULBOUND, true);
		s.field_71071_by.field_70462_a[3] = bound;
		s.field_71071_by.field_70462_a[4] = new ItemStack(Items.field_151116_aA);
		int leather = dropped(Items.field_151116_aA);
		kill(s);
		// The untagged stack drops as one more item, while the soulbound one never reaches the
		// world.
		assertEquals(leather + 1, dropped(Items.field_151116_aA));
		assertEquals(0, dropped(Items.field_151174_bG));
		EntityPlayerMP r = server.respawnPlayer(s);
		// After respawn the soulbound item is back, now in slot 0 rather than slot 3.
		assertSame(Items.field_151174_bG, r.field_71071_by.field_70462_a[0].func_77973_b());
	}

	@Test
	public void morgulArmourLeavesAttackerWeaponAsIs() {
		LOTREntityNPC victim = new LOTREntityNPC(world);
		// Dresses the NPC in NEW_MORGUL armour in slots 1 to 4, with armour types 3 down to 0.
		for (int i = 1; i <= 4; i++)
			victim.func_70062_c(i, new ItemStack(new ItemArmor(RALNOVIKItemLoader.NEW_MORGUL.toArmorMaterial(), 0, 4 - i)));
		ItemStack sword = hold(p, new Item().func_77656_e(100), 1, 10);
		float health = victim.func_110143_aJ();
		victim.func_70097_a(new DamageSource("player", p), 2);
		// The hit takes exactly 2 health, and the attacker's item keeps its damage value of 10.
		assertEquals(health - 2, victim.func_110143_aJ(), 0);
		assertEquals(10, sword.func_77960_j());
	}

	@Test
	public void meteorBlastSparesBannerProtectedBlocks() {
		LOTREntityBanner banner = new LOTREntityBanner(world);
		banner.func_70107_b(100.5, 60, 0.5);
		// The banner at x 100.5 with range 2 protects blocks near it, including x 102. Blocks
		// further along, such as x 103, are left open.
		banner.setCustomRange(2);
		world.func_72838_d(banner);
		for (int x = 100; x <= 106; x++)
			world.func_147449_b(x, 60, 0, Blocks.field_150346_d);
		// The meteor blast at x 103 spares x 102 inside the banner's range and destroys x 103.
		world.func_72876_a(new EntityMeteor(world), 103, 60, 0, 3.5F, true);
		assertSame(Blocks.field_150346_d, at(102));
		assertSame(Blocks.field_150350_a, at(103));
		// A blast from a plain entity destroys even x 100, so the protection applies only to
		// meteors.
		world.func_72876_a(new Entity(world), 103, 60, 0, 3.5F, true);
		assertSame(Blocks.field_150350_a, at(100));
		// Removes the banner so its range cannot protect blocks in later tests.
		world.func_72900_e(banner);
	}

	@Test
	public void configReloadsOnlyForThisMod() {
		// Changes the stored property without touching the static field, so only a reload can
		// change `GARBEVEXConfig.soulbound`.
		GARBEVEXConfig.config.get("general", "soulbound", true, "").set(false);
		// A change event for another mod id leaves the field as it was; one for "ralnovik" rereads
		// it.
		FMLCommonHandler.instance().bus().post(new OnConfigChangedEvent("lotr"));
		assertTrue(GARBEVEXConfig.soulbound);
		FMLCommonHandler.instance().bus().post(new OnConfigChangedEvent("ralnovik"));
		assertFalse(GARBEVEXConfig.soulbound);
		// Restores the property and reloads, so later tests see soulbound on again.
		GARBEVEXConfig.config.get("general", "soulbound", true, "").set(true);
		GARBEVEXConfig.load();
	}

	@Test
	public void greenAppleHealsTameAdultHorse() {
		LOTREntityHorse h = new LOTREntityHorse(world);
		h.func_70606_j(5);
		ItemStack apple = hold(p, LOTRMod.appleGreen, 3, 0);
		// An untamed horse is not healed.
		MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(p, h));
		assertEquals(5, h.func_110143_aJ(), 0);
		h.func_110234_j(true);
		MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(p, h));
		// Once tamed, the apple heals 1 health, 5 to 6, and the held count of 3 is left as it was.
		assertEquals(6, h.func_110143_aJ(), 0);
		assertEquals(3, apple.field_77994_a);
		// At age -1 the horse is no longer healed.
		h.func_70873_a(-1);
		MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(p, h));
		assertEquals(6, h.func_110143_aJ(), 0);
	}

	static List<ItemStack> pouch(LOTREntityNPC npc, Item item) {
		// Reads the private `enpouchedDrops` list by reflection and appends to it. The live list
		// is returned, so its contents can be read after death.
		List<ItemStack> l = ReflectionHelper.getPrivateValue(LOTREntityNPC.class, npc, "enpouchedDrops");
		l.add(new ItemStack(item));
		return l;
	}

	@Test
	public void balrogAndChillyNpcPouchesGetCoinsInsteadOfTheirItems() {
		LOTREntityBalrog b = new LOTREntityBalrog(world);
		pouch(b, LOTRMod.balrogWhip);
		List<ItemStack> bl = pouch(b, LOTRMod.balrogFire);
		kill(b);
		// The balrog's whip and fire are replaced by one silver coin stack with meta 3 and a size
		// under 10.
		assertEquals(1, bl.size());
		assertSame(LOTRMod.silverCoin, bl.get(0).func_77973_b());
		assertEquals(3, bl.get(0).func_77960_j());
		assertTrue(bl.get(0).field_77994_a < 10);
		LOTREntityNPC n = new LOTREntityNPC(world);
		ReflectionHelper.setPrivateValue(LOTREntityNPC.class, n, true, "isChilly");
		List<ItemStack> nl = pouch(n, LOTRMod.chilling);
		kill(n);
		// A chilly NPC's chilling item becomes one coin stack with meta 1 and a size under 5.
		assertEquals(1, nl.size());
		assertEquals(1, nl.get(0).func_77960_j());
		assertTrue(nl.get(0).field_77994_a < 5);
	}

	@Test
	public void onlyAdultElkDropSkulls() {
		Item skull = Item.func_150898_a(RALNOVIKLastVersionItems.elkSkull);
		// Drops are random, so 300 kills are used: no foal drops a skull, while adults drop at
		// least one.
		for (int i = 0; i < 300; i++) {
			LOTREntityElk foal = new LOTREntityElk(world);
			foal.func_70873_a(-1);
			kill(foal);
		}
		assertEquals(0, dropped(skull));
		for (int i = 0; i < 300; i++)
			kill(new LOTREntityElk(world));
		assertTrue(dropped(skull) > 0);
	}

	@Test
	public void pigsDropBaconCookedWhenBurningAndOnlyWithDropMutton() {
		for (int i = 0; i < 30; i++)
			kill(new EntityPig(world));
		assertTrue(dropped(RALNOVIKItems.rawbacon) > 0);
		assertEquals(0, dropped(RALNOVIKItems.bacon));
		// With dropMutton off no raw bacon drops, so the raw count must stay where it was.
		LOTRConfig.dropMutton = false;
		int raw = dropped(RALNOVIKItems.rawbacon);
		for (int i = 0; i < 30; i++)
			kill(new EntityPig(world));
		LOTRConfig.dropMutton = true;
		assertEquals(raw, dropped(RALNOVIKItems.rawbacon));
		// Burning pigs drop cooked bacon and no raw bacon.
		for (int i = 0; i < 30; i++) {
			EntityPig pig = new EntityPig(world);
			pig.func_70015_d(5);
			kill(pig);
		}
		assertTrue(dropped(RALNOVIKItems.bacon) > 0);
		assertEquals(raw, dropped(RALNOVIKItems.rawbacon));
	}

	@Test
	public void hoeMakesHayBalesSoft() {
		// Sets the hay block's hardness to 0.5. The last check shows the handler changed only the
		// break speed, not the block.
		Block hay = Blocks.field_150407_cf.func_149711_c(0.5F);
		hold(p, Items.field_151025_P, 1, 0);
		MinecraftForge.EVENT_BUS.post(new BreakSpeed(p, hay, 0, 1));
		assertEquals(0.5F, hay.func_149712_f(world, 0, 0, 0), 0);
		hold(p, new ItemHoe(), 1, 0);
		BreakSpeed fast = new BreakSpeed(p, hay, 0, 1);
		MinecraftForge.EVENT_BUS.post(fast);
		// Holding a hoe raises the original speed of 1 to 5; without a hoe nothing changes.
		assertEquals(5F, fast.newSpeed, 0);
		assertEquals(0.5F, hay.func_149712_f(world, 0, 0, 0), 0);
	}
}
