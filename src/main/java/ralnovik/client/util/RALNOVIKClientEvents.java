/*
 * Client-side event handler that registers itself on both the FML and Forge event buses when
 * constructed, so each handler below runs once per constructed instance. It adds tooltip lines,
 * swaps in replacement main-menu and terrain-loading screens, and draws a coordinate readout over
 * the Middle-earth map. At the end of each client tick it updates quest-block passes and reacts to
 * newly earned quest achievements. On world load it re-applies each catapult's rotation. The
 * static `mc` and `achievementquests` are shared across all instances and persist for the whole
 * client session.
 */
package ralnovik.client.util;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import lotr.client.gui.LOTRGuiDownloadTerrain;
import lotr.client.gui.LOTRGuiMap;
import lotr.common.LOTRAchievement;
import lotr.common.LOTRDimension;
import lotr.common.LOTRLevelData;
import lotr.common.LOTRMod;
import lotr.common.LOTRPlayerData;
import lotr.common.fac.LOTRFaction;
import lotr.common.world.LOTRWorldProvider;
import lotr.common.world.map.LOTRWaypoint;

import ralnovik.client.util.handler.RALNOVIKGuiMainMenu;
import ralnovik.common.Catapult.entities.EntityCatapult;
import ralnovik.common.RALNOVIKQuestAchievement;
import ralnovik.common.blocks.plant.PlantDataHolderCore;
import ralnovik.common.blocks.quest.RALNOVIKQuestBlock;
import ralnovik.common.blocks.quest.RALNOVIKQuestBlockBree;
import ralnovik.common.blocks.quest.RALNOVIKQuestBlockFireBree;
import ralnovik.common.blocks.quest.RALNOVIKQuestBlockStair;
import ralnovik.common.blocks.quest.RALNOVIKQuestBlockStairBree;
import ralnovik.common.items.RALNOVIKItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiDownloadTerrain;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemSeedFood;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.world.WorldEvent;

import org.lwjgl.input.Keyboard;

public class RALNOVIKClientEvents {
	/**
	 * Assigned once in the static block at the end of the class, when the class loads.
	 */
	private static final Minecraft mc;
	/**
	 * Holds the most recently constructed instance; the static block sets it to null at class
	 * load, before any constructor can run.
	 */
	public static RALNOVIKClientEvents ce;

	private LOTRDimension prevDimension = null;
	private LOTRDimension.DimensionRegion prevRegion = null;
	private LOTRFaction prevFaction = null;

	private static Map<Function<BiomeGenBase, Boolean>, Integer> mists;

	/**
	 * Quest achievements already reacted to; entries are only added, never removed, so each one
	 * triggers the refresh in clientAchievements just once per session.
	 */
	private static List<LOTRAchievement> achievementquests = new ArrayList();
	
	
	private GuiButton buttonMenuReturn;


	public RALNOVIKClientEvents() {
		ce = this;

		FMLCommonHandler.instance().bus().register(this);
		MinecraftForge.EVENT_BUS.register(this);
		
	}

