/*
 * Drives the territory icon block's screen on a client that runs in the same JVM as the server. A
 * block is placed in both the server world and a separate client world, a right-click on the
 * client opens the screen, and mouse and key events stand in for the user. Adding or updating an
 * icon is checked in the server tile, the server and client icon lists and the client tile.
 * Claiming a territory is checked in resource points, the owner, the status message and a
 * screenshot. Recorded messages are replayed to show the client side is filled from them.
 */
package ralnovik.server.territory;

import static org.junit.Assert.*;
import static ralnovik.test.ModHarness.*;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import garbevex.common.GARBEVEXFactionData;
import lotr.common.fac.LOTRFaction;
import lotr.common.world.LOTRWorldProvider;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayerMP;
import ralnovik.server.GARBEVEXServerData;
import ralnovik.server.icons.block.TileEntityBlockIcon;
import ralnovik.server.territory.gui.RALNOVIKGuiMapWithTerritory;

public class TerritoryBlockGuiTest {
	static Minecraft mc = Minecraft.func_71410_x();
	static Block icon;
	static EntityPlayerMP builder;

	@BeforeClass
	public static void startMod() throws Exception {
		start(Side.CLIENT);
		// The client gets its own world, player and run folder; the player's profile comes from
		// the server login, so both sides name the same user.
		WorldClient w = new WorldClient(new LOTRWorldProvider());
		mc.field_71441_e = w;
		mc.field_71439_g = new EntityClientPlayerMP(mc, w, (builder = login("Builder")).func_146103_bH(), new NetHandlerPlayClient());
		mc.field_71412_D = dir;
		// Looked up in the registry by mod id and name, which works only after start has loaded
		// the mod.
		icon = GameRegistry.findBlock("ralnovik", "territoryicon");
	}

	/** Puts the icon block at x,64,z on both sides and right-clicks it on the client. */
	static TerritoryBlockGui open(int x, int z, LOTRFaction owner, boolean place) {
		// The owner is set first, so the screen that opens sees it.
		TerritoryData.of(LOTRTerritory.getTerritory(x, z)).OwnedFaction = owner;
		// With place false the screen reopens on a block that is already placed, keeping its tile
		// and stored text.
		if (place) {
			world.func_147449_b(x, 64, z, icon);
			mc.field_71441_e.func_147449_b(x, 64, z, icon);
		}
		// The right-click goes to the client world; the cast expects the click to have opened a
		// TerritoryBlockGui as the current screen.
		icon.func_149727_a(mc.field_71441_e, x, 64, z, mc.field_71439_g, 0, 0, 0, 0);
		return (TerritoryBlockGui) mc.field_71462_r;
	}

	static void click(TerritoryBlockGui g, GuiButton b, int dx) {
		// Left-clicks (button 0) dx pixels to the right of the button's top-left corner.
		g.mouseClicked(b.xPosition + dx, b.yPosition, 0);
	}

	static void click(TerritoryBlockGui g, LOTRFaction f) {
		for (GuiButton b : g.iconSelectButtons) {
			// Faction buttons are found by their label, with Neutral standing for null; every
			// matching button is clicked.
			if (b.field_146126_j.equals(f == null ? "Neutral" : f.factionName())) {
				click(g, b, 0);
			}
		}
	}

	/** Focuses the Name (field 0) or Lore (1) box, clears it and types the text. */
	static void write(TerritoryBlockGui g, int field, String text) {
		// The boxes sit at fixed offsets from the close button, 40 pixels to its left. Name is 182
		// pixels up, and Lore is 52 lower: for field 1, -182 + 52 = -130.
		g.mouseClicked(g.close.xPosition - 40, g.close.yPosition - 182 + field * 52, 0);
		g.keyTyped((char) 1, 0);
		g.keyTyped((char) 0, 14);
		for (char c : text.toCharArray()) {
			g.keyTyped(c, 0);
		}
	}

	@Test
	public void addIconUpdatesTileServerIconsAndClients() {
		TerritoryBlockGui g = open(10, 20, LOTRFaction.GONDOR, true);
		// No icon exists yet, so the update button is hidden.
		assertFalse(g.updateicon.field_146125_m);
		write(g, 0, "Keep");
		click(g, g.addicon, 0);
		TileEntityBlockIcon tile = (TileEntityBlockIcon) world.func_147438_o(10, 64, 20);
		assertTrue(tile.existing);
		assertEquals("Keep", tile.name);
		// Lore defaults to "Claimed by" followed by the owner's name.
		assertEquals("Claimed by Gondor", tile.Lore);
		assertEquals(5, tile.iconID);
		// A successful add closes the screen.
		assertNull(mc.field_71462_r);
		assertTrue(GARBEVEXServerData.mapIcons.stream().anyMatch(d -> d.Name.equals("Keep") && d.PosX == 10 && d.PosZ == 20));
		assertTrue(RALNOVIKGuiMapWithTerritory.mapIconsClient.stream().anyMatch(d -> d.Name.equals("Keep") && d.Lore.equals("Claimed by Gondor")));

		TileEntityBlockIcon shown = (TileEntityBlockIcon) mc.field_71441_e.func_147438_o(10, 64, 20);
		assertTrue(shown.existing);
		assertEquals("Keep", shown.name);
		// Reopened without placing, the block now holds an icon, so add is hidden and update is
		// shown.
		g = open(10, 20, LOTRFaction.GONDOR, false);
		assertFalse(g.addicon.field_146125_m);
		write(g, 1, "Gate");
		click(g, g.updateicon, 0);
		assertEquals("Keep", tile.name);
		// Update appends the owner's name to the typed lore, so Gate becomes Gate Gondor, while
		// the name stays Keep.
		assertEquals("Gate Gondor", tile.Lore);
		assertEquals("Gate Gondor", shown.Lore);
		// A stored text longer than the box's default 32 letters is kept whole.
		shown.Lore = "A long story of the keep, well past its first 32 letters";
		g = open(10, 20, LOTRFaction.GONDOR, false);
		click(g, g.updateicon, 0);
		assertEquals("A long story of the keep, well past its first 32 letters Gondor", tile.Lore);
	}

