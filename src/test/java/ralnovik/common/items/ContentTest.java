/*
 * Checks the mod's registered content on a started harness. Blocks are placed in a shared world
 * and right-clicked by logged-in players, while items, recipes and shields are looked up and
 * inspected directly. Entities and tile entities are built by hand. Startup writes two rank lists,
 * each holding one player's uuid, and the shield test later logs in exactly those players. One
 * writer player and the APPLE stack are shared by several tests. The recipe leaves its inputs
 * unchanged, and the test that writes onto an apple uses a copy.
 */
package ralnovik.common.items;

import static lotr.common.fac.LOTRFaction.*;
import static org.junit.Assert.*;
import static ralnovik.common.entities.RALNOVIKShields.*;
import static ralnovik.test.ModHarness.*;

import java.util.*;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import garbevex.common.GARBEVEXPlayerData;
import garbevex.common.biomes.blocks.kits.TileEntityLibraryBlock;
import garbevex.common.blocks.GARBEVEXBlockBank;
import garbevex.common.items.*;
import garbevex.common.skills.Skill;
import garbevex.common.skills.types.Breaking;
import lotr.common.*;
import lotr.common.block.LOTRBlockWallBase;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.*;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.*;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;
import ralnovik.client.CommonProxy;
import ralnovik.common.RALNOVIKLastVersionItems;
import ralnovik.common.Catapult.entities.EntityCatapult;
import ralnovik.common.items.descriptiontags.*;
import ralnovik.forodwaith.blocks.TileEntityObelisk;

public class ContentTest {
	static EntityPlayerMP writer;
	/**
	 * Used as recipe input many times. The recipe returns a copy and does not alter its inputs.
	 */
	static final ItemStack APPLE = new ItemStack(Items.field_151034_e);

	/**
	 * The same name always gives the same uuid, so the rank files can name players before they log
	 * in.
	 */
	static String uuid(String name) {
		return UUID.nameUUIDFromBytes(name.getBytes()).toString();
	}

	@BeforeClass
	public static void startMod() throws Exception {
		// Each rank-list file name is followed by the uuid it holds: Scanny for the scanner list,
		// Donny for the donator list.
		start(Side.CLIENT, "scanner.txt", uuid("Scanny"), "donator2023.txt", uuid("Donny"));
		writer = login("Writer");
	}

	static Block block(String name) {
		return GameRegistry.findBlock("ralnovik", name);
	}

	/**
	 * Right-clicks the block at (x, 64, 0) in the shared world with zero side and hit offsets,
	 * returning whether the click was handled.
	 */
	static boolean click(Block b, EntityPlayer p, int x) {
		return b.func_149727_a(world, x, 64, 0, p, 0, 0, 0, 0);
	}

	/**
	 * Sums stack sizes of scroll tokens across the main inventory, skipping empty slots, so split
	 * stacks still count.
	 */
	static int tokens(EntityPlayer p) {
		int n = 0;
		for (ItemStack s : p.field_71071_by.field_70462_a) if (s != null && s.func_77973_b() == GARBEVEXJewelry.scrolltoken) n += s.field_77994_a;
		return n;
	}

	static EntityPlayerMP pledged(String name, lotr.common.fac.LOTRFaction f) {
		EntityPlayerMP p = login(name);
		LOTRLevelData.getData(p).setPledgeFaction(f);
		return p;
	}

	@Test
	public void libraryBindsThenGivesTokenEvery48Hours() {
		Block lib = block("libraryblock");
		world.func_147449_b(0, 64, 0, lib);
		TileEntityLibraryBlock tile = (TileEntityLibraryBlock) world.func_147438_o(0, 64, 0);
		EntityPlayerMP p = pledged("Reader", GONDOR);
		// The second world, built on the same provider with the true flag, is the client side.
		// There the click is handled and one chat line is sent, but no faction is bound.
		World client = new World(world.field_73011_w, true);
		client.func_147449_b(0, 64, 0, lib);
		assertTrue(lib.func_149727_a(client, 0, 64, 0, p, 0, 0, 0, 0));
		assertNull(((TileEntityLibraryBlock) client.func_147438_o(0, 64, 0)).faction);
		assertEquals(1, p.receivedChat.size());
		// The first server click only binds the library to the clicker's pledged faction. The next
		// gives one token, and an immediate third gives none.
		assertTrue(click(lib, p, 0));
		assertSame(GONDOR, tile.faction);
		assertEquals(0, tokens(p));
		click(lib, p, 0);
		assertEquals(1, tokens(p));
		assertEquals("You claimed your Library token", lastChat(p));
		click(lib, p, 0);
		assertEquals(1, tokens(p));
		// Stamping the time 48 h minus 171030500 ms ago means 1769500 ms have passed. So 171030500
		// ms remain: 169200000 ms is 47 h, 1800000 ms is 30 min and 30500 ms is 30.5 s, shown as
		// 47:30:30.
		tile.time = System.currentTimeMillis() - 172800000L + 171030500L;
		click(lib, p, 0);
		assertTrue(lastChat(p), lastChat(p).matches("You still need to wait .*47:30:30.* for your library token!"));
		// Exactly 48 h after the stamp the token is granted again, bringing the count to two.
		tile.time = System.currentTimeMillis() - 172800000L;
		click(lib, p, 0);
		assertEquals(2, tokens(p));
	}