	/**
	 * Reads the string list (NBT tag type 8) under "AdvancedTooltipInfo" and inserts entry i at
	 * index 1 + i, so the lines follow the first tooltip line in their stored order; with two
	 * entries they land at indices 1 and 2.
	 */
	@SubscribeEvent
	public void getTooltip(ItemTooltipEvent event) {
		if (event.itemStack.func_77978_p() != null) {
			if (event.itemStack.func_77978_p().func_74764_b("AdvancedTooltipInfo")) {
				NBTTagList taglist = event.itemStack.func_77978_p().func_150295_c("AdvancedTooltipInfo", 8);
				if (taglist.func_74745_c() > 0) {
					for (int i = 0; i < taglist.func_74745_c(); i++) {
						String unformatted = taglist.func_150307_f(i);
						event.toolTip.add(1 + i, unformatted);
					}
				}
			}
		}
	}

	
    /**
     * Uses exact class comparison, so subclasses of these screens are left alone; the second check
     * sees the already-replaced gui, so a substituted main menu is never tested again.
     */
    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event) {
        GuiScreen gui = event.gui;
        if (gui != null && gui.getClass() == GuiMainMenu.class) {
            gui = new RALNOVIKGuiMainMenu();
            event.gui = gui;
        }
        // The terrain screen is replaced only when the current world's provider is a
        // LOTRWorldProvider; it is built from the player's field_71174_a.
        if (gui != null && gui.getClass() == GuiDownloadTerrain.class) {
            Minecraft mc = Minecraft.func_71410_x();
            WorldProvider provider = mc.field_71441_e.field_73011_w;
            if (provider instanceof LOTRWorldProvider) {
                gui = new LOTRGuiDownloadTerrain(mc.field_71439_g.field_71174_a);
                event.gui = gui;
            }
        }
    }

    
	
    private static final Field theSlot_ = GuiContainer.class.getDeclaredFields()[6];
    static { try { theSlot_.setAccessible( true ); } catch ( Exception e ) {} }
    
    
    /**
     * Draws only while the game-settings flag field_74330_P is set, key code 61 is held and the
     * open screen is the map. The private mouse coordinates are read by reflection and converted
     * to map coordinates.
     */
    @SubscribeEvent
    public void postDrawScreen(GuiScreenEvent.DrawScreenEvent.Post event) {
        GuiScreen gui = event.gui;
        if (mc.field_71474_y.field_74330_P && Keyboard.isKeyDown(61) && (gui instanceof LOTRGuiMap)) {
            LOTRGuiMap map = (LOTRGuiMap)gui;
            int x = LOTRWaypoint.worldToMapX(((Integer)ReflectionHelper.getPrivateValue(LOTRGuiMap.class, map,
                new String[] { "mouseXCoord" })).doubleValue());
            int z = LOTRWaypoint.worldToMapZ(((Integer)ReflectionHelper.getPrivateValue(LOTRGuiMap.class, map,
                new String[] { "mouseZCoord" })).doubleValue());
            // Builds a Java array-literal snippet, so mouse map coordinates 120 and 340 give "new
            // int[]{120, 340}, ".
            String s = "new int[]{" + x + ", " + z + "}, ";
            map.func_73731_b(mc.field_71466_p, String.valueOf(x), 40, 100, -45233);
            map.func_73731_b(mc.field_71466_p, String.valueOf(z), 40, 110, -45233);
            map.func_73731_b(mc.field_71466_p, s, 40, 120, -45233);
            // While key code 11 is also held, the snippet is passed to GuiScreen.func_146275_d on
            // every drawn frame.
            if (Keyboard.isKeyDown(11)) {
                GuiScreen.func_146275_d(s);
            }
        }
    }
	
	
	
	// CLIENT
	@SubscribeEvent
	public void clientTickSpecialblock(TickEvent.ClientTickEvent event) {
		// Runs in every phase except START; each update needs a loaded world, and the five
		// quest-block classes are updated in this fixed order.
		if (event.phase != TickEvent.Phase.START) {
			if (mc.field_71441_e != null) {
				RALNOVIKQuestBlock.updatePlayerPass(mc.field_71439_g);
			}
			if (mc.field_71441_e != null) {
				RALNOVIKQuestBlockStair.updatePlayerPass(mc.field_71439_g);
			}
			if (mc.field_71441_e != null) {
				RALNOVIKQuestBlockBree.updatePlayerPass(mc.field_71439_g);
			}
			if (mc.field_71441_e != null) {
				RALNOVIKQuestBlockStairBree.updatePlayerPass(mc.field_71439_g);
			}
			if (mc.field_71441_e != null) {
				RALNOVIKQuestBlockFireBree.updatePlayerPass(mc.field_71439_g);
			}

		}

	}

	/**
	 * On END ticks with a world loaded, scans the Middle-earth achievements the player has earned.
	 * Each quest achievement not yet recorded is stored and triggers one call to func_72712_a, so
	 * two new quest achievements on one tick give two calls.
	 */
	@SubscribeEvent
	public void clientAchievements(TickEvent.ClientTickEvent event) {
		World world = mc.field_71441_e;
		EntityPlayer entityplayer = mc.field_71439_g;
		if ((event.phase == TickEvent.Phase.END) && (world != null)) {
			LOTRPlayerData data = LOTRLevelData.getData(entityplayer);
			List<LOTRAchievement> playerachievements = data.getEarnedAchievements(LOTRDimension.MIDDLE_EARTH);
			for (LOTRAchievement achievements : playerachievements) {
				if ((achievements instanceof RALNOVIKQuestAchievement) && (!achievementquests.contains(achievements))) {
					achievementquests.add(achievements);
					mc.field_71438_f.func_72712_a();

				}
			}
		}
	}

	/**
	 * Adds three independent groups of lines, so one item can get several. Listed mithril and
	 * galvorn items and the charred mallorn mace get a "Not allowed in PVP!" warning.
	 */
	@SubscribeEvent
	public void addSeedStatsTooltip(net.minecraftforge.event.entity.player.ItemTooltipEvent event) {
		Item item = event.itemStack.func_77973_b();
		ItemStack stack = event.itemStack;
		if ((item == LOTRMod.helmetMithril) || (item == LOTRMod.bodyMithril) || (item == LOTRMod.legsMithril)
				|| (item == LOTRMod.bootsMithril) || (item == LOTRMod.helmetGalvorn) || (item == LOTRMod.bodyGalvorn)
				|| (item == LOTRMod.legsGalvorn) || (item == LOTRMod.bootsGalvorn) || (item == LOTRMod.maceMallornCharred)) {

			event.toolTip.add(
					EnumChatFormatting.DARK_RED + "" + EnumChatFormatting.BOLD + "Not allowed in PVP!");
		}

		// An item matching several holders gets one season line per match; a food match also
		// requires the item to be an ItemSeedFood.
		for (ralnovik.common.blocks.plant.PlantDataHolderCore.PlantDataHolder plantData : ralnovik.common.blocks.plant.PlantDataHolderCore.PlantDataHolderMap) {
			String start = EnumChatFormatting.WHITE + "This crop only grows in " + EnumChatFormatting.BOLD + "";
			String end = EnumChatFormatting.WHITE + "!";
			if (plantData.food != null) {
				if ((item == plantData.food) && ((item instanceof ItemSeedFood))) {
					event.toolTip.add(start + plantData.season + end);
				}
			}
			if (plantData.crop != null) {
				// Builds a throwaway stack from the crop block just to compare its item with the
				// tooltip's item.
				if (item == new ItemStack(plantData.crop).func_77973_b()) {
					event.toolTip.add(start + plantData.season + end);
				}
			}
		}
		
		// The strange map gets three fixed lines marking it as a Bree quest item.
		if(item == RALNOVIKItems.strangemap){
				event.toolTip.add(EnumChatFormatting.DARK_RED + "" + EnumChatFormatting.BOLD + "Part of the Bree Quest!");
				event.toolTip.add("This item is needed for the");
				event.toolTip.add("next part of the quest!");
		}
	}
	
	/**
	 * For each EntityCatapult in the loaded world's field_72996_f, passes the catapult's
	 * getRotation value back into setCatapultRotation.
	 */
	@SubscribeEvent
	public void onWorldLoad(WorldEvent.Load event) {
	    for (Object obj : event.world.field_72996_f) {
	        if (obj instanceof EntityCatapult) {
	        	EntityCatapult catapult = (EntityCatapult) obj;

	        	catapult.setCatapultRotation(catapult.getRotation());
	        }
	    }
	}

	
	static {
		mc = Minecraft.func_71410_x();

		ce = null;
	}
}
