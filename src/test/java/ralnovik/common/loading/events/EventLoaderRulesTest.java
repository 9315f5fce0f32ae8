/*
 * Checks the mod's rule-enforcing event handlers through real server ticks and directly posted
 * Forge events. It covers riding bans, biome bans that send players back, lance dismounts, cold
 * water, fluid buckets, chat titles, first-login handling, cart tracking packets and carts
 * following fast travel. startMod keeps one world and its game rules for every test. Each test
 * logs in its own uniquely named player. Players placed with `at` get their own x column, so a
 * biome set under one test's player never reaches another's. The small helpers post events, read
 * the text of the last title packet and check the fixed send-back point.
 */
package ralnovik.common.loading.events;

import static org.junit.Assert.*;
import static ralnovik.test.ModHarness.*;

import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;
import cpw.mods.fml.relauncher.Side;
import garbevex.common.GARBEVEXPlayerData;
import garbevex.common.network.skills.S2CTitlelevelup;
import lotr.common.LOTRLevelData;
import lotr.common.fac.LOTRFaction;
import lotr.common.item.LOTRItemLance;
import lotr.common.item.LOTRMaterial;
import lotr.common.world.biome.LOTRBiome;
import lotr.common.world.map.LOTRWaypoint;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.GameRules;
import net.minecraft.world.WorldSettings.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.entity.player.PlayerEvent.StartTracking;
import ralnovik.client.util.handler.titles.RALNOVIKFactionTitle;
import ralnovik.common.SpecialForge.fluids.FluidRegister;
import ralnovik.common.carts.entity.EntityCargoCart;
import ralnovik.common.carts.entity.EntityCart;
import ralnovik.common.carts.packet.CargoLoadPacket;
import ralnovik.common.carts.packet.EntityCartUpdatePacket;
import ralnovik.common.config.GARBEVEXConfig;
import ralnovik.common.items.core.RALNOVIKRegisterItem;
import ralnovik.common.map.RALNOVIKBiomes;

public class EventLoaderRulesTest {
	/**
	 * Game rules of the shared world. A test that switches a rule to true switches it back to
	 * false right after, so later tests see it off.
	 */
	static GameRules rules;

	@BeforeClass
	public static void startMod() throws Exception {
		start(Side.SERVER);
		rules = world.func_82736_K();
		GARBEVEXConfig.discordWebhook = "";
	}

	/**
	 * Callers pass distinct x values, so `world.setBiome(x, 0, ...)` changes the biome under only
	 * this player's column.
	 */
	static EntityPlayerMP at(String name, int x) {
		EntityPlayerMP p = login(name);
		p.func_70012_b(x + .5, 64, .5, 0, 0);
		return p;
	}

	/**
	 * Returns the Forge bus result, which is true when a cancellable event was cancelled.
	 */
	static boolean post(Event e) {
		return MinecraftForge.EVENT_BUS.post(e);
	}

	static String title() {
		return lastSent(S2CTitlelevelup.class).text;
	}

	/**
	 * Every send-back lands on this same fixed point and leaves health at 19.8. It also leaves
	 * `field_70154_o` null, which the sea test checks after mounting a horse.
	 */
	static void assertSentBack(EntityPlayerMP p) {
		assertEquals(-31704.0, p.field_70165_t, 0);
		assertEquals(106.0, p.field_70163_u, 0);
		assertEquals(-41534.0, p.field_70161_v, 0);
		assertEquals(19.8F, p.func_110143_aJ(), 1e-4);
		assertNull(p.field_70154_o);
	}

	@Test
	public void ridingIsDismountedOnTheTenTickScheduleWithTitle() {
		EntityPlayerMP p = at("Rider", 100);
		p.func_70078_a(new EntityHorse(world));
		// The riding check first falls on the third tick counted from here, so after two ticks the
		// player is still mounted.
		tick(2);
		assertTrue(p.func_70115_ae());
		tick(1);
		assertFalse(p.func_70115_ae());
		assertTrue(title().contains("Animal Riding and Boat's are"));
		tick(1);
		p.func_70078_a(new EntityHorse(world));
		// One tick plus these eight bring the count to twelve. The next ten-tick check is
		// therefore the tick run below.
		tick(8);
		assertTrue(p.func_70115_ae());
		// The rule is on only for the tick that would dismount, so the remounted player keeps
		// riding.
		rules.func_82764_b("enabledAnimalRiding", "true");
		tick(1);
		rules.func_82764_b("enabledAnimalRiding", "false");
		assertTrue(p.func_70115_ae());
	}