	@Test
	public void libraryRefusesUnpledgedAndOtherFaction() {
		Block lib = block("libraryblock");
		world.func_147449_b(2, 64, 0, lib);
		((TileEntityLibraryBlock) world.func_147438_o(2, 64, 0)).faction = GONDOR;
		EntityPlayerMP none = login("Nobody"), orc = pledged("Orc", MORDOR);
		// The click is still reported as handled for an unpledged player; only a chat message
		// results. A player of another faction is told which faction owns the block and gets no
		// token.
		assertTrue(click(lib, none, 2));
		assertEquals("Not pledged", lastChat(none));
		click(lib, orc, 2);
		assertEquals("You can only access your own faction library block! (current one is from: " + GONDOR.factionName() + ")", lastChat(orc));
		assertEquals(0, tokens(orc));
	}

	@Test
	public void libraryTileSyncsFactionAndTime() {
		TileEntityLibraryBlock a = new TileEntityLibraryBlock(), b = new TileEntityLibraryBlock();
		a.faction = MORDOR;
		a.time = 123L;
		// The update packet built by one tile carries faction and time to the other, and a null
		// faction is carried too, clearing the receiver's.
		b.onDataPacket(null, (S35PacketUpdateTileEntity) a.func_145844_m());
		assertSame(MORDOR, b.faction);
		assertEquals(123L, b.time);
		a.faction = null;
		b.onDataPacket(null, (S35PacketUpdateTileEntity) a.func_145844_m());
		assertNull(b.faction);
	}

	@Test
	public void jewelryRegistersItemsAndPrices() {
		assertTrue(block("bank") instanceof GARBEVEXBlockBank);
		for (String n : "kingcrown dukecrown buildyes buildno farmertoken commandertoken tradertoken scrolltoken".split(" "))
			assertNotNull(n, GameRegistry.findItem("ralnovik", n));
		LOTRRPXPLamp lamp = (LOTRRPXPLamp) GameRegistry.findItem("ralnovik", "xplampmining50");
		assertEquals(500, lamp.xp);
		assertSame(Skill.MINING, lamp.skill);
		assertNotNull(GameRegistry.findItem("ralnovik", "xplampwoodcutting10"));
		// A silver coin of damage 2 buys for 100. The red book buys for 50 but has no sell entry.
		// A farmer token costs 10000 among faction items, and the last item is listed at 0.
		assertEquals(100, (int) GARBEVEXJewelry.buyitems.get(new ItemStack(LOTRMod.silverCoin, 1, 2)));
		assertEquals(50, (int) GARBEVEXJewelry.buyitems.get(new ItemStack(LOTRMod.redBook)));
		assertNull(GARBEVEXJewelry.sellitems.get(new ItemStack(LOTRMod.redBook)));
		assertEquals(10000, (int) GARBEVEXJewelry.buyfactionitems.get(new ItemStack(GARBEVEXJewelry.farmertoken)));
		assertEquals(0, (int) GARBEVEXJewelry.buyfactionitems.get(new ItemStack(Items.field_151025_P)));
	}

	@Test
	public void woodcuttingRegistersBreakingEntries() {
		List<Breaking.Entry> e = Breaking.INSTANCE.entries;
		// 45 breaking entries, 13 of which have unique metas. The first is the rotten log under
		// the woodcutting skill.
		assertEquals(45, e.size());
		assertEquals(13, e.stream().filter(x -> x.uniqueMetas.length > 0).count());
		assertSame(LOTRMod.rottenLog, e.get(0).block);
		assertArrayEquals(new int[] { 0, 4, 8, 12 }, e.get(0).metas);
		assertArrayEquals(new int[] { 0 }, e.get(0).uniqueMetas);
		assertSame(Skill.WOODCUTTING, e.get(0).skill);
	}