	@Test
	public void emptyFieldRefusesIcon() {
		TerritoryBlockGui g = open(30, 20, LOTRFaction.GONDOR, true);
		// Clearing Lore alone is enough for the add to be refused.
		write(g, 1, "");
		click(g, g.addicon, 0);
		assertEquals("You need to fill in both fields!", TerritoryBlockGui.validmessage);
		// The refused add leaves the screen open and the server tile without an icon.
		assertSame(g, mc.field_71462_r);
		assertFalse(((TileEntityBlockIcon) world.func_147438_o(30, 64, 20)).existing);
	}

	@Test
	public void buyingTerritoryTakesPointsAndScreenshots() {
		// -1000,0 lies in the shire, which starts here with no owner.
		TerritoryBlockGui g = open(-1000, 0, null, true);
		GARBEVEXFactionData rohan = GARBEVEXFactionData.of(LOTRFaction.ROHAN);
		TerritoryData shire = TerritoryData.of(LOTRTerritory.forName("shire"));
		rohan.resourcepoints = 40;
		// buyresource is a static button, clicked 27 pixels in from its left edge before the
		// faction is picked.
		click(g, TerritoryBlockGui.buyresource, 27);
		// Emptied here, so the replay below resends only what the claim sent.
		sent.clear();
		click(g, LOTRFaction.ROHAN);
		assertEquals("You succesfully changed the territory!", TerritoryBlockGui.validmessage);
		assertEquals(LOTRFaction.ROHAN, shire.OwnedFaction);
		// The claim took 25 points, from 40 down to 15.
		assertEquals(15, rohan.resourcepoints);
		// The client's copies, held apart from the server's, are filled from what the claim sent.
		shire.OwnedFaction = null;
		rohan.resourcepoints = 0;
		replay(builder);
		assertEquals(LOTRFaction.ROHAN, shire.OwnedFaction);
		assertEquals(15, rohan.resourcepoints);
		assertEquals(390, TerritoryBlockGui.xMapCoordinates);
		File shot = new File(dir, "screenshots/territoryclaim_2_The_Shire_Rohan_25.png");
		// The screenshot is missing after 18 draws; the 19th draw writes it under the run folder's
		// screenshots.
		for (int i = 0; i < 18; i++) {
			g.func_73863_a(0, 0, 0);
		}
		assertFalse(shot.exists());
		g.func_73863_a(0, 0, 0);
		assertTrue(shot.exists());
	}

	@Test
	public void claimRefusedForOwnerOrPoorFactionAndNeutralClears() {
		// 1000,0 lies in rivendell, which starts owned by Dale.
		TerritoryBlockGui g = open(1000, 0, LOTRFaction.DALE, true);
		TerritoryData data = TerritoryData.of(LOTRTerritory.forName("rivendell"));
		click(g, LOTRFaction.DALE);
		assertEquals("This faction is already owner of this territory!", TerritoryBlockGui.validmessage);
		// Mordor has only 20 points, too few for the claim, so it is refused and neither the owner
		// nor the points change.
		GARBEVEXFactionData.of(LOTRFaction.MORDOR).resourcepoints = 20;
		click(g, TerritoryBlockGui.buyresource, 27);
		click(g, LOTRFaction.MORDOR);
		assertEquals("This faction has not enough resource points!", TerritoryBlockGui.validmessage);
		assertEquals(LOTRFaction.DALE, data.OwnedFaction);
		assertEquals(20, GARBEVEXFactionData.of(LOTRFaction.MORDOR).resourcepoints);
		sent.clear();
		// Picking Neutral clears the owner on the server and the screen's own faction.
		click(g, null);
		assertNull(data.OwnedFaction);
		assertNull(g.faction);
		// Dale is put back by hand so the replay can show that the recorded message carries the
		// cleared owner.
		data.OwnedFaction = LOTRFaction.DALE;
		replay(builder);
		assertNull(data.OwnedFaction);
		// With no owner the icon names Neutral.
		click(g, g.addicon, 0);
		assertEquals("Claimed by Neutral", ((TileEntityBlockIcon) world.func_147438_o(1000, 64, 0)).Lore);
	}
}