	@Test
	public void northernSeaSendsPlayerBackEvery200Ticks() {
		EntityPlayerMP p = at("Sailor", 200);
		tick(1);
		world.setBiome(200, 0, RALNOVIKBiomes.forodwaithsea);
		// Together with the first tick this makes 199 ticks, one short of the 200-tick check, so
		// the player has not moved.
		tick(198);
		assertEquals(200.5, p.field_70165_t, 0);
		// Mounting just before the check shows that the send-back also ends riding.
		p.func_70078_a(new EntityHorse(world));
		tick(1);
		assertSentBack(p);
		assertTrue(title().contains("Forodwaith Sea"));
	}

	@Test
	public void staffIslandBurnsAndSendsBackNonStaff() {
		EntityPlayerMP p = at("Intruder", 300);
		world.setBiome(300, 0, RALNOVIKBiomes.staffisland);
		// Unlike the sea, the staff island acts on the very next tick.
		tick(1);
		assertSentBack(p);
		assertTrue(p.func_70027_ad());
		assertTrue(title().contains("Staff Island"));
	}

	/** Creative players, staff and the allowNormalPlayerOnStaffIsland rule are let through. */
	@Test
	public void bansSpareCreativeStaffAndGamerule() {
		// Three exemptions are tested: a creative player in Forodwaith, a player with the staff
		// flag, and a normal player while allowNormalPlayerOnStaffIsland is true.
		EntityPlayerMP c = at("CreativeNorth", 310), s = at("StaffMember", 320);
		c.func_71033_a(GameType.CREATIVE);
		world.setBiome(310, 0, LOTRBiome.forodwaith);
		GARBEVEXPlayerData.of(s).staff = true;
		world.setBiome(320, 0, RALNOVIKBiomes.staffisland);
		tick(1);
		rules.func_82764_b("allowNormalPlayerOnStaffIsland", "true");
		EntityPlayerMP v = at("Visitor", 330);
		world.setBiome(330, 0, RALNOVIKBiomes.staffisland);
		tick(1);
		rules.func_82764_b("allowNormalPlayerOnStaffIsland", "false");
		// All three are still in the middle of their starting columns.
		assertEquals(310.5, c.field_70165_t, 0);
		assertEquals(320.5, s.field_70165_t, 0);
		assertEquals(330.5, v.field_70165_t, 0);
	}

	@Test
	public void lanceHitDismountsSurvivalRider() {
		EntityPlayerMP a = login("Lancer"), t = login("Knight"), c = login("CreativeKnight");
		c.func_71033_a(GameType.CREATIVE);
		t.func_70078_a(new EntityHorse(world));
		c.func_70078_a(new EntityHorse(world));
		// Without a lance the attack leaves the rider mounted.
		post(new AttackEntityEvent(a, t));
		assertTrue(t.func_70115_ae());
		a.func_70062_c(0, new ItemStack(new LOTRItemLance()));
		post(new AttackEntityEvent(a, t));
		// The same lance hit on a creative rider does not dismount them.
		post(new AttackEntityEvent(a, c));
		assertFalse(t.func_70115_ae());
		assertTrue(c.func_70115_ae());
	}

	static ItemStack armour(ItemArmor.ArmorMaterial m) {
		return new ItemStack(new ItemArmor(m, 0, 0));
	}

	@Test
	public void lakeTownWaterFreezesUnlessEverySlotIsWarm() {
		EntityPlayerMP p = at("Swimmer", 400);
		world.setBiome(400, 0, RALNOVIKBiomes.laketown);
		world.func_147449_b(400, 64, 0, Blocks.field_150355_j);
		tick(1);
		// One tick in Lake-town water takes 0.4 health when the player wears no armour.
		assertEquals(19.6F, p.func_110143_aJ(), 1e-4);
		// Every slot, 1 to 4, now holds a warm material: fur, Lake-town faction material,
		// Lake-town officer silver, and fur again.
		p.func_70062_c(1, armour(LOTRMaterial.FUR.toArmorMaterial()));
		p.func_70062_c(2, armour(RALNOVIKRegisterItem.AddAll.laketown.facmaterial.toArmorMaterial()));
		p.func_70062_c(3, armour(RALNOVIKRegisterItem.ArmorExtraArmorFaction.laketownofficer.factionmaterialsilver.toArmorMaterial()));
		p.func_70062_c(4, armour(LOTRMaterial.FUR.toArmorMaterial()));
		tick(10);
		assertEquals(19.6F, p.func_110143_aJ(), 1e-4);
		// Swapping a single slot to mithril is enough to bring the cold back. The drop from 19.6
		// to 19.2 over ten ticks is one more 0.4 hit.
		p.func_70062_c(4, armour(LOTRMaterial.MITHRIL.toArmorMaterial()));
		tick(10);
		assertEquals(19.2F, p.func_110143_aJ(), 1e-4);
	}

