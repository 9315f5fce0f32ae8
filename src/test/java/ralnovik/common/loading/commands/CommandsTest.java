/*
 * Exercises the mod's chat commands on a server started once for the class, and checks the chat
 * reply, the static config fields, the host LOTR player data and the mod's own player data. The
 * player "Tester" types every command, so `lastChat(player)` reads the reply to the command typed
 * just before. Several tests log in their own target player, so join state never carries between
 * tests. The two helpers ask a registered command for tab completions, and compare a player's
 * three coordinate fields exactly.
 */
package ralnovik.common.loading.commands;

import static org.junit.Assert.*;
import static ralnovik.test.ModHarness.*;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.relauncher.Side;
import garbevex.common.GARBEVEXFactionData;
import garbevex.common.GARBEVEXPlayerData;
import garbevex.common.network.skills.S2CPlayerHasFaction;
import lotr.common.LOTRLevelData;
import lotr.common.LOTRPlayerData;
import lotr.common.fac.LOTRFaction;
import net.minecraft.command.ICommand;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EnumChatFormatting;
import ralnovik.client.util.handler.titles.RALNOVIKFactionTitle;
import ralnovik.client.util.handler.titles.RALNOVIKFactionTitle.FactionTitle;
import ralnovik.common.config.GARBEVEXConfig;

public class CommandsTest {
	/**
	 * Logged in once in startMod and shared by every test as the sender of typed commands and as
	 * the sender seen by tab completion.
	 */
	static EntityPlayerMP player;

	@BeforeClass
	public static void startMod() throws Exception {
		start(Side.SERVER);
		player = login("Tester");
	}

	/**
	 * Looks up the command registered under `cmd` in the server's command map, then asks it for
	 * the completions of `args` as they would be offered to `player`.
	 */
	static List<?> tab(String cmd, String... args) {
		return ((ICommand) server.func_71187_D().func_71555_a().get(cmd)).func_71516_a(player, args);
	}

	static void assertAt(EntityPlayerMP p, double x, double y, double z) {
		// The tolerance of 0 means the player must stand exactly on the point the command chose,
		// not merely near it.
		assertArrayEquals(new double[] {x, y, z}, new double[] {p.field_70165_t, p.field_70163_u, p.field_70161_v}, 0);
	}

	/** The message names the territory; the typed name is stored; an unknown one changes nothing. */
	@Test
	public void freeBladeTerritoryStoresTypedName() {
		type(player, "/freebladeterritory SHIRE");
		// The reply shows the territory's display name, while the config keeps the exact token
		// that was typed.
		assertEquals("You set The Shire  for the freeblades!", lastChat(player));
		assertEquals("SHIRE", GARBEVEXConfig.freeBladeTerritoryName);
		// An unrecognised territory leaves the earlier value in place, so the check expects SHIRE
		// again.
		type(player, "/freebladeterritory nowhere");
		assertEquals("SHIRE", GARBEVEXConfig.freeBladeTerritoryName);
	}

	/** /factioneffects flips the setting, saves it and says so. */
	@Test
	public void factionEffectsToggles() {
		// The config flag is static and shared across tests, so the test reads it first and checks
		// for a flip. For example, if it starts true, the reply says "disabled".
		boolean before = GARBEVEXConfig.factionEffectsEnabled;
		type(player, "/factioneffects");
		assertEquals(!before, GARBEVEXConfig.factionEffectsEnabled);
		assertEquals("You " + (before ? "disabled" : "enabled") + " all the faction effects in the world!", lastChat(player));
	}

	/** Loads (and so creates) the faction's data, silently. */
	@Test
	public void factionEffectConfigLoadsFactionDataSilently() {
		// Login loads every faction's data: start from an empty cache and no file.
		GARBEVEXFactionData.quit();
		// Deletes any saved data for UTUMNO, so the file only exists afterwards if the command
		// created it.
		File f = new File(server.saveDir, "ralnovik/factiondata/UTUMNO.dat");
		f.delete();
		assertFalse(f.exists());
		// Records the chat count, so the later equality shows the command sent nothing back to the
		// player who typed it.
		int chat = player.receivedChat.size();
		type(player, "/factioneffectconfig utumno");
		assertTrue(f.exists());
		assertEquals(chat, player.receivedChat.size());
	}

