/*
 * A screen for a TileEntityBlockIcon. It finds the territory under the tile and shows name and
 * lore fields, one button per FactionColors entry plus Neutral, a cost slider and a small map
 * around the tile. Add or Update sends the name and the lore, with the faction name appended, to
 * the server, then closes the screen. A faction button checks the faction's resource points
 * against the slider, sends a territory update, enlarges the map through static offsets and starts
 * a countdown. The drawing code counts it down and takes a claim screenshot near its end. Much of
 * this state is static, so it is shared across instances.
 */
package ralnovik.server.territory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lotr.client.gui.LOTRGuiMap;
import lotr.common.fac.LOTRFaction;
import lotr.common.world.map.LOTRWaypoint;

import garbevex.client.gui.GARBEVEXButtonSlider;
import garbevex.client.gui.GARBEVEXGuiHelper;
import garbevex.common.GARBEVEXFactionData;

import ralnovik.client.util.handler.FactionColors;
import ralnovik.server.icons.EnumMapIcons;
import ralnovik.server.icons.block.TileEntityBlockIcon;
import ralnovik.server.image.ScreenshotHandler;
import ralnovik.server.packet.C2STerritoryUpdate;
import ralnovik.server.packet.C2SUpdateMapblock;
import ralnovik.server.territory.gui.RALNOVIKGuiTerritoryMapResourcePointCalculate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class TerritoryBlockGui extends GuiScreen {
	public TileEntityBlockIcon iconEntity;
	private GuiTextField Name;
	private GuiTextField Lore;
	protected GuiButton addicon;
	protected GuiButton close;

	/**
	 * The slider is static, so drawing and click handling read the cost from the slider made by
	 * the most recent layout.
	 */
	protected static GARBEVEXButtonSlider buyresource;

	/**
	 * A shared status line. Each layout clears it, and while set it is drawn in red.
	 */
	public static String validmessage = null;
	public static final ResourceLocation FACTION_LIST = new ResourceLocation("ralnovik",
			"gui/faction/faction_list.png");
		
	public static final ResourceLocation FACTION_LISTBOOK = new ResourceLocation("ralnovik",
			"gui/faction/faction_listbook.png");
	/**
	 * Background size in pixels. The halves centre the layout; on a 480-wide screen the panel's
	 * left edge is 240 − 64 = 176.
	 */
	public static final int backgroundWidth = 128;
	public static final int backgroundWidthHalf = backgroundWidth / 2;
	public static final int backgroundHeight = 188;
	public static final int backgroundHeightHalf = backgroundHeight / 2;

	protected List<GuiButton> iconSelectButtons = new ArrayList<>();
	/**
	 * Holds only faction buttons, keyed to their IDs. The click handler finds the clicked button
	 * here and then matches its label against faction names.
	 */
	protected Map<GuiButton, Integer> buttonIntegerMap = new java.util.HashMap<>();
	private RALNOVIKGuiTerritoryMapResourcePointCalculate mapDrawGui;
	private int pageMapSize;
	public LOTRFaction faction;
	protected GuiButton updateicon;
	public TerritoryData TerritoryDataValue;
	/**
	 * Looks the territory up from the tile's x and z. The faction starts as the territory's owner,
	 * or stays null, shown as Neutral, when there is no owner.
	 */
	public TerritoryBlockGui(TileEntityBlockIcon entity) {
		pageMapSize = 80;

		this.iconEntity = entity;

		LOTRTerritory territory = LOTRTerritory.getTerritory(iconEntity.field_145851_c, iconEntity.field_145849_e);
		TerritoryData data = TerritoryData.of(territory);

		if (data.OwnedFaction != null) {
			faction = data.OwnedFaction;
		}
		
		TerritoryDataValue = data;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		this.mapDrawGui = new RALNOVIKGuiTerritoryMapResourcePointCalculate(null);

		// A new layout (e.g. after a resize) numbers its buttons afresh, so none reaches ID 40.
		iconSelectButtons.clear();
		buttonIntegerMap.clear();
		buttonID = 0;
		int left = this.field_146294_l / 2;
		int top = this.field_146295_m / 2 + 10;
		int i = left - backgroundWidthHalf;
		int j = top - backgroundHeightHalf;

		field_146292_n.clear();
		// IDs 0 to 3 go to close, add, update and the slider in that order, so faction buttons are
		// numbered from 4.
		field_146292_n.add(this.close = new GuiButton(buttonID++, i + 100, j + 190, 100, 20, "close!"));
		field_146292_n.add(this.addicon = new GuiButton(buttonID++, i, j + 190, 80, 20, "Add Icon!"));
		field_146292_n.add(this.updateicon = new GuiButton(buttonID++, i, j + 190, 80, 20, "Update Icon!"));
	
		// Add and Update share one position, so one of them is always hidden: Update for an
		// existing tile, Add otherwise.
		if (iconEntity.existing) {
			this.addicon.field_146125_m = false;
		} else {
			this.updateicon.field_146125_m = false;
		}
	
		this.Name = new GuiTextField(this.field_146289_q, i + 55, j + 5, 80, 16);
		this.Lore = new GuiTextField(this.field_146289_q, i + 30, j + 50, 200, 100);
		// Raised before the stored lore is put in, so that none of it is cut off.
		this.Lore.func_146203_f(10000);

		validmessage = null;

		field_146292_n.add(buyresource = new GARBEVEXButtonSlider(buttonID++, i - 20, j + 20, 100, 20, "Select here"));
			// A stored name that contains "name" anywhere counts as unset and is replaced by the
			// CLAIMBUILD default. Lore is handled the same way with "lore".
			if (iconEntity.name.contains("name")) {
				this.Name.func_146180_a(
							EnumMapIcons.CLAIMBUILD.name);
			} else {
				this.Name.func_146180_a(iconEntity.name);
			}
			if (iconEntity.Lore.contains("lore")) {
				this.Lore.func_146180_a(
						EnumMapIcons.CLAIMBUILD.lore);
	
			} else {
				this.Lore.func_146180_a(iconEntity.Lore);
			}

		// Faction buttons run down in columns of eight, 25 pixels apart, the first at height j −
		// 11. After the eighth, the next column starts 50 pixels to the right, so the ninth button
		// sits at x = i − 75, height j − 11.
		int Y = j + 14;
		int X = i - 125;
		int whenNext = 0;

		for (FactionColors fac : FactionColors.values()) {
			GuiButton button = new GuiButton(buttonID, X, Y - 25, 30, 20, fac.fac.factionName());
			iconSelectButtons.add(button);
			Y += 25;

			buttonIntegerMap.put(button, buttonID);

			whenNext++;
			buttonID++;

			if (whenNext == 8) {
				X += 50;
				Y = j + 14;
				whenNext = 0;
			}
		}
		
		// Neutral takes the next grid slot and the fixed ID 40, which the click handler checks
		// directly. It is not added to buttonIntegerMap.
		iconSelectButtons.add(new GuiButton(40, X, Y -25, 30, 20, "Neutral"));
		field_146292_n.addAll(iconSelectButtons);
		// Every layout clears the static selection and resets the tile's icon ID to 0.
		selectedFaction = null;
		iconEntity.iconID = 0;
	}

	@Override
	public void func_146280_a(Minecraft mc, int i, int j) {
		super.func_146280_a(mc, i, j);
		// Passes the same game and size arguments on to the embedded map screen.
		this.mapDrawGui.func_146280_a(mc, i, j);
	}

	@Override
	public void func_73863_a(int i, int j, float f) {
		this.func_146276_q_();
		int left = this.field_146294_l / 2;
		int top = this.field_146295_m / 2;
		int X = left - backgroundWidthHalf;
		int Y = top - backgroundHeightHalf;

		field_146297_k.field_71446_o.func_110577_a(FACTION_LIST);

		this.func_73729_b(X - 140, Y - 60, 0, 0, 428, 313);

		field_146297_k.field_71446_o.func_110577_a(FACTION_LISTBOOK);

		this.func_73729_b(X - 140, Y - 67, 0, 0, 243, 248);
		this.func_73729_b(X + 73, Y - 67, 40, 0, 216, 248);
		this.func_73729_b(X - 140, Y + 44, 0, 40, 243, 216);
		this.func_73729_b(X + 73, Y + 44, 40, 40, 216, 216);
			GARBEVEXGuiHelper.drawHalfSizeString("Name", left - 32, top - 75, this.field_146289_q, -1);
		
			GARBEVEXGuiHelper.drawHalfSizeString("Lore", left - 32, top - 54, this.field_146289_q, -1);
		
		
		this.Name.func_146194_f();
		this.Lore.func_146194_f();

		this.Lore.func_146203_f(10000);

		if (validmessage != null) {
			func_73732_a(this.field_146289_q, validmessage, X + 95, Y + 180, 16711680);
		}

		if (faction != null) {
			func_73732_a(this.field_146289_q, "Selected Faction: " + faction.factionName(), X + 30,
					Y - 20, 16711680);
		} else {
			func_73732_a(this.field_146289_q, "Selected Faction: Neutral", X + 30,
					Y - 20, 16711680);
		}

		func_73732_a(this.field_146289_q, "Faction:", X - 85, Y - 10, 16711680);
		super.func_73863_a(i, j, f);

		// The map is centred on the tile's map position. With pageMapSize 80 and mapR 20, zoom =
		// 80 / 60 ≈ 1.33 and zoomExp = log2(1.33) ≈ 0.415.
		int mapX = LOTRWaypoint.worldToMapX(this.iconEntity.field_145851_c);
		int mapY = LOTRWaypoint.worldToMapZ(this.iconEntity.field_145849_e);
		int mapR = 20;
		// The bounds come from the static offsets. A successful claim moves xMin from X + 135 to X
		// − 170 and widens xMax from xMin + 145 to xMin + 470; yMax grows from yMin + 90 to yMin +
		// 250.
		int xMin = X + xMapCoordinatesLoc;
		int xMax = xMin + this.pageMapSize + xMapCoordinates;
		int yMin = Y - YMapCoordinatesLoc;
		int yMax = yMin + this.pageMapSize + YMapCoordinates;
	
		float zoom = (float) this.pageMapSize / (float) (mapR * 3);
		float zoomExp = (float) Math.log(zoom) / (float) Math.log(2.0D);
		this.mapDrawGui.setFakeMapProperties(mapX, mapY, zoom, zoomExp, zoom);
		int[] statics = LOTRGuiMap.setFakeStaticProperties(this.pageMapSize, this.pageMapSize, xMin, xMax, yMin, yMax);
		float mapAlpha = 2.0F;
		this.mapDrawGui.renderMapAndOverlay(true, mapAlpha, true);
		RALNOVIKGuiTerritoryMapResourcePointCalculate.setFakeStaticProperties(statics[0], statics[1], statics[2],
				statics[3], statics[4], statics[5]);
	
		// Counts down once per drawn frame. Set to 20 by a claim, it reaches 1 on the 19th draw
		// and fires the single screenshot. The next draw takes it to 0, where it stays. A null
		// faction is reported as UNALIGNED.
		if (screenmaketime != 0) {
			screenmaketime--;
		}
	
		if (screenmaketime == 1) {
			if (faction == null) {
				ScreenshotHandler.processScreenshotTerritoryClaim(null, buyresource.getSliderValue(),
						LOTRFaction.UNALIGNED, TerritoryDataValue.parent.getBiomeDisplayName(), TerritoryDataValue.parent.TerritoryID);
			} else {
				ScreenshotHandler.processScreenshotTerritoryClaim(null, buyresource.getSliderValue(),
						faction, TerritoryDataValue.parent.getBiomeDisplayName(), TerritoryDataValue.parent.TerritoryID);
			}
		}
	
	}

	/**
	 * These are static and this class never resets them, so the enlarged map layout and the
	 * countdown carry over to later screens.
	 */
	public static int screenmaketime = 0;
	public static int xMapCoordinates = 65;
	public static int YMapCoordinates = 10;
	public static int xMapCoordinatesLoc = 135;
	public static int YMapCoordinatesLoc = 30;

	@Override
	public boolean func_73868_f() {
		// Returning false keeps the game running while this screen is open.
		return false;
	}

	public static FactionColors selectedFaction;

	public int buttonID = 0;

	@Override
	protected void func_146284_a(GuiButton button) {
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		String playername = player.getDisplayName();
		
		// Add and Update send the same message: the name, the lore followed by a space and the
		// faction name (or "Neutral"), and 5. The screen then closes. If either field is empty,
		// only the warning is set.
		if (button == this.addicon) {
			if (Name.func_146179_b().isEmpty() || Lore.func_146179_b().isEmpty()) {
				validmessage = "You need to fill in both fields!";
				
			} else {
				if (Name.func_146179_b() != null || Lore.func_146179_b() != null || selectedFaction !=null ) {
	
					C2SUpdateMapblock packetName = new C2SUpdateMapblock(iconEntity.field_145851_c,
							iconEntity.field_145848_d, 
							iconEntity.field_145849_e,
							Name.func_146179_b(), Lore.func_146179_b()+" "+(faction == null ? "Neutral" : faction.factionName()), 5);
					packetName.sendToServer();
					this.field_146297_k.field_71439_g.func_71053_j();
					
				}
			}
	
		}
		if (button == this.updateicon) {
			if (Name.func_146179_b().isEmpty() || Lore.func_146179_b().isEmpty()) {
				validmessage = "You need to fill in both fields!";
				
			} else {
				if (Name.func_146179_b() != null || Lore.func_146179_b() != null || selectedFaction !=null ) {
	
					C2SUpdateMapblock packetName = new C2SUpdateMapblock(iconEntity.field_145851_c,
							iconEntity.field_145848_d, 
							iconEntity.field_145849_e,
							Name.func_146179_b(), Lore.func_146179_b()+" "+(faction == null ? "Neutral" : faction.factionName()), 5);
					packetName.sendToServer();
					this.field_146297_k.field_71439_g.func_71053_j();
				}
			}
	
		}
		if (button == this.close) {
			this.field_146297_k.field_71439_g.func_71053_j();
		}
		// ID 40 is Neutral. It clears the selection and sends an update with no faction and a cost
		// of 0, with no resource check. Any other button goes through the map lookup; close, add,
		// update and the slider are not in the map, so they match nothing there.
		if (button.field_146127_k == 40) {
			this.Name.func_146180_a("Neutral");
			selectedFaction = null;
			faction = null;
			new C2STerritoryUpdate(null, this.TerritoryDataValue.parent, 0).sendToServer();
		} else {
			for (Map.Entry<GuiButton, Integer> entry : buttonIntegerMap.entrySet()) {
				GuiButton mapButton = entry.getKey();
				Integer mapButtonInteger = entry.getValue();
				if (mapButtonInteger == button.field_146127_k) {
		
					for (FactionColors fac : FactionColors.values()) {
						// The clicked button's label is compared with every faction name to
						// recover its faction. Picking the current owner only sets a warning.
						if (fac.fac.factionName().equals(mapButton.field_146126_j)) {
							if (fac.fac == faction) {
								validmessage = "This faction is already owner of this territory!";
							} else {
								GARBEVEXFactionData data = GARBEVEXFactionData.of(fac.fac);
								int cost = buyresource.getSliderValue();
								// The faction must hold at least the slider's cost: 30 points
								// against a cost of 30 passes, 29 fails. On success the map
								// offsets switch to the large layout and the screenshot countdown
								// starts at 20.
								if (data.resourcepoints >= cost) {
									selectedFaction = fac;
									this.Name.func_146180_a(fac.fac.factionName());
									faction = fac.fac;
									new C2STerritoryUpdate(faction, this.TerritoryDataValue.parent, buyresource.getSliderValue())
											.sendToServer();
									validmessage = "You succesfully changed the territory!";
									xMapCoordinates = 390;
									YMapCoordinates = 170;
									xMapCoordinatesLoc = -170;
									YMapCoordinatesLoc = 30;
									screenmaketime = 20;
								} else {
									validmessage = "This faction has not enough resource points!";
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	protected void func_73869_a(char c, int i) {
		// Name gets the key first, then Lore. Only a key that neither field takes reaches the base
		// screen, so keys such as Escape still work.
		if (!this.Name.func_146201_a(c, i) && !this.Lore.func_146201_a(c, i)) {
			super.func_73869_a(c, i);
		}

	}

	@Override
	protected void func_73864_a(int i, int j, int k) {
		// Both fields receive the click so that focus follows it. Button clicks are handled
		// afterwards by the base call.
		this.Name.func_146192_a(i, j, k);
		this.Lore.func_146192_a(i, j, k);

		super.func_73864_a(i, j, k);
	}
}
