/*
 * Drives the siege battle through chat commands, forge events and server ticks, then checks the
 * shared static flags and timers of the siege code together with the packets sent to clients. Four
 * players are logged in once, and Sam sets the good and evil spawns once by standing on each spot
 * and typing the setspawn command. Before each test the battle flags, the four fight lists, the
 * pause countdown queue and the harness's packet log are cleared, but timers, player positions and
 * placed blocks are not. For this reason tests set timers themselves and remove any block they
 * place. Capture point tests place a real block and force a started field battle before ticking.
 */
package garbevex.common;

import static garbevex.common.SiegeEvents.*;
import static org.junit.Assert.*;
import static ralnovik.client.util.handler.RALNOVIKTickHandlerServer.*;
import static ralnovik.test.ModHarness.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import garbevex.client.util.ClientSiegeEvents;
import garbevex.common.commands.siege.RALNOVIKCommandAddSiegePauze;
import garbevex.common.commands.siege.RALNOVIKCommandTitleScreen;
import garbevex.common.network.siege.*;
import garbevex.common.network.skills.S2CTitlelevelup;
import lotr.common.LOTRMod;
import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityFireworkRocket;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldSettings.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.world.BlockEvent;
import ralnovik.common.blocks.siege.TileEntityCapturePoint;
import ralnovik.common.config.GARBEVEXConfig;
import ralnovik.common.items.RALNOVIKItems;
import ralnovik.server.GARBEVEXServerData;

public class SiegeTest {
	/**
	 * gus is reassigned after a respawn in the round-trip test, so later tests see the respawned
	 * player object.
	 */
	static EntityPlayerMP sam, gus, eve, ned;

	@BeforeClass
	public static void startMod() throws Exception {
		start(Side.SERVER);
		sam = login("Sam");
		gus = login("Gus");
		eve = login("Eve");
		ned = login("Ned");
		// These spawn coordinates are what pos checks after joining and restarting; the setspawn
		// test writes the evil one back to the same value.
		spawn("good", 100, 70, -5);
		spawn("evil", -100, 70, 5);
	}

	@Before
	public void reset() {
		// Only the flags are reset; GlobalWar, capturePointTimer and WORLDTICK keep whatever the
		// last test left unless a test sets them.
		isBattleActive = isBattleStarted = isBattlePauzed = isBattlePauzedServer = isFieldBattle = false;
		for (List<EntityPlayer> l : Arrays.asList(PVPFIGHT, PVPFIGHTGOOD, PVPFIGHTEVIL, PVPFIGHTDEATH)) {
			l.clear();
		}
		RALNOVIKCommandAddSiegePauze.countdownlistpauze.clear();
		// Clearing the log makes lastSent and siegeSent see only packets from the current test.
		sent.clear();
	}

	/**
	 * The side is appended directly to the command word, for example "setspawngood", and the
	 * command stores Sam's current position.
	 */
	static void spawn(String side, double x, double y, double z) {
		at(sam, x, y, z);
		type(sam, "/battleconf setspawn" + side);
	}

	static void at(EntityPlayer p, double x, double y, double z) {
		p.func_70012_b(x, y, z, 0, 0);
	}

	static void pos(EntityPlayer p, double x, double y, double z) {
		assertArrayEquals(new double[] {x, y, z}, new double[] {p.field_70165_t, p.field_70163_u, p.field_70161_v}, 0.01);
	}

	static void says(EntityPlayer p, String s) {
		String c = lastChat(p);
		// A suffix match is used because delivered chat lines may carry a formatting prefix; the
		// line itself is the failure message.
		assertTrue(c, c != null && c.endsWith(s));
	}

	/**
	 * The result is true when the event ends up cancelled.
	 */
	static boolean post(Event e) {
		return MinecraftForge.EVENT_BUS.post(e);
	}

	static String title() {
		return lastSent(S2CTitlelevelup.class).text;
	}

	/**
	 * A fighter must be in both PVPFIGHT and one side list.
	 */
	static void fight(EntityPlayer p, List<EntityPlayer> side) {
		PVPFIGHT.add(p);
		side.add(p);
	}

	/**
	 * Places a capture point at (x, 64, x), forces an active, started field battle, and sets
	 * GlobalWar to 601; in the nearest-fighter test the point is not taken at 600 but is taken at
	 * 601.
	 */
	static TileEntityCapturePoint point(int x) {
		world.func_147449_b(x, 64, x, GameRegistry.findBlock("ralnovik", "capturepoint"));
		isBattleActive = isBattleStarted = isFieldBattle = true;
		WORLDTICK = 0;
		GlobalWar = 601;
		return (TileEntityCapturePoint) world.func_147438_o(x, 64, x);
	}

