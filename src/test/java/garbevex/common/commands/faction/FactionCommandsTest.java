/*
 * Runs the faction kit and faction role commands as the player Boss, then checks faction data,
 * player data and the packets the harness records. At startup the harness's packet listener is
 * wrapped so that, besides keeping the log, it remembers the recipient of the newest title packet
 * in titleTo, which tests compare with Boss or Target. run notes the log length before typing, so
 * count can look only at packets sent by that one command. Each test uses its own faction, so the
 * tests share no faction records.
 */
package garbevex.common.commands.faction;

import static lotr.common.fac.LOTRFaction.*;
import static net.minecraft.util.EnumChatFormatting.*;
import static org.junit.Assert.*;
import static ralnovik.test.ModHarness.*;

import java.util.Arrays;
import java.util.UUID;
import java.util.function.BiConsumer;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;
import garbevex.common.GARBEVEXFactionData;
import garbevex.common.GARBEVEXPlayerData;
import garbevex.common.network.faction.S2CFactionLeader;
import garbevex.common.network.faction.S2CFactionRemoveLeader;
import garbevex.common.network.faction.builds.kits.S2CUpdateFactionKitFood;
import garbevex.common.network.faction.builds.kits.S2CUpdateFactionKitShop;
import garbevex.common.network.skills.S2CTitlelevelup;
import net.minecraft.command.ICommand;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import ralnovik.client.util.handler.titles.RALNOVIKPlayerTitle;
import ralnovik.common.config.GARBEVEXConfig;

public class FactionCommandsTest {
	static EntityPlayerMP boss, target, titleTo;

	@BeforeClass
	public static void startMod() throws Exception {
		start(Side.SERVER);
		GARBEVEXConfig.discordWebhook = "";
		boss = login("Boss");
		target = login("Target");
		// The previous listener is kept and called first, so that sent, lastSent and replay still
		// see every packet.
		BiConsumer<EntityPlayerMP, IMessage> l = SimpleNetworkWrapper.sentListener;
		SimpleNetworkWrapper.sentListener = (p, m) -> {
			l.accept(p, m);
			if (m instanceof S2CTitlelevelup) titleTo = p;
		};
	}

	/**
	 * Returns the log index where this command's packets begin.
	 */
	static int run(String line) {
		int n = sent.size();
		type(boss, line);
		return n;
	}

	static long count(Class<?> c, int from) {
		return sent.subList(from, sent.size()).stream().filter(c::isInstance).count();
	}

	static String title() {
		return lastSent(S2CTitlelevelup.class).text;
	}

	static int has(Item item) {
		int n = 0;
		// Adds up stack sizes for the item across Boss's main inventory, skipping empty (null)
		// slots.
		for (ItemStack s : boss.field_71071_by.field_70462_a) n += s != null && s.func_77973_b() == item ? s.field_77994_a : 0;
		return n;
	}

	/** The shop kit pays 5000 once, tells everyone, then is on cooldown. */
	@Test
	public void shopKitPaysOncePerWeek() {
		// money is read first so the check holds whatever earlier runs left in Gondor's balance.
		GARBEVEXFactionData d = GARBEVEXFactionData.of(GONDOR);
		int money = d.money;
		sent.clear();
		int n = run("/factionkit gondor shop");
		// The kit adds 5000, sets the weekly flag, sends two shop packets (the last one true, for
		// Gondor), and sends its title to Boss.
		assertEquals(money + 5000, d.money);
		assertTrue(d.shopkitweekly);
		assertEquals(2, count(S2CUpdateFactionKitShop.class, n));
		assertTrue(lastSent(S2CUpdateFactionKitShop.class).value);
		assertSame(GONDOR, lastSent(S2CUpdateFactionKitShop.class).faction);
		assertEquals(RESET + "You recieved the shop kit for your faction!", title());
		assertSame(boss, titleTo);
		// The client's copy, held apart from the server's, is filled from what the kit sent.
		d.money = 0;
		replay(boss);
		assertEquals(money + 5000, d.money);
		// With the weekly flag set, a second run adds no money, sends no shop packet and reports
		// the cooldown.
		n = run("/factionkit gondor shop");
		assertEquals(money + 5000, d.money);
		assertEquals(0, count(S2CUpdateFactionKitShop.class, n));
		assertEquals(RESET + "The shop kit is on cooldown for this week!", title());
	}

	/** The food kit gives its items once, tells everyone, then is on cooldown. */
	@Test
	public void foodKitGivesItemsOncePerWeek() {
		int n = run("/factionkit rohan food");
		// The food kit gives 128, 32 and 32 of three items, sets the weekly flag and sends two
		// food packets.
		assertEquals(128, has(Items.field_151025_P));
		assertEquals(32, has(Items.field_151174_bG));
		assertEquals(32, has(Items.field_151116_aA));
		assertTrue(GARBEVEXFactionData.of(ROHAN).foodkitweekly);
		assertEquals(2, count(S2CUpdateFactionKitFood.class, n));
		assertTrue(lastSent(S2CUpdateFactionKitFood.class).value);
		assertEquals(RESET + "You recieved the food kit for your faction!", title());
		// A second run adds none of the first item and reports the cooldown.
		run("/factionkit rohan food");
		assertEquals(128, has(Items.field_151025_P));
		assertEquals(RESET + "The food kit is on cooldown for this week!", title());
	}

