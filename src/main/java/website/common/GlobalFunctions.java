/*
 * Writes players, faction leaders and flagged players to a MySQL database over JDBC, and posts
 * leader changes to a webhook. Each database call opens its own connection from the config's URL,
 * user and password and closes it before returning, so nothing is kept between calls.
 */
package website.common;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import lotr.common.fac.LOTRFaction;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

import ralnovik.common.config.GARBEVEXConfig;

/**
 * The website's database (tables in website.sql) and the Discord leader messages. Database calls
 * do nothing while GARBEVEXConfig.mysql is off. No call throws: failures are printed.
 */
public class GlobalFunctions {

	private static Connection connect() throws SQLException {
		return DriverManager.getConnection(GARBEVEXConfig.mysqlUrl, GARBEVEXConfig.mysqlUser, GARBEVEXConfig.mysqlPassword);
	}

	/**
	 * Binds each value as a string to the placeholders in order, so the number of values must
	 * match the number of ? marks in sql; with mysql off no connection is opened.
	 */
	private static void update(String sql, String... values) {
		if (!GARBEVEXConfig.mysql) {
			return;
		}
		try (Connection connection = connect(); PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				statement.setString(i + 1, values[i]);
			}
			statement.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * True only when a users row has the player's UUID; it is false both when mysql is off and
	 * when the query fails, so callers cannot tell these cases apart.
	 */
	public static boolean checkUUID(EntityPlayer player) {
		if (!GARBEVEXConfig.mysql) {
			return false;
		}
		try (Connection connection = connect(); PreparedStatement statement = connection.prepareStatement("SELECT 1 FROM users WHERE uuid = ?")) {
			statement.setString(1, player.func_110124_au().toString());
			try (ResultSet result = statement.executeQuery()) {
				return result.next();
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	public static void registerUserFirstJoin(EntityPlayer player) {
		// INSERT IGNORE skips a row that would duplicate a unique key, so a repeat join adds
		// nothing instead of failing.
		update("INSERT IGNORE INTO users (uuid, username) VALUES (?, ?)", player.func_110124_au().toString(), player.getDisplayName());
	}

	/**
	 * Upserts one row per faction: for a King of ROHAN it inserts (ROHAN, name) or, on a duplicate
	 * key, overwrites only the King column and leaves Commander as it was.
	 */
	public static void factionUpdate(LOTRFaction faction, String playerName, WebsiteEnumClass role) {
		// The column is the role's name, King or Commander, never user input.
		update("INSERT INTO factions (faction, " + role.name() + ") VALUES (?, ?) ON DUPLICATE KEY UPDATE " + role.name() + " = VALUES(" + role.name() + ")", faction.name(), playerName);
	}

	public static void hacker(EntityPlayerMP player) {
		update("INSERT INTO hackers (uuid, username) VALUES (?, ?)", player.func_110124_au().toString(), player.getDisplayName());
	}

	public static void discordMessageLeader(LOTRFaction faction, String playerName, WebsiteEnumClass role, FactionEnum websiteFaction, String action) {
		String webhook = GARBEVEXConfig.discordWebhook;
		if (webhook == null || webhook.isEmpty()) {
			return;
		}
		String message = playerName + " " + action + " " + role.name() + " of " + websiteFaction.displayName;
		// Backslashes are escaped first; escaping quotes first would let the next step double the
		// backslash just added before each quote.
		String json = "{\"content\":\"" + message.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(webhook).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/json");
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(json.getBytes(StandardCharsets.UTF_8));
			}
			// Reading the response code makes the request complete and waits for the reply, within
			// the five-second timeouts.
			connection.getResponseCode();
			connection.disconnect();
		} catch (Exception e) {
			System.err.println("Discord message not sent: " + e);
		}
	}
}