	/** Only the source block (meta 0) fills the bucket. */
	@Test
	public void fluidSourceFillsItsBucket() {
		Block fluid = new Block(Material.field_151576_e);
		Item bucket = new Item();
		// Registers a new block and item as a pair in `FluidRegister.fluidMap`, so the handler can
		// find the bucket for this block.
		FluidRegister.fluidMap.add(new FluidRegister.FluidDataHolder(fluid, bucket));
		// Meta 0 at x 500 is the source block; meta 1 at x 501 is flowing.
		world.func_147465_d(500, 64, 0, fluid, 0, 3);
		world.func_147465_d(501, 64, 0, fluid, 1, 3);
		EntityPlayerMP p = login("Filler");
		FillBucketEvent src = new FillBucketEvent(p, null, world, new MovingObjectPosition(500, 64, 0));
		FillBucketEvent flow = new FillBucketEvent(p, null, world, new MovingObjectPosition(501, 64, 0));
		post(src);
		post(flow);
		// Filling from the source removes it, puts the paired bucket in the result and marks the
		// event ALLOW. The flowing block is left alone with no result and DEFAULT.
		assertEquals(Blocks.field_150350_a, world.func_147439_a(500, 64, 0));
		assertSame(bucket, src.result.func_77973_b());
		assertEquals(Event.Result.ALLOW, src.getResult());
		assertSame(fluid, world.func_147439_a(501, 64, 0));
		assertNull(flow.result);
		assertEquals(Event.Result.DEFAULT, flow.getResult());
	}

	/**
	 * Gives the player the Rohan faction title, then has them type the command that sets their
	 * role to leader.
	 */
	static EntityPlayerMP titled(String name) {
		EntityPlayerMP p = login(name);
		GARBEVEXPlayerData d = GARBEVEXPlayerData.of(p);
		d.setFactionTitle(new RALNOVIKFactionTitle.FactionTitle(RALNOVIKFactionTitle.ROHAN, null), p);
		type(p, "/factionrole rohan " + name + " leader");
		return p;
	}

	@Test
	public void chatPutsFactionThenPlayerTitleBeforeName() {
		EntityPlayerMP p = titled("Chatter");
		type(p, "hello");
		// The faction title comes first, then the role title, both inside the angle brackets
		// before the name.
		assertEquals("<[Rider of Rohan] [Leader] Chatter> hello", lastChat(p));
	}

	/** Non-text arguments, style and siblings survive the rewrite. */
	@Test
	public void chatTitlesKeepStyleSiblingsAndOtherArgs() {
		EntityPlayerMP p = titled("Stylish");
		// Builds the chat component by hand: the name is a text component, "hi" is a plain string
		// argument, a style flag is set, and "!" is appended as a sibling.
		ChatComponentTranslation c = new ChatComponentTranslation("chat.type.text", new ChatComponentText("Stylish"), "hi");
		c.func_150256_b().func_150227_a(true);
		c.func_150257_a(new ChatComponentText("!"));
		ServerChatEvent e = new ServerChatEvent(p, "hi", c);
		post(e);
		assertTrue(e.component.func_150256_b().func_150223_b());
		assertEquals("<[Rider of Rohan] [Leader] Stylish> hi!", e.component.func_150260_c());
	}

