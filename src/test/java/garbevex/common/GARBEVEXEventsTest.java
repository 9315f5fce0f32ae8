/*
 * Exercises the server-side game event handlers through a server harness that is started once for
 * the class. The areas covered are chat muting by game rule, a point fee for breaking a gravestone
 * near a banner, keeping inventory on respawn for listed players, blocking fast travel for listed
 * players, and the daily login reward. All tests share one world, one game-rules object and one
 * banner entity, so a test that turns a chat rule on sets it back at its end. Each test logs in
 * players under its own names, and the static helpers post the events the game would post before
 * reading back the last chat line or the last packet sent.
 */
package garbevex.common;

import static org.junit.Assert.*;
import static ralnovik.test.ModHarness.*;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;
import cpw.mods.fml.relauncher.Side;
import garbevex.common.network.items.S2CPlayerPoints;
import lotr.common.LOTRDamage;
import lotr.common.LOTRLevelData;
import lotr.common.LOTRPlayerData;
import lotr.common.entity.item.LOTREntityBanner;
import lotr.common.fac.LOTRFaction;
import lotr.common.world.map.LOTRWaypoint;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import ralnovik.common.RALNOVIKLastVersionItems;

public class GARBEVEXEventsTest {
	/**
	 * Text a muted player receives back as their newest chat line in place of their own message.
	 */
	static final String MUTED = "Chat is currently disabled!";
	/**
	 * Shared game rules of the harness world; the chat tests switch rules on and off by writing
	 * the strings "true" and "false".
	 */
	static GameRules rules;
	/**
	 * Single banner for the grave tests; breakGrave targets a block about three blocks from it, so
	 * every grave break is judged against this banner.
	 */
	static LOTREntityBanner banner;

	@BeforeClass
	public static void startMod() throws Exception {
		// The harness must be running before the world is read or any entity is created.
		start(Side.SERVER);
		rules = world.func_82736_K();
		banner = new LOTREntityBanner(world);
		// Puts the banner at 1000.5, 64, 0.5 before spawning it, so the grave block at 1003, 64, 0
		// lies next to it.
		banner.func_70012_b(1000.5, 64, .5, 0, 0);
		world.func_72838_d(banner);
	}

	/**
	 * Logs a player in and pledges them to Rohan; the officer and leader checks in chat, and the
	 * pledge check for graves, depend on this pledge.
	 */
	static EntityPlayerMP pledged(String name) {
		EntityPlayerMP p = login(name);
		LOTRLevelData.getData(p).setPledgeFaction(LOTRFaction.ROHAN);
		return p;
	}

	/**
	 * Posts the login event again for a player who is already online, so the daily reward logic
	 * runs a second time on the same data object.
	 */
	static void relog(EntityPlayerMP p) {
		FMLCommonHandler.instance().bus().post(new PlayerLoggedInEvent(p));
	}

	/**
	 * Returns the newest line the player received after typing, which is either their own
	 * formatted message or the muted notice.
	 */
	static String say(EntityPlayerMP p, String line) {
		type(p, line);
		return lastChat(p);
	}

	/** chatDisable lets only staff and the pledge faction's leader or officer speak. */
	@Test
	public void chatDisableMutesAllButStaffAndOfficers() {
		// Member is pledged but holds no role, so being pledged alone does not lift the mute; only
		// the officer role and the staff flag do.
		EntityPlayerMP loner = login("Loner"), member = pledged("Member"), officer = pledged("Officer"), staff = login("Mod");
		GARBEVEXFactionData.of(LOTRFaction.ROHAN).setOfficer(officer.getPersistentID());
		GARBEVEXPlayerData.of(staff).staff = true;
		rules.func_82764_b("chatDisable", "true");
		assertEquals(MUTED, say(loner, "a"));
		assertEquals(MUTED, say(member, "b"));
		// Allowed messages come back in the plain "<name> text" form.
		assertEquals("<Officer> c", say(officer, "c"));
		assertEquals("<Mod> d", say(staff, "d"));
		// Switched back here because the rules object is shared with every later test.
		rules.func_82764_b("chatDisable", "false");
	}