	@Test
	public void woolWallIsBuiltFromWoolWith16Types() throws Exception {
		Block wall = block("woolwall");
		// The wall's source block and type count are private in the base class, so they are read
		// by reflection.
		java.lang.reflect.Field from = LOTRBlockWallBase.class.getDeclaredField("wallBlock"), n = LOTRBlockWallBase.class.getDeclaredField("wallTypes");
		from.setAccessible(true);
		n.setAccessible(true);
		assertSame(Blocks.field_150325_L, from.get(wall));
		assertEquals(16, n.get(wall));
	}

	@Test
	public void catapultSizeHealthAndRotationOnLoad() {
		EntityCatapult c = new EntityCatapult(world);
		// The bounding box is 3.5 wide and 3.5 tall.
		assertEquals(3.5, c.field_70121_D.field_72336_d - c.field_70121_D.field_72340_a, 0);
		assertEquals(3.5, c.field_70121_D.field_72337_e - c.field_70121_D.field_72338_b, 0);
		// 299 damage leaves it alive and one more point kills it, 300 in total here.
		c.func_70097_a(new DamageSource("generic"), 299);
		assertFalse(c.field_70128_L);
		c.func_70097_a(new DamageSource("generic"), 1);
		assertTrue(c.field_70128_L);
		EntityCatapult d = new EntityCatapult(world);
		// Yaw is zeroed after setting the catapult rotation, so only the load event can bring it
		// back to 90.
		d.setCatapultRotation(90);
		d.field_70177_z = 0;
		world.func_72838_d(d);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		// Removed before asserting so the entity never lingers in the shared world.
		world.func_72900_e(d);
		assertEquals(90, d.field_70177_z, 0);
	}

	static void hold(EntityPlayer p, ItemStack s) {
		// Puts the stack into the selected hotbar slot, which is what the server reads as held.
		p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = s;
	}

	@Test
	public void descriptionLinesWrittenOnlyOntoHeldTag() {
		ItemStack tag = new ItemStack(RALNOVIKLastVersionItems.ItemDescTag), apple = APPLE.func_77946_l();
		hold(writer, tag);
		new C2SPacketItemDescription(true, new String[] { "a", "b", "", "" }).sendToServer();
		new C2SPacketItemDescription(false, new String[] { "x" }).sendToServer();
		// Trailing empty lines are dropped. The true and false lines are kept apart, so the second
		// packet does not overwrite the first.
		assertArrayEquals(new String[] { "a", "b" }, CommonProxy.getInfoOnItem(tag, true));
		assertArrayEquals(new String[] { "x" }, CommonProxy.getInfoOnItem(tag, false));
		hold(writer, apple);
		new C2SPacketItemDescription(true, new String[] { "a" }).sendToServer();
		// With a plain apple held the packet writes nothing, not even an empty tag.
		assertFalse(apple.func_77942_o());
		// Empties the writer's hand for later tests.
		hold(writer, null);
	}

	static IRecipe recipe() {
		// Returns the first registered description-tag recipe, or null if none is registered.
		for (IRecipe r : GameRegistry.recipes) if (r instanceof DescriptionTagRecipe) return r;
		return null;
	}

	static InventoryCrafting grid(ItemStack... s) {
		InventoryCrafting g = new InventoryCrafting(3, 3);
		// Fills slots in index order, leaving the rest empty.
		for (int i = 0; i < s.length; i++) g.func_70299_a(i, s[i]);
		return g;
	}

	static ItemStack tag(int damage, String line) {
		ItemStack t = new ItemStack(RALNOVIKLastVersionItems.ItemDescTag, 1, damage);
		// A damage 0 tag writes its line with the true flag, any other damage with false.
		if (line != null) CommonProxy.setInfoOnItem(t, damage == 0, new String[] { line });
		return t;
	}