	@Test
	public void firstLoginGivesHeadTitleAndClearsPotionsOnce() {
		// Pledges Rohan for the UUID that `UUID.nameUUIDFromBytes` gives for "Rohir", before the
		// player exists. The test relies on `login("Rohir")` using that UUID, so the first login
		// finds a pledge.
		LOTRLevelData.getData(UUID.nameUUIDFromBytes("Rohir".getBytes())).setPledgeFaction(LOTRFaction.ROHAN);
		EntityPlayerMP p = login("Rohir");
		GARBEVEXPlayerData d = GARBEVEXPlayerData.of(p);
		assertSame(RALNOVIKFactionTitle.ROHAN, d.getFactionTitle().title);
		assertEquals(EnumChatFormatting.DARK_GREEN, d.getFactionTitle().colour);
		// A player with no pledge gets no head title.
		assertNull(GARBEVEXPlayerData.of(login("Unpledged")).getFactionTitle());
		p.func_70690_d(new PotionEffect(1, 100, 0));
		// Right after the first login `newPotionEffects` is already true, so this login keeps the
		// effect.
		FMLCommonHandler.instance().bus().post(new PlayerLoggedInEvent(p));
		assertFalse(p.func_70651_bq().isEmpty());
		d.newPotionEffects = false;
		// With the flag false, a login clears all effects and sets the flag back to true. Effects
		// are therefore cleared only once.
		FMLCommonHandler.instance().bus().post(new PlayerLoggedInEvent(p));
		assertTrue(p.func_70651_bq().isEmpty());
		assertTrue(d.newPotionEffects);
	}

	@Test
	public void trackingCartsSendsLinkAndLoad() {
		EntityPlayerMP p = login("Watcher");
		EntityHorse h = new EntityHorse(world);
		EntityCargoCart cart = new EntityCargoCart(world);
		cart.setLoad(7);
		cart.setPulling(h);
		// Clears the sent packets so lastSent can only return packets caused by this tracking
		// event.
		sent.clear();
		post(new StartTracking(p, cart));
		EntityCartUpdatePacket link = lastSent(EntityCartUpdatePacket.class);
		assertEquals(h.func_145782_y(), link.pullingEntityId);
		assertEquals(cart.func_145782_y(), link.cartEntityId);
		CargoLoadPacket load = lastSent(CargoLoadPacket.class);
		assertEquals(7, load.load);
		assertEquals(cart.func_145782_y(), load.cartEntityId);
		sent.clear();
		// A plain cart with nothing pulling it sends no packets at all.
		post(new StartTracking(p, new EntityCart(world)));
		assertTrue(sent.isEmpty());
	}

	/**
	 * Places a cart at 600.5, 64, .5, hitched to `puller` (null leaves it unhitched), and spawns
	 * it in the world.
	 */
	static EntityCart cart(EntityHorse puller) {
		EntityCart c = new EntityCart(world);
		c.func_70012_b(600.5, 64, .5, 0, 0);
		c.setPulling(puller);
		world.func_72838_d(c);
		return c;
	}

	/** The cart pulled by the mount wins over an unhitched one; one move per travel, each travel. */
	@Test
	public void fastTravelMovesThePulledCartOnce() {
		EntityPlayerMP p = at("Carter", 600);
		EntityHorse h = new EntityHorse(world);
		p.func_70078_a(h);
		EntityCart mine = cart(h), other = cart(null);
		// Setting a target waypoint makes the next tick travel. It is cleared straight after, so
		// later ticks do not travel again.
		LOTRLevelData.getData(p).setTargetFTWaypoint(LOTRWaypoint.BREE);
		tick(1);
		LOTRLevelData.getData(p).setTargetFTWaypoint(null);
		assertTrue(GARBEVEXPlayerData.of(p).cart);
		// The hitched cart is flagged `field_70128_L`. The unhitched one is not flagged and stays
		// at x 600.5.
		assertTrue(mine.field_70128_L);
		assertFalse(other.field_70128_L);
		assertEquals(600.5, other.field_70165_t, 0);
		// Searches a box around x -15359.5, z .5 for the cart that arrived. Matching
		// `func_110124_au` values show it is the hitched cart.
		EntityCart moved = (EntityCart) world.func_72872_a(EntityCart.class, AxisAlignedBB.func_72330_a(-15361, -1, -1, -15358, 3, 2)).get(0);
		assertEquals(mine.func_110124_au(), moved.func_110124_au());
		assertEquals(-15359.5, moved.field_70165_t, 0);
		assertEquals(.5, moved.field_70161_v, 0);
		tick(1);
		// One tick after the travel the cart flag is cleared again, so the next travel can move a
		// newly hitched cart.
		assertFalse(GARBEVEXPlayerData.of(p).cart);
		EntityCart next = cart(h);
		LOTRLevelData.getData(p).setTargetFTWaypoint(LOTRWaypoint.BREE);
		tick(1);
		assertTrue(next.field_70128_L);
	}
}