	@Test
	public void chatDisableAllMutesLeadersButNotStaff() {
		EntityPlayerMP boss = pledged("Boss"), staff = login("Admin");
		GARBEVEXFactionData.of(LOTRFaction.ROHAN).setLeader(boss.getPersistentID());
		GARBEVEXPlayerData.of(staff).staff = true;
		rules.func_82764_b("chatDisableAll", "true");
		assertEquals(MUTED, say(boss, "e"));
		assertEquals("<Admin> f", say(staff, "f"));
		rules.func_82764_b("chatDisableAll", "false");
	}

	/**
	 * The event is posted already cancelled, so a break is allowed only if a handler uncancels it;
	 * the event is returned so callers can read its final state.
	 */
	static BlockEvent.BreakEvent breakGrave(EntityPlayerMP p) {
		BlockEvent.BreakEvent e = new BlockEvent.BreakEvent(1003, 64, 0, world, RALNOVIKLastVersionItems.GRAVESTONE_BLOCK, 0, p);
		e.setCanceled(true);
		MinecraftForge.EVENT_BUS.post(e);
		return e;
	}

	@Test
	public void graveUnderBannerOpensForFivePoints() {
		EntityPlayerMP p = pledged("Digger");
		// The fee is 5, so 7 points leave 2, and that new total is also pushed to the client in a
		// points packet.
		GARBEVEXPlayerData.of(p).playerpoints = 7;
		assertFalse(breakGrave(p).isCanceled());
		assertEquals(2, GARBEVEXPlayerData.of(p).playerpoints);
		assertEquals(2, lastSent(S2CPlayerPoints.class).value);
		assertEquals("You lost 5 playerpoints for opening this grave!", lastChat(p));
	}

	/** A whitelisting banner, an unpledged player or too few points leave the break cancelled. */
	@Test
	public void graveFeeRefusals() {
		// Drifter is never pledged, which makes them the unpledged case.
		EntityPlayerMP p = pledged("Robber"), u = login("Drifter");
		GARBEVEXPlayerData d = GARBEVEXPlayerData.of(p);
		d.playerpoints = 7;
		GARBEVEXPlayerData.of(u).playerpoints = 7;
		// Even with 7 points, enough for the fee, an unpledged player is refused.
		assertTrue(breakGrave(u).isCanceled());
		// Putting the robber on the banner's whitelist in slot 0 also refuses the break; the slot
		// is cleared with null afterwards so that the next check meets the banner without a
		// whitelist.
		banner.whitelistPlayer(0, p.func_146103_bH());
		assertTrue(breakGrave(p).isCanceled());
		banner.whitelistPlayer(0, null);
		// Neither refusal took any points.
		assertEquals(7, d.playerpoints);
		// With 3 points against a fee of 5, the break is refused, nothing is taken, and the
		// message gives the shortfall as 5 - 3 = 2 in bold.
		d.playerpoints = 3;
		assertTrue(breakGrave(p).isCanceled());
		assertEquals(3, d.playerpoints);
		assertTrue(lastChat(p).contains("and need " + EnumChatFormatting.BOLD + "2" + EnumChatFormatting.WHITE + " more"));
	}

	/**
	 * Gives five of one item, kills the player with 100 frost damage, and asserts that no item
	 * entity dropped, meaning the inventory was kept and not scattered; the respawned player is a
	 * new object and is returned.
	 */
	static EntityPlayerMP dieAndRespawn(EntityPlayerMP p) {
		p.field_71071_by.func_70441_a(new ItemStack(Items.field_151032_g, 5));
		p.func_70097_a(LOTRDamage.frost, 100F);
		assertFalse(world.field_72996_f.stream().anyMatch(e -> e instanceof EntityItem));
		return server.respawnPlayer(p);
	}