	/** Join both sides, die, restart, leave and disable. */
	@Test
	public void battleRoundTripReturnsPlayersWhereTheyJoined() {
		// These are the positions the players hold when they join, and leaving or disabling the
		// battle later returns them here.
		at(gus, 10, 64, 10);
		at(eve, -10, 64, -10);
		type(sam, "/battleconf enable");
		type(gus, "/battle good");
		says(gus, "You joined the battle on the good side!");
		type(eve, "/battle evil");
		pos(gus, 100, 70, -5);
		pos(eve, -100, 70, 5);
		// The participant list keeps join order: Gus, then Eve.
		assertEquals(Arrays.asList("Gus", "Eve"), lastSent(S2CUpdateGhostPlayersParticipate.class).names);
		type(sam, "/battleconf Start");
		at(gus, 50, 60, 50);
		// 1000 generic damage kills Gus after the battle has started, which turns him into a
		// ghost.
		gus.func_70097_a(new DamageSource("generic"), 1000);
		gus = server.respawnPlayer(gus);
		// A dead fighter respawns in adventure mode, is listed among the dead, is taken out of
		// PVPFIGHT and is told how to leave.
		says(gus, "if you want to leave use /battle leave!");
		assertEquals(GameType.ADVENTURE, gus.field_71134_c.func_73081_b());
		assertEquals(Arrays.asList("Gus"), lastSent(S2CUpdateGhostPlayersDeads.class).names);
		assertFalse(PVPFIGHT.contains(gus));
		tick(5);
		// After 5 ticks Gus is 20 blocks above where he died (y 60 to 80), at the same x and z.
		pos(gus, 50, 80, 50);
		type(sam, "/battleconf restart");
		says(sam, "You restarted the battle!");
		assertTrue(PVPFIGHT.contains(gus) && !PVPFIGHT.contains(sam) && PVPFIGHTDEATH.isEmpty());
		// Restart sends the dead back in after the living, so the order is now Eve, Gus; both
		// return to their side spawns in survival mode.
		assertEquals(Arrays.asList("Eve", "Gus"), lastSent(S2CUpdateGhostPlayersParticipate.class).names);
		assertEquals(GameType.SURVIVAL, gus.field_71134_c.func_73081_b());
		pos(gus, 100, 70, -5);
		pos(eve, -100, 70, 5);
		type(eve, "/battle leave");
		says(eve, "You left the battle!");
		// Leaving returns Eve to -10, 64, -10, where she stood when she joined.
		pos(eve, -10, 64, -10);
		assertFalse(PVPFIGHT.contains(eve) || PVPFIGHTEVIL.contains(eve));
		type(sam, "/battleconf disable");
		says(sam, "You ended the battle");
		// Disable returns the remaining fighter Gus to his join position and clears the lists and
		// flags.
		pos(gus, 10, 64, 10);
		assertFalse(isBattleActive || isBattleStarted || PVPFIGHT.contains(gus) || PVPFIGHTGOOD.contains(gus));
		assertTrue(lastSent(S2CUpdateGhostPlayersGood.class).names.isEmpty());
		assertFalse(lastSent(S2CUpdateGhostBattleActive.class).value);
	}

	/** Refusals name the state that blocks the request. */
	@Test
	public void refusalsNameTheBlockingState() {
		type(ned, "/battle good");
		says(ned, "There is no battle right now!");
		type(ned, "/battle leave");
		says(ned, "You are not in the battle!");
		type(sam, "/battleconf disable");
		says(sam, "There is no battle right now!");
		type(sam, "/battleconf enable");
		type(sam, "/battleconf enable");
		says(sam, "You already started a battle!");
		// Ned has already joined the evil side, so the good request is refused and he is not added
		// to the good list.
		type(ned, "/battle evil");
		type(ned, "/battle good");
		says(ned, "You already joined the battle!");
		assertFalse(PVPFIGHTGOOD.contains(ned));
	}

	@Test
	public void enableStartsBattleWithFreshTimers() {
		type(sam, "/battleconf enable");
		assertTrue(isBattleActive);
		says(sam, "You started the battle");
		assertTrue(lastSent(S2CUpdateGhostBattleActive.class).value);
		// Enable starts the capture point timer at 300 and the battle timer at 0.
		assertEquals(300, lastSent(S2CUpdateBattleCapturePointTimer.class).timer);
		assertEquals(0, lastSent(S2CUpdateBattleTimer.class).timer);
	}