	/** Leader and commander are stored, announced to all and told to the target. */
	@Test
	public void roleLeaderAndCommanderAreSetAndAnnounced() {
		GARBEVEXFactionData d = GARBEVEXFactionData.of(DALE);
		UUID id = target.func_110124_au();
		int n = run("/factionrole dale Target leader");
		// Leader stores Target's UUID; two leader packets carry that UUID, Dale and isLeader true,
		// and the title goes to Target, not to Boss who typed the command.
		assertEquals(id, d.leader);
		S2CFactionLeader m = lastSent(S2CFactionLeader.class);
		assertEquals(2, count(S2CFactionLeader.class, n));
		assertEquals(Arrays.asList(id, DALE, true), Arrays.asList(m.uuid, m.faction, m.isLeader));
		assertEquals(RESET + "You are the faction leader of " + BOLD + "Dale", title());
		assertSame(target, titleTo);
		run("/factionrole dale Target commander");
		// Commander fills the officer field, sends isLeader false and sets Target's player title
		// to COMMANDER.
		assertEquals(id, d.officer);
		assertFalse(lastSent(S2CFactionLeader.class).isLeader);
		assertEquals(RESET + "You are the faction commander of " + BOLD + "Dale", title());
		assertSame(RALNOVIKPlayerTitle.COMMANDER, GARBEVEXPlayerData.of(target).getPlayerTitle().title);
	}

	/** Remove clears both roles and the player title, announcing each. */
	@Test
	public void roleRemoveClearsEveryRoleAndPlayerTitle() {
		GARBEVEXFactionData d = GARBEVEXFactionData.of(MORDOR);
		d.setLeader(target.func_110124_au());
		d.setOfficer(target.func_110124_au());
		GARBEVEXPlayerData pd = GARBEVEXPlayerData.of(target);
		pd.setPlayerTitle(new RALNOVIKPlayerTitle.PlayerTitle(RALNOVIKPlayerTitle.LEADER, null), target);
		// Target holds both roles, so remove sends four removal packets, the first one for the
		// leader (isLeader true) and the last one not, plus two titles, of which the commander one
		// comes last.
		int n = run("/factionrole mordor Target remove");
		assertNull(d.leader);
		assertNull(d.officer);
		assertNull(pd.getPlayerTitle());
		assertEquals(4, count(S2CFactionRemoveLeader.class, n));
		assertTrue(((S2CFactionRemoveLeader) sent.get(n)).isLeader);
		assertFalse(lastSent(S2CFactionRemoveLeader.class).isLeader);
		assertEquals(2, count(S2CTitlelevelup.class, n));
		assertEquals(RESET + "You are no longer the faction commander of " + BOLD + "Mordor", title());
		assertSame(target, titleTo);
	}

	/** Remove of a player holding no role changes nothing and tells the sender; a leader alone is not told so. */
	@Test
	public void roleRemoveOfNonHolderTellsTheSender() {
		GARBEVEXFactionData d = GARBEVEXFactionData.of(ANGMAR);
		d.setLeader(boss.func_110124_au());
		RALNOVIKPlayerTitle.PlayerTitle t = new RALNOVIKPlayerTitle.PlayerTitle(RALNOVIKPlayerTitle.COMMANDER, null);
		GARBEVEXPlayerData.of(target).setPlayerTitle(t, target);
		int n = run("/factionrole angmar Target remove");
		// Target holds no role in Angmar, so the command sends exactly one packet, a title to
		// Boss; the leader field and Target's title object are unchanged.
		assertEquals(n + 1, sent.size());
		assertEquals(BOLD + "Target" + RESET + " is not the faction leader of " + BOLD + "Angmar", title());
		assertSame(boss, titleTo);
		assertEquals(boss.func_110124_au(), d.leader);
		assertSame(t, GARBEVEXPlayerData.of(target).getPlayerTitle());
		n = run("/factionrole angmar Boss remove");
		// Boss held only the leader role, so exactly one title is sent.
		assertEquals(1, count(S2CTitlelevelup.class, n));
		assertEquals(RESET + "You are no longer the faction leader of " + BOLD + "Angmar", title());
	}

	/** The offline command clears only the named role. */
	@Test
	public void roleOfflineClearsOnlyTheNamedRole() {
		GARBEVEXFactionData d = GARBEVEXFactionData.of(HIGH_ELF);
		// Random UUIDs stand for players who are not online; the command takes only a faction and
		// a role and clears just that one field.
		UUID a = UUID.randomUUID(), b = UUID.randomUUID();
		d.setLeader(a);
		d.setOfficer(b);
		run("/factionroleoffline high_elf leader");
		assertNull(d.leader);
		assertEquals(b, d.officer);
		d.setLeader(a);
		run("/factionroleoffline high_elf commander");
		assertNull(d.officer);
		assertEquals(a, d.leader);
	}

	/** Tab completes factions and "all", then players, then the roles. */
	@Test
	public void roleTabCompletesFactionsPlayersAndRoles() {
		// Fetches the registered command from the server's command map to call its tab completion
		// directly.
		ICommand c = (ICommand) server.func_71187_D().func_71555_a().get("factionrole");
		// The first argument completes faction names in upper case plus "all"; the second
		// completes online names by prefix, so "t" matches only Target; an empty third gives the
		// three roles in order.
		assertEquals(Arrays.asList("ANGMAR", "all"), c.func_71516_a(boss, new String[] {"a"}));
		assertEquals(Arrays.asList("Target"), c.func_71516_a(boss, new String[] {"x", "t"}));
		assertEquals(Arrays.asList("leader", "commander", "remove"), c.func_71516_a(boss, new String[] {"x", "y", ""}));
	}
}
