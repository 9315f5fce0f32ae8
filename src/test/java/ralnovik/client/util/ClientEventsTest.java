/*
 * Exercises the mod's client-side event handlers by posting Forge and FML events or opening
 * screens, then checking drawn text, tooltip lists, the current screen or static flags. Setup
 * starts the harness on the client side once. It then installs a Middle-earth client world and a
 * client player into the Minecraft singleton, and routes every string the font renderer draws into
 * a shared list. The singleton, world and list are static and shared by every test. So tests clear
 * the list before posting a draw event, and they put back the world, key states, settings flag and
 * running flag they change.
 */
package ralnovik.client.util;

import static org.junit.Assert.*;
import static ralnovik.test.ModHarness.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import cpw.mods.fml.client.GuiModList;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import lotr.client.gui.LOTRGuiDownloadTerrain;
import lotr.client.gui.LOTRGuiMainMenu;
import lotr.client.gui.LOTRGuiMap;
import lotr.common.LOTRAchievement;
import lotr.common.LOTRLevelData;
import lotr.common.LOTRMod;
import lotr.common.fac.LOTRFaction;
import lotr.common.world.LOTRWorldProvider;
import lotr.common.world.map.LOTRWaypoint;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.GuiConnecting;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.item.*;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import ralnovik.client.CommonProxy;
import ralnovik.client.util.handler.RALNOVIKGuiMainMenu;
import ralnovik.common.RALNOVIKAchievement;
import ralnovik.common.RALNOVIKQuestAchievement;
import ralnovik.common.blocks.plant.PlantDataHolderCore;
import ralnovik.common.blocks.quest.*;
import ralnovik.common.items.RALNOVIKItems;
import ralnovik.common.map.util.RALNOVIKWaypoints;
import ralnovik.server.territory.LOTRTerritory;
import ralnovik.server.territory.TerritoryData;

public class ClientEventsTest {
	/**
	 * The one Minecraft instance. Its current world, player and screen fields are reassigned by
	 * setup and by several tests.
	 */
	static Minecraft mc = Minecraft.func_71410_x();
	static EntityClientPlayerMP client;
	static WorldClient world;
	/**
	 * Receives each string passed to the font renderer, in draw order, so assertions can compare
	 * exact line sequences.
	 */
	static List<String> drawn = new ArrayList<>();

	@BeforeClass
	public static void startMod() throws Exception {
		start(Side.CLIENT);
		// The chained assignment keeps the static world and the game's current world the same
		// object, which tests rely on when they swap the world out and restore it.
		mc.field_71441_e = world = new WorldClient(new LOTRWorldProvider());
		// The client player reuses the profile of a player logged in on the server as "Viewer".
		mc.field_71439_g = client = new EntityClientPlayerMP(mc, world, login("Viewer").func_146103_bH(), new NetHandlerPlayClient());
		mc.field_71466_p.drawListener = drawn::add;
	}

