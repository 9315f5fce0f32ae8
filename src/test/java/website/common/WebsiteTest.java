/*
 * Checks how the mod mirrors faction roles, player registration, staff status and duplicate logins
 * to a SQL database and a Discord webhook. startMod writes a staff list holding one UUID and turns
 * on mysql and allowedServer. It also points the webhook at a local receiver on a free port and
 * empties the users, factions and hackers tables, so every count starts at zero. Commands are
 * typed as the player Op, and results are read back through sql, the receiver's messages and the
 * player's chat.
 */
package website.common;

import static org.junit.Assert.*;
import static ralnovik.test.ModHarness.*;

import java.io.File;
import java.io.FileInputStream;
import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.UUID;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.relauncher.Side;
import discord.WebhookReceiver;
import garbevex.common.GARBEVEXFactionData;
import garbevex.common.GARBEVEXPlayerData;
import garbevex.common.network.specialgui.S2CUpdatePlayerStaffStatus;
import lotr.common.fac.LOTRFaction;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.util.IChatComponent;
import ralnovik.common.RALNOVIK;
import ralnovik.common.config.GARBEVEXConfig;

public class WebsiteTest {
	/**
	 * Local HTTP receiver that collects each webhook post; it is stopped after the class.
	 */
	static WebhookReceiver discord;
	static EntityPlayerMP op;

