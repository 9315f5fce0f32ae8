/*
 * Checks the mod's network messages through the test harness. A message sent to a logged-in player
 * is handled at once, so tests assert on client-side static state right after sending. Login and
 * broadcast tests instead count messages recorded in the harness's sent list, by type and by the
 * faction they carry. A client world and a client player sharing the server player's profile let
 * client screens run against that player. Faction, territory and siege data are static and shared,
 * so counting tests clear the sent list first.
 */
package ralnovik.common;

import static org.junit.Assert.*;
import static ralnovik.test.ModHarness.*;

import java.util.Collections;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.relauncher.Side;
import garbevex.client.util.ClientSiegeEvents;
import garbevex.common.FactionGuiMethods;
import garbevex.common.GARBEVEXFactionData;
import garbevex.common.SiegeEvents;
import garbevex.common.network.faction.*;
import garbevex.common.network.faction.builds.kits.S2CUpdateFactionKitFood;
import garbevex.common.network.siege.*;
import garbevex.common.network.specialgui.S2CUpdatePlayerRegister;
import lotr.common.fac.LOTRFaction;
import lotr.common.item.LOTRItemMug;
import lotr.common.world.LOTRWorldProvider;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import ralnovik.client.CommonProxy;
import ralnovik.forodwaith.map.ForodwaithObeliskData;
import ralnovik.server.icons.GARBEVEXMapIconsData;
import ralnovik.server.packet.S2CMapIconsClear;
import ralnovik.server.packet.S2CTerritoryAltarHidden;
import ralnovik.server.packet.config.S2CFactionBrewsUpdate;
import ralnovik.server.territory.LOTRTerritory;
import ralnovik.server.territory.TerritoryData;
import ralnovik.server.territory.gui.RALNOVIKGuiMapWithTerritory;

public class NetworkTest {
	static EntityPlayerMP player;
	static EntityClientPlayerMP client;
	static Minecraft mc = Minecraft.func_71410_x();

	@BeforeClass
	public static void startMod() throws Exception {
		start(Side.CLIENT);
		player = login("Net");
		WorldClient w = new WorldClient(new LOTRWorldProvider());
		mc.field_71441_e = w;
		mc.field_71439_g = client = new EntityClientPlayerMP(mc, w, player.func_146103_bH(), new NetHandlerPlayClient());
	}

	/**
	 * Counts recorded messages of the given type. A null faction counts them all; otherwise only
	 * those whose faction field equals it.
	 */
	static long count(Class<?> type, LOTRFaction f) {
		return sent.stream().filter(m -> type.isInstance(m) && (f == null || f.equals(field(m)))).count();
	}