	@Test
	public void startClosesJoiningAndStopReopensIt() {
		type(sam, "/battleconf Start");
		// Start typed before enable leaves isBattleStarted false.
		assertFalse(isBattleStarted);
		type(sam, "/battleconf enable");
		type(sam, "/battleconf Start");
		says(sam, "Players can no longer join the battle!");
		assertTrue(lastSent(S2CUpdateGhostBattleStarted.class).isBattleStarted);
		// After Start, joining is refused with the same message that the admin sees; Stop opens
		// joining again.
		type(ned, "/battle good");
		says(ned, "Players can no longer join the battle!");
		type(sam, "/battleconf Stop");
		says(sam, "Players can join the battle!");
		assertFalse(isBattleStarted || lastSent(S2CUpdateGhostBattleStarted.class).isBattleStarted);
		type(ned, "/battle good");
		assertTrue(PVPFIGHTGOOD.contains(ned));
	}

	@Test
	public void fieldBattleToggles() {
		// Each FieldBattle command flips the mode, so two calls restore a siege battle.
		type(sam, "/battleconf FieldBattle");
		says(sam, "The battle is now a field battle!");
		assertTrue(isFieldBattle && lastSent(S2CUpdateBattleFieldBattle.class).isFieldBattle);
		type(sam, "/battleconf FieldBattle");
		says(sam, "The battle is now a siege battle!");
		assertFalse(isFieldBattle);
	}

	@Test
	public void setSpawnStoresSenderBlockPosition() {
		spawn("spectate", 3.7, 90, -2.2);
		// Coordinates are floored to a block position: 3.7 becomes 3 and -2.2 becomes -3, not -2.
		says(sam, "spawnpoint spectate on: X: 3, Y:90, Z:-3");
		assertArrayEquals(new int[] {3, 90, -3}, GARBEVEXConfig.spawnspectate);
		// Writes the evil spawn back to what startMod set, because the round-trip test checks it.
		spawn("evil", -100, 70, 5);
		assertArrayEquals(new int[] {-100, 70, 5}, GARBEVEXConfig.spawnevil);
	}

	@Test
	public void resetTimerZeroesBothTimers() {
		GlobalWar = 50;
		capturePointTimer = 20;
		type(sam, "/battleconf resettimer");
		// Both timers reach zero, so their sum is 0, and each new value is sent to clients.
		assertEquals(0, GlobalWar + capturePointTimer);
		assertEquals(0, lastSent(S2CUpdateBattleTimer.class).timer);
		assertEquals(0, lastSent(S2CUpdateBattleCapturePointTimer.class).timer);
	}

	/** Pausing reports only the pause; a second pause is refused. */
	@Test
	public void pauseEnableReportsOnlyThePause() {
		type(sam, "/battlepauze enable");
		// Pausing with no enabled battle leaves the server pause flag false.
		assertFalse(isBattlePauzedServer);
		type(sam, "/battleconf enable");
		int before = sam.receivedChat.size();
		type(sam, "/battlepauze enable");
		// Pausing adds exactly one chat line for the sender.
		assertEquals(before + 1, sam.receivedChat.size());
		says(sam, "You paused the battle!");
		assertTrue(isBattlePauzedServer && lastSent(S2CUpdateBattlePauze.class).value);
		assertTrue(lastSent(S2CUpdateGhostBattlePauzeServer.class).isBattlePauzed);
		type(sam, "/battlepauze enable");
		says(sam, "Siege is already pauzed!");
	}

	@Test
	public void resumeCountsDownThenUnpauses() {
		type(sam, "/battlepauze disable");
		// Resuming a battle that is not paused is refused.
		says(sam, "Sieged is not on pauze mode!!");
		type(sam, "/battleconf enable");
		type(sam, "/battlepauze enable");
		type(sam, "/battlepauze disable");
		says(sam, "You resumed the battle!");
		assertFalse(lastSent(S2CUpdateBattlePauze.class).value);
		// Resume clears the client pause packet at once, but the server stays paused during a
		// countdown.
		assertEquals("The siege will resume in:", lastSent(S2CTitlePauze.class).text);
		tick(20);
		assertEquals("20", lastSent(S2CTitlePauze.class).text);
		// After 420 ticks in all, the title reads Goodluck and the pause ends; one tick earlier it
		// still shows 1 and the server is still paused.
		tick(399);
		assertEquals("1", lastSent(S2CTitlePauze.class).text);
		assertTrue(isBattlePauzedServer);
		tick(1);
		assertEquals("Goodluck!", lastSent(S2CTitlePauze.class).text);
		assertFalse(isBattlePauzedServer || lastSent(S2CUpdateGhostBattlePauzeServer.class).isBattlePauzed);
		assertTrue(RALNOVIKCommandAddSiegePauze.countdownlistpauze.isEmpty());
	}