	/**
	 * The same name-based UUID the harness gives a logged-in player, so rows can be found by name.
	 */
	static UUID id(String name) {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	@BeforeClass
	public static void startMod() throws Exception {
		start(Side.SERVER, "staff.txt", id("Staffer").toString());
		GARBEVEXConfig.mysql = true;
		RALNOVIK.allowedServer = true;
		int port;
		// Binding port 0 gets a free port from the system; the socket is closed again so the
		// receiver can bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		discord = new WebhookReceiver(port);
		GARBEVEXConfig.discordWebhook = "http://localhost:" + port + "/webhook";
		for (String table : new String[] { "users", "factions", "hackers" }) {
			// Rows left from an earlier run would break the counts and the King and Commander
			// checks.
			sql("DELETE FROM " + table, null);
		}
		op = login("Op");
	}

	@AfterClass
	public static void stopDiscord() {
		discord.stop();
	}

	/** Runs the statement with one optional argument; a query gives its first column of the first row. */
	static String sql(String statement, String arg) throws Exception {
		// Opens a new connection for each call with the config's URL and credentials;
		// try-with-resources closes it.
		try (Connection c = DriverManager.getConnection(GARBEVEXConfig.mysqlUrl, GARBEVEXConfig.mysqlUser, GARBEVEXConfig.mysqlPassword);
				PreparedStatement s = c.prepareStatement(statement)) {
			if (arg != null) s.setString(1, arg);
			// execute gives false for updates and deletes, which return null; a query returns its
			// first column of the first row as text, such as "0" for a count, or null when there
			// are no rows.
			if (!s.execute()) return null;
			ResultSet r = s.getResultSet();
			return r.next() ? r.getString(1) : null;
		}
	}

	static String users(String name) throws Exception {
		return sql("SELECT COUNT(*) FROM users WHERE uuid = ?", id(name).toString());
	}

	static boolean posted(String text) {
		return discord.received.stream().anyMatch(m -> m.contains(text));
	}

	static boolean told(EntityPlayerMP p, String text) {
		return p.receivedChat.stream().map(IChatComponent::func_150260_c).anyMatch(text::equals);
	}

	/** /factionrole ... leader makes the player King on the site and tells Discord. */
	@Test
	public void leaderBecomesKingOnSiteAndDiscord() throws Exception {
		EntityPlayerMP lord = login("Lord");
		// The role command also writes King for the faction and posts to the webhook.
		type(op, "/factionrole ROHAN Lord leader");
		assertTrue(GARBEVEXFactionData.of(LOTRFaction.ROHAN).isLeader(lord.func_110124_au()));
		assertEquals("Lord", sql("SELECT King FROM factions WHERE faction = ?", "ROHAN"));
		assertTrue(posted("Lord Became King of Rohan"));
	}

	/** A commander is stored, then remove clears the role to None and tells Discord. */
	@Test
	public void removeClearsCommanderOnSiteAndDiscord() throws Exception {
		EntityPlayerMP vassal = login("Vassal");
		type(op, "/factionrole DALE Vassal commander");
		assertEquals("Vassal", sql("SELECT Commander FROM factions WHERE faction = ?", "DALE"));
		assertTrue(posted("Vassal Became Commander of Dale"));
		// remove sets Commander to the text None rather than deleting the row.
		type(op, "/factionrole DALE Vassal remove");
		assertFalse(GARBEVEXFactionData.of(LOTRFaction.DALE).isOfficer(vassal.func_110124_au()));
		assertEquals("None", sql("SELECT Commander FROM factions WHERE faction = ?", "DALE"));
		assertTrue(posted("Vassal Removed Commander of Dale"));
	}

	/** /factionroleoffline ... leader empties the role and sets King None on the site. */
	@Test
	public void offlineRoleRemovalSetsNone() throws Exception {
		login("Dark");
		type(op, "/factionrole MORDOR Dark leader");
		assertEquals("Dark", sql("SELECT King FROM factions WHERE faction = ?", "MORDOR"));
		// The offline form names only the faction and the role, so no player has to be online.
		type(op, "/factionroleoffline MORDOR leader");
		assertNull(GARBEVEXFactionData.of(LOTRFaction.MORDOR).leader);
		assertEquals("None", sql("SELECT King FROM factions WHERE faction = ?", "MORDOR"));
	}

	/** A first login with allowedServer registers the player once; without allowedServer nothing is written. */
	@Test
	public void firstLoginRegistersOnce() throws Exception {
		// With allowedServer off, a first login writes no row.
		RALNOVIK.allowedServer = false;
		server.logoutPlayer(login("Guest"));
		assertEquals("0", users("Guest"));
		RALNOVIK.allowedServer = true;
		EntityPlayerMP guest = login("Guest");
		assertEquals("1", users("Guest"));
		assertEquals("Guest", sql("SELECT username FROM users WHERE uuid = ?", id("Guest").toString()));
		assertTrue(GARBEVEXPlayerData.of(guest).registeredInDatabase);
		server.logoutPlayer(guest);
		// With the row deleted, a later login writes no new one, so registration happens only once
		// per player.
		sql("DELETE FROM users WHERE uuid = ?", id("Guest").toString());
		server.logoutPlayer(login("Guest"));
		assertEquals("0", users("Guest"));
	}

	/** A player the site already knows is not registered again and keeps the flag unset. */
	@Test
	public void knownUserIsNotRegisteredAgain() throws Exception {
		// The row is put in before Known ever logs in, so the login finds it.
		sql("INSERT INTO users (uuid, username) VALUES ('" + id("Known") + "', 'Known')", null);
		// A player the site already has keeps registeredInDatabase false.
		assertFalse(GARBEVEXPlayerData.of(login("Known")).registeredInDatabase);
		assertEquals("1", users("Known"));
	}

	/** A listed UUID gets the staff flag at login (sent, told, saved 40 ticks later); an unlisted one loses it. */
	@Test
	public void staffListGrantsAndAbsenceRevokes() throws Exception {
		// Staffer's UUID is the one written to staff.txt at start.
		EntityPlayerMP staffer = login("Staffer");
		assertTrue(GARBEVEXPlayerData.of(staffer).staff);
		assertTrue(lastSent(S2CUpdatePlayerStaffStatus.class).value);
		assertTrue(told(staffer, "You have now full access to the staff permission!"));
		// 41 ticks let the delayed save happen before the file is read.
		tick(41);
		File saved = GARBEVEXPlayerData.of(staffer).file();
		assertTrue(CompressedStreamTools.func_74796_a(new FileInputStream(saved)).func_74767_n("Staff"));

		// Former gets the flag by hand; the next login checks the list, which lacks Former, and
		// takes it away.
		EntityPlayerMP former = login("Former");
		GARBEVEXPlayerData.of(former).staff = true;
		server.logoutPlayer(former);
		former = login("Former");
		assertFalse(GARBEVEXPlayerData.of(former).staff);
		assertFalse(lastSent(S2CUpdatePlayerStaffStatus.class).value);
		assertTrue(told(former, "You are no longer a staff member!"));
	}

	/** A second login of an online UUID is reported and kicked; after a logout the UUID may log in again. */
	@Test
	public void duplicateLoginIsReportedAndKicked() throws Exception {
		EntityPlayerMP first = login("Twin");
		// The second login with the same UUID while the first is online is kicked, and the first
		// stays connected.
		EntityPlayerMP second = login("Twin");
		assertNull(first.field_71135_a.kickReason);
		assertEquals("Internal Error(5015): Contact ServerAdmin#0000", second.field_71135_a.kickReason);
		assertEquals("1", sql("SELECT COUNT(*) FROM hackers WHERE uuid = ?", id("Twin").toString()));
		// Logging out first makes the next login of Solo a plain one, with no kick and no hackers
		// row.
		server.logoutPlayer(login("Solo"));
		assertNull(login("Solo").field_71135_a.kickReason);
		assertEquals("0", sql("SELECT COUNT(*) FROM hackers WHERE uuid = ?", id("Solo").toString()));
	}
}