	/**
	 * Reads a public field named "faction" by reflection. Messages without one yield null, so a
	 * non-null filter never counts them.
	 */
	static Object field(IMessage m) {
		try {
			return m.getClass().getField("faction").get(m);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	/**
	 * Types each character with key code 0, as plain text input.
	 */
	static void type(GuiScreen g, String s) {
		for (char c : s.toCharArray()) {
			g.keyTyped(c, 0);
		}
	}

	@Test
	public void writeTagPutsTypedLinesOnHeldTag() {
		ItemStack tag = new ItemStack(RALNOVIKLastVersionItems.ItemDescTag);
		// The server player's slot holds the stack the assertions read. The client slot holds a
		// separate tag used only to open the writing screen, so lines must travel to the server to
		// show up.
		player.field_71071_by.field_70462_a[0] = tag;
		client.field_71071_by.field_70462_a[0] = new ItemStack(RALNOVIKLastVersionItems.ItemDescTag);
		RALNOVIKLastVersionItems.ItemDescTag.func_77659_a(client.func_71045_bC(), mc.field_71441_e, client);
		GuiScreen g = mc.field_71462_r;
		// Points 20 right and 16 down inside a 256 by 96 panel centred on screen, which focuses
		// the first line.
		int x = (g.field_146294_l - 256) / 2 + 20, y = (g.field_146295_m - 96) / 2 + 16;
		g.mouseClicked(x, y, 0);
		// 35 characters fill a line, so the 36th, "b", wraps onto line two. Enter then moves on,
		// and "Yo" lands on line three.
		String full = String.join("", Collections.nCopies(35, "a"));
		type(g, full + "b");
		g.keyTyped('\r', 28);
		type(g, "Yo");
		// Lines already reach the server's tag while the screen is open.
		assertArrayEquals(new String[] {full, "b", "Yo"}, CommonProxy.getInfoOnItem(tag, true));
		// A right click on the first line empties it, and closing the screen sends the lines again
		// with that line blank.
		g.mouseClicked(x, y, 1);
		mc.func_147108_a(null);
		assertArrayEquals(new String[] {"", "b", "Yo"}, CommonProxy.getInfoOnItem(tag, true));
	}

	@Test
	public void siegeStateIsMirroredOnClient() {
		// Each siege message sets one piece of client state; all are checked after the last send.
		new S2CUpdateBattleCapturePointTimer(42).sendTo(player);
		new S2CUpdateBattleFieldBattle(true).sendTo(player);
		new S2CUpdateBattleFieldBattleCapturePointStatus("\u00c9owyn").sendTo(player);
		new S2CUpdateBattleTimer(700).sendTo(player);
		new S2CUpdateGhostBattlePauzeServer(true).sendTo(player);
		new S2CUpdateGhostBattleStarted(true).sendTo(player);
		new S2CUpdateLastCapturePoint(1, 2, 3).sendTo(player);
		assertEquals(42, ClientSiegeEvents.capturePointTimer);
		assertTrue(SiegeEvents.isFieldBattle && SiegeEvents.isBattlePauzedServer && SiegeEvents.isBattleStarted);
		assertEquals("\u00c9owyn", ClientSiegeEvents.capturePointOwner);
		assertEquals(700, ClientSiegeEvents.GlobalWar);
		assertArrayEquals(new int[] {1, 2, 3}, new int[] {ClientSiegeEvents.Capture_X, ClientSiegeEvents.Capture_Y, ClientSiegeEvents.Capture_Z});
	}

	@Test
	public void loginSendsClientStateAndBrews() {
		UUID king = UUID.randomUUID();
		GARBEVEXFactionData rohan = GARBEVEXFactionData.of(LOTRFaction.ROHAN);
		rohan.foodkitweekly = true;
		rohan.leader = king;
		GARBEVEXFactionData.of(LOTRFaction.GONDOR).foodkitweekly = false;
		LOTRItemMug mug = (LOTRItemMug) RALNOVIK.rohanbrew;
		// Clearing the mug's effects shows that logging in refills them.
		mug.brewEffects.clear();
		TerritoryData bree = TerritoryData.of(LOTRTerritory.forName("breeland"));
		bree.OwnedFaction = LOTRFaction.GONDOR;
		GARBEVEXFactionData.of(LOTRFaction.GONDOR).resourcepoints = 33;
		sent.clear();
		EntityPlayerMP syncer = login("Syncer");
		// Login sends one register message. It sends a master message only for Gondor, owner of
		// Bree-land, and food-kit messages only for factions with the weekly flag. It also sends
		// Rohan's leader uuid and fourteen brew updates.
		assertEquals(1, count(S2CUpdatePlayerRegister.class, null));
		assertEquals(1, count(S2CFactionMasterSender.class, LOTRFaction.GONDOR));
		assertEquals(0, count(S2CFactionMasterSender.class, LOTRFaction.BREE) + count(S2CFactionMasterSender.class, LOTRFaction.UTUMNO));
		assertEquals(1, count(S2CUpdateFactionKitFood.class, LOTRFaction.ROHAN));
		assertEquals(0, count(S2CUpdateFactionKitFood.class, LOTRFaction.GONDOR));
		assertEquals(king, lastSent(S2CFactionLeader.class).uuid);
		assertEquals(14, count(S2CFactionBrewsUpdate.class, null));
		assertEquals(Collections.singletonMap("moveSpeed", 40F), mug.brewEffects);
		// The client's copies, held apart from the server's, are filled from what login sent.
		bree.OwnedFaction = null;
		GARBEVEXFactionData.of(LOTRFaction.GONDOR).resourcepoints = 0;
		// Resends the messages recorded for that player. Owner and resource points come back only
		// because they travel in those messages.
		replay(syncer);
		assertSame(LOTRFaction.GONDOR, bree.OwnedFaction);
		assertEquals(33, GARBEVEXFactionData.of(LOTRFaction.GONDOR).resourcepoints);
	}

	@Test
	public void factionCountersBroadcastToAll() {
		GARBEVEXFactionData.of(LOTRFaction.DALE).money = 77;
		sent.clear();
		FactionGuiMethods.NetworkSenderServer();
		// Every counter is sent once per faction to each player in the server's list, e.g. 3
		// players would give three times the faction count.
		int n = LOTRFaction.values().length * server.func_71203_ab().field_72404_b.size();
		for (Class<?> c : new Class<?>[] {S2CFactionMoney.class, S2CFactionResourcePoints.class,
				S2CFactionResourcePointsBought.class, S2CFactionResourcePointsUsed.class}) {
			assertEquals(n, count(c, null));
		}
		// Among the broadcasts, the money message for Dale carries the value 77 set above.
		assertTrue(sent.stream().anyMatch(m -> m instanceof S2CFactionMoney && ((S2CFactionMoney) m).value == 77
				&& ((S2CFactionMoney) m).faction == LOTRFaction.DALE));
	}

	@Test
	public void altarFlagSetsTerritoryShrine() {
		LOTRTerritory gondor = LOTRTerritory.forName("gondor");
		// True marks the territory's shrine and false clears it.
		new S2CTerritoryAltarHidden(gondor, true).sendTo(player);
		assertTrue(TerritoryData.of(gondor).hasShrineBlock);
		new S2CTerritoryAltarHidden(gondor, false).sendTo(player);
		assertFalse(TerritoryData.of(gondor).hasShrineBlock);
	}

	@Test
	public void mapIconClearEmptiesClientLists() {
		// One entry per list makes the clear observable.
		RALNOVIKGuiMapWithTerritory.mapIconsClient.add(new GARBEVEXMapIconsData("a", "b", 5, 1, 2));
		RALNOVIKGuiMapWithTerritory.forodwaithObelisks.add(new ForodwaithObeliskData(1, 0, 0, 0));
		new S2CMapIconsClear().sendTo(player);
		assertTrue(RALNOVIKGuiMapWithTerritory.mapIconsClient.isEmpty());
		assertTrue(RALNOVIKGuiMapWithTerritory.forodwaithObelisks.isEmpty());
	}
}