	@Test
	public void descriptionTagRecipeCopiesOntoACopy() {
		IRecipe r = recipe();
		ItemStack apples = new ItemStack(Items.field_151034_e, 64, 0);
		// The result is a single new apple carrying the tag's lines; the 64-apple input keeps no
		// tag.
		ItemStack out = r.func_77572_b(grid(tag(0, "lore"), apples));
		assertNotSame(apples, out);
		assertEquals(1, out.field_77994_a);
		assertSame(APPLE.func_77973_b(), out.func_77973_b());
		assertArrayEquals(new String[] { "lore" }, CommonProxy.getInfoOnItem(out, true));
		assertFalse(apples.func_77942_o());
		// A damage 0 tag with no lines copies an empty line set onto the item. Damage 1 copies its
		// false-flag lines, and damages 2 and 3 add monster and creature kill counters.
		assertArrayEquals(new String[0], CommonProxy.getInfoOnItem(r.func_77572_b(grid(tag(0, null), out)), true));
		assertArrayEquals(new String[] { "info" }, CommonProxy.getInfoOnItem(r.func_77572_b(grid(APPLE, tag(1, "info"))), false));
		NBTTagCompound kills = r.func_77572_b(grid(tag(2, null), APPLE)).func_77978_p();
		assertTrue(kills.func_74764_b("AdvancedTooltipMonsterKills"));
		kills = r.func_77572_b(grid(tag(3, null), APPLE)).func_77978_p();
		assertTrue(kills.func_74764_b("AdvancedTooltipCreatureKills"));
	}

	@Test
	public void descriptionTagRecipeNeedsTagAndExactlyOneStack() {
		IRecipe r = recipe();
		// A match needs exactly one tag and exactly one other stack, in any slots. Empty slots are
		// ignored, and a second tag or second stack fails.
		assertTrue(r.func_77569_a(grid(null, tag(0, null), APPLE), world));
		assertFalse(r.func_77569_a(grid(tag(0, null)), world));
		assertFalse(r.func_77569_a(grid(APPLE), world));
		assertFalse(r.func_77569_a(grid(tag(0, null), tag(1, null), APPLE), world));
		assertFalse(r.func_77569_a(grid(tag(0, null), APPLE, APPLE), world));
	}

	@Test
	public void obeliskPlacementRules() {
		Block ob = block("standardobelisk");
		// The obelisk can go on empty ground but is refused with an obelisk directly below. It is
		// also refused with an obelisk two blocks above.
		assertTrue(ob.func_149742_c(world, 50, 64, 50));
		world.func_147449_b(50, 63, 50, ob);
		assertTrue(world.func_147438_o(50, 63, 50) instanceof TileEntityObelisk);
		assertFalse(ob.func_149742_c(world, 50, 64, 50));
		world.func_147468_f(50, 63, 50);
		world.func_147449_b(50, 66, 50, ob);
		assertFalse(ob.func_149742_c(world, 50, 64, 50));
		world.func_147449_b(50, 66, 50, Blocks.field_150357_h);
		// Of the other blocks placed two above, the first still refuses placement and the second
		// allows it.
		assertFalse(ob.func_149742_c(world, 50, 64, 50));
		world.func_147449_b(50, 66, 50, Blocks.field_150355_j);
		assertTrue(ob.func_149742_c(world, 50, 64, 50));
		assertTrue(ob.func_149727_a(world, 50, 66, 50, writer, 0, 0, 0, 0));
	}

	@Test
	public void shieldInitHidesAlignmentShieldsAndAddsExclusives() {
		// The LOTR alignment shields are hidden while the mod's wood-elf shield stays visible as a
		// Wood-elf alignment shield. The exclusive type reports the name EXCLUSIVE_HOME and is
		// used by six shields.
		assertTrue(LOTRShields.ALIGNMENT_GONDOR.isHidden);
		assertFalse(woodelvesnew.isHidden);
		assertSame(LOTRShields.ShieldType.ALIGNMENT, woodelvesnew.shieldType);
		assertSame(WOOD_ELF, woodelvesnew.alignmentFaction);
		assertEquals("EXCLUSIVE_HOME", EXLUSIVE_HOME.name());
		assertEquals(6, Arrays.stream(LOTRShields.values()).filter(s -> s.shieldType == EXLUSIVE_HOME).count());
	}

	@Test
	public void canWearFromPlayerFlagsAndRankLists() {
		EntityPlayerMP s = login("Scanny"), d = login("Donny");
		// List membership grants the scanner and donator shields to the listed player only. Staff
		// and builder shields follow the flags set below, and the plain default shield is refused.
		assertTrue(canWear(scannerShield, s));
		assertFalse(canWear(donator2023, s));
		assertTrue(canWear(donator2023, d));
		assertFalse(canWear(staffShield, s));
		GARBEVEXPlayerData.of(s).staff = true;
		GARBEVEXPlayerData.of(d).builder = true;
		assertTrue(canWear(staffShield, s));
		assertTrue(canWear(builderShield, d));
		assertFalse(canWear(builderShield, s));
		assertFalse(canWear(LOTRShields.PLAYER_DEFAULT, s));
	}
}