	/** /titlescreen queues a countdown that shows the seconds left, then its text, then drops. */
	@Test
	public void titleScreenCountsDownThenDrops() {
		// A 3-second countdown runs 60 ticks: "2" after 20 ticks, "1" after 40, still queued after
		// 59, and the text shown and the entry dropped at 60.
		type(sam, "/titlescreen 3 Siege starts!");
		tick(20);
		assertEquals("2", title());
		tick(20);
		assertEquals("1", title());
		tick(19);
		assertEquals(1, RALNOVIKCommandTitleScreen.countdownlist.size());
		tick(1);
		assertEquals("Siege starts!", title());
		assertTrue(RALNOVIKCommandTitleScreen.countdownlist.isEmpty());
		// A missing text argument gives the usage line and a non-number is rejected by name;
		// neither queues anything.
		type(sam, "/titlescreen 3");
		says(sam, "Usage: /titlescreen <seconds> <text...>");
		type(sam, "/titlescreen x Go");
		says(sam, "x is not a valid number");
		assertTrue(RALNOVIKCommandTitleScreen.countdownlist.isEmpty());
	}

	@Test
	public void adventurePlayersFlyAsSpectatorsNoclipForStaff() {
		// The tick handler adjusts a player's capabilities each tick from their game mode and
		// staff flag, and switching back to survival removes what it granted.
		EntityPlayerMP p = login("Ada");
		p.func_71033_a(GameType.ADVENTURE);
		tick(1);
		assertTrue(p.field_71075_bZ.field_75101_c);
		p.field_71075_bZ.field_75100_b = true;
		// With the flag set and a fall distance of 5, one tick zeroes the fall distance; the last
		// flag is only set once the player is staff.
		p.field_70143_R = 5;
		tick(1);
		assertTrue(p.field_70143_R == 0 && p.field_71075_bZ.field_75102_a && !p.field_70145_X);
		GARBEVEXPlayerData.of(p).staff = true;
		tick(1);
		assertTrue(p.field_70145_X);
		p.func_71033_a(GameType.SURVIVAL);
		tick(1);
		assertFalse(p.field_70145_X || p.field_71075_bZ.field_75101_c);
	}

	@Test
	public void deadAreFrozenAndPauseFreezesSidesExceptFood() {
		// Every action event posted for a player in the dead list comes back cancelled, and an
		// interaction also shows a title ending in "You are death!".
		isBattleActive = true;
		PVPFIGHTDEATH.add(ned);
		assertTrue(post(new PlayerInteractEvent(ned, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, 0, world)));
		assertTrue(title().endsWith("You are death!"));
		assertTrue(post(new AttackEntityEvent(ned, eve)));
		assertTrue(post(new EntityItemPickupEvent(ned, new EntityItem(world, 0, 0, 0, new ItemStack(Items.field_151025_P)))));
		assertTrue(post(new PlayerDropsEvent(ned, new DamageSource("generic"), new ArrayList<>(), true)));
		PVPFIGHTGOOD.add(gus);
		// A side fighter may attack while the battle is not paused.
		assertFalse(post(new AttackEntityEvent(gus, eve)));
		// Under the server pause, Gus with an empty slot 0 is blocked and shown the paused title;
		// once he holds the item stack, the same interaction passes.
		isBattlePauzedServer = true;
		gus.func_70062_c(0, null);
		assertTrue(post(new PlayerInteractEvent(gus, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, 0, world)));
		assertTrue(title().contains("paused siege"));
		assertTrue(post(new AttackEntityEvent(gus, eve)));
		gus.func_70062_c(0, new ItemStack(Items.field_151025_P));
		assertFalse(post(new PlayerInteractEvent(gus, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, 0, world)));
		// Eve is on no side list, so the pause does not stop her attack.
		assertFalse(post(new AttackEntityEvent(eve, gus)));
	}

