/*
 * Drives the client-side siege screens through the mod's test harness. The harness runs as the
 * client, srv and ghost are logged-in server players, and the client world and player me are built
 * on srv's profile, so messages sent to srv arrive at this client. Every string the font renderer
 * draws goes into drawn, and the tests check it after posting render events. The lists and flags
 * that messages set are static and outlive a test, so reset and the tests' last lines put them
 * back.
 */
package garbevex.client.util;

import static org.junit.Assert.*;
import static ralnovik.test.ModHarness.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.gameevent.TickEvent.Phase;
import cpw.mods.fml.relauncher.Side;
import garbevex.common.GARBEVEXPlayerData;
import garbevex.common.network.siege.*;
import garbevex.common.network.skills.S2CTitlelevelup;
import lotr.common.world.LOTRWorldProvider;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.WorldSettings.GameType;
import net.minecraftforge.client.event.RenderBlockOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class ClientSiegeTest {
	static Minecraft mc;
	static EntityClientPlayerMP me;
	static EntityPlayerMP srv, ghost;
	static final List<String> drawn = new ArrayList<>();

	@BeforeClass
	public static void startClient() throws Exception {
		start(Side.CLIENT);
		srv = login("Cli");
		ghost = login("Ghost");
		mc = Minecraft.func_71410_x();
		mc.field_71441_e = new WorldClient(new LOTRWorldProvider());
		me = mc.field_71439_g = new EntityClientPlayerMP(mc, mc.field_71441_e, srv.func_146103_bH(), new NetHandlerPlayClient());
		mc.field_71466_p.drawListener = drawn::add;
	}

	@Before
	public void reset() {
		// Clears what one test can leave behind: staff rights, key 66 held, the tick value on me,
		// the drawn text, and the participant list, which an empty message empties.
		GARBEVEXPlayerData.of(me).staff = false;
		Keyboard.setKeyDown(66, false);
		me.field_70173_aa = 0;
		list(new S2CUpdateGhostPlayersParticipate());
		drawn.clear();
	}

	static void list(S2CUpdateGhostPlayersParticipate m, EntityPlayer... p) {
		m.with(Arrays.asList(p)).sendTo(srv);
	}

	static boolean post(Event e) {
		return MinecraftForge.EVENT_BUS.post(e);
	}

	static boolean fml(Event e) {
		return FMLCommonHandler.instance().bus().post(e);
	}

	/**
	 * Posts the post-render overlay for a full 854 by 480 screen and returns what it drew; drawn
	 * is shared, so an earlier result changes when this runs again.
	 */
	static List<String> overlay() {
		drawn.clear();
		post(new RenderGameOverlayEvent.Post(0, new ScaledResolution(mc, 854, 480), RenderGameOverlayEvent.ElementType.ALL));
		return drawn;
	}

	/** The everyday title shows for everyone, the siege title for fighters, both for their ticks. */
	@Test
	public void titlesShowForTheirTicks() {
		new S2CTitlelevelup(1, "Hello", 5).sendTo(srv);
		new S2CTitlePauze(1, "Resume", 5).sendTo(srv);
		// Before srv takes part, only the everyday title is drawn.
		assertTrue(overlay().contains("Hello") && !drawn.contains("Resume"));
		list(new S2CUpdateGhostPlayersParticipate(), srv);
		assertTrue(overlay().contains("Resume"));
		fml(new TickEvent.ClientTickEvent(Phase.END));
		// One client tick later the everyday title is still there; after a second tick both titles
		// are gone.
		assertTrue(overlay().contains("Hello"));
		fml(new TickEvent.ClientTickEvent(Phase.END));
		assertFalse(overlay().contains("Hello") || drawn.contains("Resume"));
	}

	/** Pause notice and army lists for fighters and staff; dead players are not rendered. */
	@Test
	public void pauseNoticeArmyListsAndHiddenDead() {
		new S2CUpdateGhostBattleActive(true).sendTo(srv);
		new S2CUpdateBattlePauze(true).sendTo(srv);
		new S2CUpdateGhostPlayersGood().with(Arrays.asList(srv)).sendTo(srv);
		new S2CUpdateGhostPlayersEvil().with(Arrays.asList(ghost)).sendTo(srv);
		new S2CUpdateGhostPlayersDeads().with(Arrays.asList(ghost)).sendTo(srv);
		Keyboard.setKeyDown(66, true);
		// With the key held but srv not taking part, neither the pause notice nor the army list is
		// drawn.
		assertFalse(overlay().contains("The current siege is paused") || drawn.contains("Evil"));
		list(new S2CUpdateGhostPlayersParticipate(), srv);
		assertTrue(overlay().contains("The current siege is paused") && drawn.contains("Evil"));
		assertTrue(drawn.stream().anyMatch(s -> s.endsWith("Ghost")));
		// A post that returns true means the render was cancelled: the player built on ghost's
		// profile is on the dead list and is hidden, while me is still drawn.
		assertTrue(post(new RenderPlayerEvent.Pre(new EntityPlayer(mc.field_71441_e, ghost.func_146103_bH()))));
		assertFalse(post(new RenderPlayerEvent.Pre(me)));
		list(new S2CUpdateGhostPlayersParticipate());
		// Staff see the army list without taking part; the pause is lifted afterwards so that it
		// does not reach later tests.
		GARBEVEXPlayerData.of(me).staff = true;
		assertTrue(overlay().contains("Evil"));
		new S2CUpdateBattlePauze(false).sendTo(srv);
	}

	/** Client adventure players fly with noclip, without block overlay. */
	@Test
	public void adventureClientPlayerSpectates() {
		mc.field_71442_b.setGameType(GameType.ADVENTURE);
		me.field_71075_bZ.field_75100_b = true;
		fml(new TickEvent.PlayerTickEvent(Side.CLIENT, Phase.END, me));
		assertTrue(me.field_70145_X && me.field_71075_bZ.field_75101_c);
		assertTrue(post(new RenderBlockOverlayEvent(me)));
		assertTrue(overlay().contains("You are in spectate mode"));
		// mc's controller and me are shared by every test, so survival is set back on both.
		mc.field_71442_b.setGameType(GameType.SURVIVAL);
		me.func_71033_a(GameType.SURVIVAL);
	}

	static List<String> compass() {
		drawn.clear();
		fml(new TickEvent.RenderTickEvent(Phase.END, 0));
		return drawn;
	}

	/** Fighters count the siege timer and see it, with the capture point in field battles. */
	@Test
	public void siegeTimerAndCapturePointForFighters() {
		new S2CUpdateGhostBattleActive(true).sendTo(srv);
		new S2CUpdateGhostBattleStarted(true).sendTo(srv);
		new S2CUpdateBattleFieldBattle(true).sendTo(srv);
		// 3724 seconds is 1 h 2 min 4 s; one counted tick makes it 3725, drawn as 01:02:05, and 65
		// shows as 00:01:05.
		new S2CUpdateBattleTimer(3724).sendTo(srv);
		new S2CUpdateBattleCapturePointTimer(65).sendTo(srv);
		new S2CUpdateLastCapturePoint(1, 2, 3).sendTo(srv);
		fml(new TickEvent.ClientTickEvent(Phase.END));
		// Ticks before srv takes part do not move the timer.
		assertEquals(3724, ClientSiegeEvents.GlobalWar);
		assertFalse(compass().stream().anyMatch(s -> s.startsWith("Siege timer")));
		list(new S2CUpdateGhostPlayersParticipate(), srv);
		fml(new TickEvent.ClientTickEvent(Phase.END));
		assertEquals(3725, ClientSiegeEvents.GlobalWar);
		assertTrue(compass().contains("Siege timer: 01:02:05"));
		assertTrue(drawn.contains("Capture Point: " + EnumChatFormatting.BOLD + "00:01:05"));
		assertTrue(drawn.contains("Capturepoint loc: X:1 Y:2 Z: 3"));
		me.field_70173_aa = 1;
		fml(new TickEvent.ClientTickEvent(Phase.END));
		me.field_70173_aa = 20;
		new S2CUpdateGhostBattlePauzeServer(true).sendTo(srv);
		fml(new TickEvent.ClientTickEvent(Phase.END));
		// Neither the tick with me.field_70173_aa at 1 nor the one at 20 after the server pause
		// moves the timer off 3725.
		assertEquals(3725, ClientSiegeEvents.GlobalWar);
	}
}