	/** First join: faction spawn, alignment, team, pledge, flag, message, head title; then refused. */
	@Test
	public void factionJoinPledgesOnceAtFactionSpawn() {
		EntityPlayerMP p = login("Joiner");
		LOTRPlayerData host = LOTRLevelData.getData(p);
		// A non-zero pledge break cooldown lets the test show that joining resets it to 0.
		host.setPledgeBreakCooldown(99);
		// Gondor's join uses this configured spawn. The typed point 1 2 3 is ignored and the
		// player lands at 100, 70, -200.
		GARBEVEXConfig.MENOFTHEWEST = new int[] {100, 70, -200};
		// Arguments are the target player, the faction, an alignment of 5 and a point x y z.
		type(player, "/factionjoin Joiner gondor 5 1 2 3");
		assertAt(p, 100, 70, -200);
		assertEquals(5F, host.getAlignment(LOTRFaction.GONDOR), 0);
		assertEquals(LOTRFaction.GONDOR, host.getPledgeFaction());
		assertEquals(0, host.getPledgeBreakCooldown());
		assertEquals("gondor", world.func_96441_U().getTeam("Joiner"));
		GARBEVEXPlayerData pd = GARBEVEXPlayerData.of(p);
		assertTrue(pd.selectfaction);
		assertEquals(LOTRFaction.GONDOR, pd.getPledgeFaction());
		// The player had no title yet, so the join assigns the MENOFTHEWEST head title in white.
		assertSame(RALNOVIKFactionTitle.MENOFTHEWEST, pd.getFactionTitle().title);
		assertEquals(EnumChatFormatting.WHITE, pd.getFactionTitle().colour);
		assertEquals("You joined Gondor succesfull!", lastChat(player));
		// The client is told, through the last S2CPlayerHasFaction packet, that the player now has
		// a faction.
		assertTrue(lastSent(S2CPlayerHasFaction.class).value);

		// A second join is refused: the pledge stays Gondor and the player is not moved again.
		type(player, "/factionjoin Joiner rohan 5 1 2 3");
		assertEquals("You already joined the faction Gondor", lastChat(player));
		assertEquals(LOTRFaction.GONDOR, host.getPledgeFaction());
		assertAt(p, 100, 70, -200);
	}

	/** A faction without a configured spawn uses the typed point; an existing title is kept. */
	@Test
	public void factionJoinUsesTypedPointAndKeepsTitle() {
		EntityPlayerMP p = login("Joiner2");
		// Sets a title before joining. The assertSame later checks that this very instance
		// survives the join.
		FactionTitle t = new FactionTitle(RALNOVIKFactionTitle.ROHAN, null);
		GARBEVEXPlayerData.of(p).setFactionTitle(t, p);
		// Dorwinion is not given a configured spawn here, so the typed point 7 71 -9 is where the
		// player ends up.
		type(player, "/factionjoin Joiner2 dorwinion 5 7 71 -9");
		assertAt(p, 7, 71, -9);
		assertEquals(LOTRFaction.DORWINION, LOTRLevelData.getData(p).getPledgeFaction());
		assertSame(t, GARBEVEXPlayerData.of(p).getFactionTitle());
	}

	/** An unknown faction name (such as the offered "all") is refused before anything changes. */
	@Test
	public void factionJoinRefusesUnknownFaction() {
		EntityPlayerMP p = login("Joiner3");
		// "all" is offered by tab completion (see the last test), but it is not a faction name.
		type(player, "/factionjoin Joiner3 all 5 7 71 -9");
		// Removes each section sign and the code character after it, so the plain usage text can
		// be compared.
		assertEquals("Usage: /factionjoin [player] <skill> <amount>", lastChat(player).replaceAll("\u00a7.", ""));
		assertNull(LOTRLevelData.getData(p).getPledgeFaction());
		assertFalse(GARBEVEXPlayerData.of(p).selectfaction);
		// The x field stays within 0.5 of 0, which shows the refused join moved nothing.
		assertEquals(0, p.field_70165_t, 0.5);
	}

	/** Tab completion. */
	@Test
	public void commandsTabComplete() {
		// Matching ignores case: "dur" finds DURINS_FOLK. Each command returns names in its own
		// casing, lower case here.
		assertEquals(Arrays.asList("rivendell", "rohan"), tab("freebladeterritory", "r"));
		assertEquals(Arrays.asList("DURINS_FOLK"), tab("factioneffects", "dur"));
		// The first argument offers upper-case faction names plus "all"; the second argument
		// offers effect names.
		assertEquals(Arrays.asList("ANGMAR", "all"), tab("factioneffectconfig", "a"));
		assertEquals(Arrays.asList("wither"), tab("factioneffectconfig", "x", "w"));
		// The first argument of factionjoin completes online player names.
		assertEquals(Arrays.asList("Tester"), tab("factionjoin", "tes"));
		assertEquals(Arrays.asList("all"), tab("factionjoin", "x", "al"));
	}
}