	@Test
	public void logoutTakesPlayerOutOfBattle() {
		// Logging out while fighting in adventure mode restores Lou's join position and survival
		// mode and removes him from both lists.
		EntityPlayerMP lou = login("Lou");
		at(lou, 7, 65, 7);
		type(sam, "/battleconf enable");
		type(lou, "/battle evil");
		lou.func_71033_a(GameType.ADVENTURE);
		server.logoutPlayer(lou);
		assertFalse(PVPFIGHT.contains(lou) || PVPFIGHTEVIL.contains(lou));
		pos(lou, 7, 65, 7);
		assertEquals(GameType.SURVIVAL, lou.field_71134_c.func_73081_b());
	}

	static List<IMessage> siegeSent() {
		// Keeps only packets from the package that holds the siege packet classes.
		return sent.stream().filter(m -> m.getClass().getPackage() == S2CTitlePauze.class.getPackage()).collect(Collectors.toList());
	}

	@Test
	public void loginDuringBattleSyncsState() {
		login("Al");
		// A login with no battle running sends no siege packets.
		assertTrue(siegeSent().isEmpty());
		type(sam, "/battleconf enable");
		type(ned, "/battle good");
		type(sam, "/battleconf FieldBattle");
		// Values are set after enabling so the login sync can be checked to carry the current
		// point and timer.
		GARBEVEXServerData.of().Capture_X = 7;
		GlobalWar = 42;
		sent.clear();
		login("Bo");
		// A login during an active battle sends twelve siege packets, among them the side lists,
		// the last capture point, the timer and the field battle flag.
		assertEquals(12, siegeSent().size());
		assertEquals(Arrays.asList("Ned"), lastSent(S2CUpdateGhostPlayersGood.class).names);
		assertEquals(7, lastSent(S2CUpdateLastCapturePoint.class).X);
		assertEquals(42, lastSent(S2CUpdateBattleTimer.class).timer);
		assertTrue(lastSent(S2CUpdateBattleFieldBattle.class).isFieldBattle && lastSent(S2CUpdateGhostBattleActive.class).value);
	}

	static boolean place(EntityPlayer p, Block b) {
		// Posts a placement at 1, 1, 1 and returns whether it ended cancelled.
		return post(new BlockEvent.PlaceEvent(1, 1, 1, world, b, 0, p));
	}

	static boolean brk(EntityPlayer p, Block b) {
		return post(new BlockEvent.BreakEvent(1, 1, 1, world, b, 0, p));
	}

	@Test
	public void fightersMayOnlyPlaceAndBreakSiegeBlocks() {
		isBattleActive = true;
		PVPFIGHT.add(gus);
		// A fighter placing this block is refused with a title; the next three placements pass:
		// two other blocks for the fighter, and any block for Ned, who is not fighting.
		assertTrue(place(gus, Blocks.field_150346_d));
		assertTrue(title().contains("Placing a"));
		assertFalse(place(gus, Blocks.field_150335_W) || place(gus, RALNOVIKItems.fortification) || place(ned, Blocks.field_150346_d));
		assertTrue(place(gus, LOTRMod.hithlainLadder));
		// An orc bomb placement is refused while the block already at the spot has metadata 1, and
		// allowed once the metadata is 0.
		world.func_147465_d(1, 1, 1, LOTRMod.orcBomb, 1, 3);
		assertTrue(place(gus, LOTRMod.orcBomb));
		world.func_72921_c(1, 1, 1, 0, 3);
		assertFalse(place(gus, LOTRMod.orcBomb));
		// Breaking follows the same split: the ordinary block is refused with a title, while the
		// ladder, or any break by Ned, passes.
		assertTrue(brk(gus, Blocks.field_150346_d));
		assertTrue(title().contains("Breaking a"));
		assertFalse(brk(gus, LOTRMod.hithlainLadder) || brk(ned, Blocks.field_150346_d));
		world.func_147468_f(1, 1, 1);
	}