	/**
	 * Builds a fresh stack and optionally writes extra lines onto it with the false flag. It seeds
	 * the tooltip with "Name" and "end" so tests can see where handlers insert lines. For example,
	 * extras "a", "b" come back as Name, a, b, end.
	 */
	static List<String> tooltip(Item item, String... extra) {
		ItemStack s = new ItemStack(item);
		if (extra.length > 0) {
			CommonProxy.setInfoOnItem(s, false, extra);
		}
		List<String> tip = new ArrayList<>(Arrays.asList("Name", "end"));
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(s, client, tip, false));
		return tip;
	}

	/**
	 * Clicks, at its top-left corner, every button whose id matches. It returns whatever screen is
	 * current afterwards, which is the newly opened screen if the click changed it. With no match,
	 * the current screen comes back unchanged.
	 */
	static GuiScreen click(GuiScreen s, int id) {
		for (GuiButton b : s.field_146292_n) {
			if (b.field_146127_k == id) {
				s.mouseClicked(b.xPosition, b.yPosition, 0);
			}
		}
		return mc.field_71462_r;
	}

	static void tick(TickEvent.Phase phase) {
		FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(phase));
	}

	/**
	 * The route is a private static field, so it is read by reflection with a null receiver.
	 */
	static Object route() throws Exception {
		Field f = LOTRGuiMainMenu.class.getDeclaredField("waypointRoute");
		f.setAccessible(true);
		return f.get(null);
	}

	@Test
	public void compassShowsSeasonTerritoryAndOwner() {
		mc.field_71462_r = null;
		// Gives Bree-land an owner so the compass draws a third, ownership line.
		TerritoryData.of(LOTRTerritory.forName("breeland")).OwnedFaction = LOTRFaction.GONDOR;
		// At x 5 the player stands in Bree-land and three lines are drawn. At x 1000 the territory
		// is Rivendell, which has no owner set here, so only season and name appear.
		client.field_70165_t = 5;
		drawn.clear();
		FMLCommonHandler.instance().bus().post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0));
		assertEquals(Arrays.asList("Spring", "Bree-land", "Claimed by: Gondor"), drawn);
		client.field_70165_t = 1000;
		drawn.clear();
		FMLCommonHandler.instance().bus().post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0));
		assertEquals(Arrays.asList("Spring", "Rivendell"), drawn);
	}

	@Test
	public void advancedTooltipLinesFollowName() {
		// Extra info lines are inserted directly after the name line, ahead of the remaining
		// tooltip lines.
		assertEquals(Arrays.asList("Name", "a", "b", "end"), tooltip(new Item(), "a", "b"));
	}

	@Test
	public void tooltipsWarnPvpSeasonAndQuest() {
		String bold = EnumChatFormatting.BOLD + "";
		// Warnings are appended after the two seeded lines, so index 2 holds the first added line.
		assertEquals(EnumChatFormatting.DARK_RED + bold + "Not allowed in PVP!", tooltip(LOTRMod.helmetMithril).get(2));
		Item seed = new ItemSeedFood(1, 1F), food = new ItemFood(1, 1F, false);
		Block crop = new Block(Material.field_151576_e);
		// The seed is registered without a crop block and warns by its own item. The food is
		// registered with a crop block, so the warning shows on the crop's item instead and the
		// food's tooltip keeps its two lines.
		PlantDataHolderCore.PlantDataHolderMap.add(new PlantDataHolderCore.PlantDataHolder(seed, null, "Autumn"));
		PlantDataHolderCore.PlantDataHolderMap.add(new PlantDataHolderCore.PlantDataHolder(food, crop, "Winter"));
		String w = EnumChatFormatting.WHITE + "";
		assertEquals(w + "This crop only grows in " + bold + "Autumn" + w + "!", tooltip(seed).get(2));
		assertEquals(2, tooltip(food).size());
		assertTrue(tooltip(Item.func_150898_a(crop)).get(2).contains("Winter"));
		// The quest item gets three added lines, at indices 2 through 4.
		assertEquals(Arrays.asList(EnumChatFormatting.DARK_RED + bold + "Part of the Bree Quest!", "This item is needed for the",
				"next part of the quest!"), tooltip(RALNOVIKItems.strangemap).subList(2, 5));
	}

	@Test
	public void mainMenuIsReplacedAndButtonsAct() {
		// A LOTR main menu is left alone; only the plain vanilla menu is swapped for the mod's
		// menu.
		mc.func_147108_a(new LOTRGuiMainMenu());
		assertEquals(LOTRGuiMainMenu.class, mc.field_71462_r.getClass());
		mc.func_147108_a(new GuiMainMenu());
		GuiScreen menu = mc.field_71462_r;
		assertTrue(menu instanceof RALNOVIKGuiMainMenu);
		// The two 1x1 buttons sit at different heights so clicking one never also hits the other.
		menu.field_146292_n.add(new GuiButton(11, 0, 0, 1, 1, ""));
		menu.field_146292_n.add(new GuiButton(12, 0, 1, 1, 1, ""));
		assertTrue(click(menu, 0) instanceof GuiOptions);
		assertTrue(click(menu, 5) instanceof GuiLanguage);
		assertTrue(click(menu, 1) instanceof GuiSelectWorld);
		assertTrue(click(menu, 2) instanceof GuiMultiplayer);
		GuiConnecting c = (GuiConnecting) click(menu, 14);
		assertEquals("play.server.example:25750", c.host + ":" + c.port);
		assertTrue(click(menu, 6) instanceof GuiModList);
		// With no save present, button 12 opens the mod list. Once a world named Demo_World
		// exists, it instead asks for confirmation with a prompt of id 12, and button 11 launches
		// that world.
		assertTrue(click(menu, 12) instanceof GuiModList);
		mc.saves.put("Demo_World", new WorldInfo("Demo_World"));
		assertEquals(12, ((GuiYesNo) click(menu, 12)).id);
		click(menu, 11);
		assertEquals("Demo_World", mc.launchedWorldFolder);
		click(menu, 4);
		// Button 4 stops the game. The running flag is reset so later tests still see a live
		// client.
		assertFalse(mc.running);
		mc.running = true;
	}

	@Test
	public void downloadScreenSwappedOnlyInMiddleEarth() {
		mc.func_147108_a(new GuiDownloadTerrain());
		assertSame(client.field_71174_a, ((LOTRGuiDownloadTerrain) mc.field_71462_r).netHandler);
		// With a plain world provider the vanilla terrain screen must stay. The Middle-earth world
		// is restored before asserting, so a failure cannot leave the wrong world for other tests.
		mc.field_71441_e = new WorldClient(new WorldProvider());
		mc.func_147108_a(new GuiDownloadTerrain());
		mc.field_71441_e = world;
		assertEquals(GuiDownloadTerrain.class, mc.field_71462_r.getClass());
	}

	@Test
	public void menuRouteIsReplacedAtStart() throws Exception {
		// After startup the menu's static route holds the mod's sea waypoint followed by Erebor.
		assertEquals(Arrays.asList(RALNOVIKWaypoints.angmarcitysea, LOTRWaypoint.EREBOR), route());
	}

	@Test
	public void mapHelperDrawsAndCopiesCoordinates() throws Exception {
		LOTRGuiMap map = new LOTRGuiMap();
		for (String n : new String[] {"mouseXCoord", "mouseZCoord"}) {
			Field f = LOTRGuiMap.class.getDeclaredField(n);
			f.setAccessible(true);
			// Sets the map's private mouse coordinates to x 1000 and z -500.
			f.set(map, n.contains("X") ? 1000 : -500);
		}
		// Expected text is a Java int-array fragment of the map coordinates, with a trailing comma
		// and space.
		String s = "new int[]{" + LOTRWaypoint.worldToMapX(1000) + ", " + LOTRWaypoint.worldToMapZ(-500) + "}, ";
		mc.field_71474_y.field_74330_P = true;
		drawn.clear();
		// Empties the clipboard so the later check proves the helper left it untouched.
		GuiScreen.func_146275_d("");
		MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Post(map, 0, 0, 0));
		// With only the settings flag set and no key held, nothing is drawn.
		assertTrue(drawn.isEmpty());
		Keyboard.setKeyDown(61, true);
		MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Post(map, 0, 0, 0));
		// With key 61 held, the coordinate text is the third drawn line. Copying needs key 11 held
		// as well.
		assertEquals(s, drawn.get(2));
		assertEquals("", GuiScreen.getClipboardString());
		Keyboard.setKeyDown(11, true);
		MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Post(map, 0, 0, 0));
		assertEquals(s, GuiScreen.getClipboardString());
		// Keys and the settings flag are reset so other tests start from a neutral input state.
		Keyboard.setKeyDown(11, false);
		Keyboard.setKeyDown(61, false);
		mc.field_71474_y.field_74330_P = false;
	}

	@Test
	public void questBlocksPassOnEndTicksWithWorld() {
		LOTRLevelData.getData(client).addAchievement(RALNOVIKAchievement.questBree);
		// A start tick sets nothing. An end tick with no world loaded leaves the Bree flag false,
		// and only an end tick with a world sets the flags.
		tick(TickEvent.Phase.START);
		mc.field_71441_e = null;
		tick(TickEvent.Phase.END);
		assertFalse(RALNOVIKQuestBlockBree.playerPass);
		mc.field_71441_e = world;
		tick(TickEvent.Phase.END);
		assertTrue(RALNOVIKQuestBlockBree.playerPass && RALNOVIKQuestBlockStairBree.playerPass && RALNOVIKQuestBlockFireBree.playerPass);
		// Only the Bree variants pass; the generic quest block and stair flags stay false.
		assertFalse(RALNOVIKQuestBlock.playerPass || RALNOVIKQuestBlockStair.playerPass);
	}

	@Test
	public void newQuestAchievementReloadsRenderersOnce() {
		int before = mc.field_71438_f.reloadCount;
		// A plain achievement causes no reload on its end tick. The quest achievement waits for
		// the next end tick (a start tick does not count) and reloads once; a second end tick does
		// not reload again.
		LOTRLevelData.getData(client).addAchievement(new LOTRAchievement(LOTRAchievement.Category.GENERAL, 3998, null, "plain"));
		tick(TickEvent.Phase.END);
		LOTRLevelData.getData(client).addAchievement(new RALNOVIKQuestAchievement(LOTRAchievement.Category.GENERAL, 3999, null, "q"));
		tick(TickEvent.Phase.START);
		assertEquals(before, mc.field_71438_f.reloadCount);
		tick(TickEvent.Phase.END);
		tick(TickEvent.Phase.END);
		assertEquals(before + 1, mc.field_71438_f.reloadCount);
	}
}