	@Test
	public void arenaPlayerKeepsInventoryAndReturnsToLastLocation() {
		EntityPlayerMP p = login("Gladiator");
		GARBEVEXEvents.ARENAPLAYERSNEW.add(p);
		GARBEVEXPlayerData d = GARBEVEXPlayerData.of(p);
		d.lastlocationX = 50;
		d.lastlocationY = 70;
		d.lastlocationZ = -20;
		// All later checks use r, the player object made by the respawn, not p.
		EntityPlayerMP r = dieAndRespawn(p);
		assertSame(Items.field_151032_g, r.field_71071_by.func_70301_a(0).func_77973_b());
		// The respawn uses the stored last location 50, 70, -20 rather than the normal spawn.
		assertEquals(50, r.field_70165_t, 0);
		assertEquals(70, r.field_70163_u, 0);
		assertEquals(-20, r.field_70161_v, 0);
		// Membership is used up by one death, so the respawned player is no longer in the arena
		// set.
		assertFalse(GARBEVEXEvents.ARENAPLAYERSNEW.contains(r));
		assertEquals("You respawned with your inventory!", lastChat(r));
	}

	/** SERVERSPAWN members keep their items but respawn normally and stay listed. */
	@Test
	public void serverSpawnMemberKeepsInventoryAtNormalSpawn() {
		EntityPlayerMP p = login("Guard");
		GARBEVEXEvents.SERVERSPAWN.add(p);
		EntityPlayerMP r = dieAndRespawn(p);
		// remove both checks that the player is still listed after respawning and empties the
		// shared static set for other tests.
		assertTrue(GARBEVEXEvents.SERVERSPAWN.remove(r));
		assertSame(Items.field_151032_g, r.field_71071_by.func_70301_a(0).func_77973_b());
		// An x of 0.5 shows the normal spawn was used and no stored location.
		assertEquals(.5, r.field_70165_t, 0);
	}

	@Test
	public void arenaPlayersCannotFastTravel() {
		// The outsider is not on the list and serves as the control: their waypoint target must
		// survive.
		EntityPlayerMP p = login("Banner"), o = login("Outsider");
		GARBEVEXEvents.SPECIALBANNER.add(p);
		LOTRPlayerData pd = LOTRLevelData.getData(p), od = LOTRLevelData.getData(o);
		pd.setTargetFTWaypoint(LOTRWaypoint.BREE);
		od.setTargetFTWaypoint(LOTRWaypoint.BREE);
		// One server tick is enough for the handler to clear the listed player's target and tell
		// them why.
		tick(1);
		assertNull(pd.getTargetFTWaypoint());
		assertEquals("You cannot FT out of the arena!", lastChat(p));
		assertNotNull(od.getTargetFTWaypoint());
		// The test expects this second request, made one tick later, to still be set; the player
		// is taken off the shared list before the check.
		pd.setTargetFTWaypoint(LOTRWaypoint.BREE);
		tick(1);
		GARBEVEXEvents.SPECIALBANNER.remove(p);
		assertNotNull(pd.getTargetFTWaypoint());
	}

	/** 500 on the first login, 200 a day later (lastchangetime -1), else the wait notice. */
	@Test
	public void dailyReward() {
		EntityPlayerMP p = login("Daily");
		GARBEVEXPlayerData d = GARBEVEXPlayerData.of(p);
		// The first login pays 500 and sends the new total to the client.
		assertEquals(500, d.playerpoints);
		assertEquals(500, lastSent(S2CPlayerPoints.class).value);
		assertTrue(p.receivedChat.stream().anyMatch(c -> c.func_150260_c().equals("You joined the server for the first time and received 500 player points!")));
		// Moving the stored time back a full day (86,400,000 ms) makes the next login due; the
		// payout is 200 (500 to 700), and lastchangetime drops from 2 to 1.
		d.time = System.currentTimeMillis() - 86400000L;
		d.lastchangetime = 2;
		relog(p);
		assertEquals(700, d.playerpoints);
		assertEquals(700, lastSent(S2CPlayerPoints.class).value);
		assertEquals(1, d.lastchangetime);
		assertEquals("You joined again after 24 hours and receive 200 coins!", lastChat(p));
		// 84,600,000 ms is 23.5 hours, 1,800,000 ms (30 minutes) short of a day, so with a few
		// milliseconds gone the wait shown starts with 00:29:5 and no points are paid.
		d.time = System.currentTimeMillis() - 84600000L;
		relog(p);
		assertEquals(700, d.playerpoints);
		assertTrue(lastChat(p).startsWith("You still need to wait " + EnumChatFormatting.BOLD + "00:29:5"));
	}
}