	@Test
	public void creativeStaffSelectsMainCapturePoint() {
		TileEntityCapturePoint tile = point(-50);
		// The battle is switched off after point() so that only the staff click is tested.
		isBattleActive = false;
		tile.side = "good";
		tile.timer = 5;
		Block cp = world.func_147439_a(-50, 64, -50);
		sam.func_71033_a(GameType.CREATIVE);
		GARBEVEXPlayerData.of(sam).staff = false;
		// A creative player without the staff flag leaves the point untouched, shown by its timer
		// staying at 5.
		cp.func_149727_a(world, -50, 64, -50, sam, 0, 0, 0, 0);
		assertEquals(5, tile.timer);
		GARBEVEXPlayerData.of(sam).staff = true;
		cp.func_149727_a(world, -50, 64, -50, sam, 0, 0, 0, 0);
		// A staff click makes this the main point: side resets to "none", timer to 300, and the
		// coordinates are stored and sent to clients.
		says(sam, "This capture point is now the main point");
		assertEquals("none", tile.side);
		assertEquals(300, tile.timer);
		assertEquals(-50, GARBEVEXServerData.of().Capture_X);
		assertEquals(64, lastSent(S2CUpdateLastCapturePoint.class).Y);
		sam.func_71033_a(GameType.SURVIVAL);
		world.func_147468_f(-50, 64, -50);
	}

	@Test
	public void nearestFighterTakesHoldsAndContestsPoint() {
		TileEntityCapturePoint tile = point(200);
		// At 600 the point keeps its initial side "name"; after raising it to 601 the next tick
		// gives the point to Gus, who stands 3 blocks away.
		GlobalWar = 600;
		fight(gus, PVPFIGHTGOOD);
		fight(eve, PVPFIGHTEVIL);
		at(gus, 200, 64, 203);
		at(eve, 300, 64, 300);
		tick(1);
		assertEquals("name", tile.side);
		GlobalWar = 601;
		tick(1);
		assertEquals("good", tile.side);
		// A held point counts down one step per 20 ticks, from 300 to 299, and sends each value.
		tick(20);
		assertEquals(299, tile.timer);
		assertEquals(299, lastSent(S2CUpdateBattleCapturePointTimer.class).timer);
		// Eve moves 1 block from the point, nearer than Gus, and the client owner reads Contested.
		at(eve, 200, 64, 201);
		tick(20);
		assertEquals("Contested", ClientSiegeEvents.capturePointOwner);
		// The capture is given up to 220 ticks; when evil takes the point, the timer is reset to
		// 300.
		for (int i = 0; i < 220 && !tile.side.equals("evil"); i++) {
			tick(1);
		}
		assertEquals("evil", tile.side);
		assertEquals(300, tile.timer);
		TileEntityCapturePoint copy = new TileEntityCapturePoint();
		// Round-trips the tile through its update packet to check that the side is written and
		// read back.
		copy.onDataPacket(null, (S35PacketUpdateTileEntity) tile.func_145844_m());
		assertEquals("evil", copy.side);
		world.func_147468_f(200, 64, 200);
	}

	@Test
	public void pointRunsOutOnlyUnpausedAndEndsWithFiveRockets() {
		TileEntityCapturePoint tile = point(-200);
		fight(gus, PVPFIGHTGOOD);
		at(gus, -200, 64, -199);
		tile.side = "good";
		tile.timer = 1;
		// Under the server pause the timer stays at 1 for 40 ticks.
		isBattlePauzedServer = true;
		tick(40);
		assertEquals(1, tile.timer);
		isBattlePauzedServer = false;
		// Once unpaused, the point ends within 60 ticks with its timer at 0, and exactly five
		// firework rockets exist in the world.
		for (int i = 0; i < 60 && !tile.ended; i++) {
			tick(1);
		}
		assertTrue(tile.ended && tile.timer == 0);
		assertEquals(5, world.field_72996_f.stream().filter(e -> e instanceof EntityFireworkRocket).count());
		world.func_147468_f(-200, 64, -200);
	}

	@Test
	public void serverTimerCountsOnlyWhileStartedAndUnpaused() {
		// 100 ticks add nothing until the battle is started; once it is started, 100 ticks add one
		// to GlobalWar and send it, and under pause they add nothing.
		isBattleActive = true;
		WORLDTICK = 2400;
		GlobalWar = 0;
		tick(100);
		assertEquals(0, GlobalWar);
		isBattleStarted = true;
		tick(100);
		assertEquals(1, GlobalWar);
		assertEquals(1, lastSent(S2CUpdateBattleTimer.class).timer);
		isBattlePauzedServer = true;
		tick(100);
		assertEquals(1, GlobalWar);
		// Another loaded dimension's ticks do not move the timer.
		isBattlePauzedServer = false;
		// World tick events for a separately built world leave GlobalWar at 1, so only the harness
		// world's ticks move it.
		World other = new World(new WorldProvider(), false);
		for (int i = 0; i < 100; i++) {
			FMLCommonHandler.instance().bus().post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, other));
		}
		assertEquals(1, GlobalWar);
	}
}
