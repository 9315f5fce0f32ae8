/*
 * Mod entry point driven by FML through four lifecycle handlers: preInit registers factions,
 * items, entities, blocks, tile entities, configs and the network; init fills the faction effect
 * table and creates the event and GUI handlers; serverStarting adds the commands; serverStopping
 * calls quit on four saved-data holders. The mod object is reached through RALNOVIK.instance,
 * whose network field the message classes use to run their client updates. Order matters where a
 * later step reads an earlier result, such as the faction effect config loaded in preInit and read
 * in init.
 */
package ralnovik.common;

import java.io.File;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import garbevex.client.util.ClientSiegeEvents;
import garbevex.common.GARBEVEXEvents;
import garbevex.common.GARBEVEXFactionData;
import garbevex.common.GARBEVEXPlayerData;
import garbevex.common.SiegeEvents;
import garbevex.common.biomes.blocks.kits.LibraryBlock;
import garbevex.common.biomes.blocks.kits.TileEntityLibraryBlock;
import garbevex.common.commands.faction.GARBEVEXCommandFactionKit;
import garbevex.common.commands.faction.GARBEVEXCommandFactionRole;
import garbevex.common.commands.faction.GARBEVEXCommandFactionRoleOffline;
import garbevex.common.commands.siege.RALNOVIKCommandAddSiege;
import garbevex.common.commands.siege.RALNOVIKCommandAddSiegeConfiguration;
import garbevex.common.commands.siege.RALNOVIKCommandAddSiegePauze;
import garbevex.common.commands.siege.RALNOVIKCommandTitleScreen;
import garbevex.common.items.GARBEVEXJewelry;
import garbevex.common.skills.unlocks.Woodcutting;

import lotr.common.fac.LOTRFaction;
import lotr.common.item.LOTRItemMug;

import net.minecraft.entity.EntityList;
import net.minecraft.item.Item;
import net.minecraftforge.common.config.Configuration;

import ralnovik.client.CommonProxy;
import ralnovik.client.util.RALNOVIKClientEvents;
import ralnovik.client.util.handler.RALNOVIKGuiMainMenu;
import ralnovik.client.util.handler.RALNOVIKTickHandlerServer;
import ralnovik.common.Catapult.entities.EntityCatapult;
import ralnovik.common.blocks.LOTRBlockWoolWall;
import ralnovik.common.blocks.siege.CapturePoint;
import ralnovik.common.blocks.siege.TileEntityCapturePoint;
import ralnovik.common.carts.entity.EntityCargoCart;
import ralnovik.common.carts.entity.EntityCart;
import ralnovik.common.config.GARBEVEXConfig;
import ralnovik.common.config.RALNOVIKConfigFactionEffects;
import ralnovik.common.config.RALNOVIKConfigFactionEffects.FactionEffects;
import ralnovik.common.entities.RALNOVIKShields;
import ralnovik.common.items.RALNOVIKBanner;
import ralnovik.common.items.RALNOVIKItemLoader;
import ralnovik.common.items.RALNOVIKItems;
import ralnovik.common.items.core.RALNOVIKRegisterItem;
import ralnovik.common.items.descriptiontags.DescriptionTagRecipe;
import ralnovik.common.loading.commands.GARBEVEXCommandFactionEffects;
import ralnovik.common.loading.commands.LOTRTRPCommandBiomeFreebladesFaction;
import ralnovik.common.loading.commands.RALNOVIKFactionJoinCommand;
import ralnovik.common.loading.commands.faction.GARBEVEXCommandFactionEffectsConfiguration;
import ralnovik.common.loading.events.RALNOVIKEventLoader;
import ralnovik.common.map.RALNOVIKBiomes;
import ralnovik.common.map.util.RALNOVIKWaypoints;
import ralnovik.common.meteor.entity.EntityComet;
import ralnovik.common.meteor.entity.EntityMeteor;
import ralnovik.forodwaith.blocks.StandardObelisk;
import ralnovik.forodwaith.blocks.TileEntityObelisk;
import ralnovik.forodwaith.event.ForodwaithEvents;
import ralnovik.forodwaith.map.ForodwaithObeliskItemActivateData;
import ralnovik.server.GARBEVEXServerData;
import ralnovik.server.icons.block.BlockIcon;
import ralnovik.server.icons.block.TileEntityBlockIcon;
import ralnovik.server.territory.TerritoryData;

@Mod(modid = RALNOVIK.MODID, name = "Ralnovik", version = "1.0")
public class RALNOVIK {
	/**
	 * Used both as the mod id and as the config file name, ralnovik.cfg.
	 */
	public static final String MODID = "ralnovik";

	/**
	 * Filled by FML with the loaded mod object; message handlers reach the network through it.
	 */
	@Mod.Instance(MODID)
	public static RALNOVIK instance;

	/**
	 * One network object per mod instance; RALNOVIKNetwork.init in preInit runs after it exists.
	 */
	public final RALNOVIKNetwork network = new RALNOVIKNetwork();

	// Gates the duplicate-login kick and the website registration. Nothing here sets it.
	public static boolean allowedServer;

	/**
	 * Ten drink items, set in preInit by brew and null until then.
	 */
	public static Item athelasbrew, rohanbrew, gondorbrew, rhudelbrew, wickeddwarfbrew, westernorcbrew, angmarbrew, woodelvesbrew, dalebrew, bluedwarvesbrew;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// Factions first: configs, titles and saved data read them.
		RALNOVIKFactions.init();
		RALNOVIKBanner.init();
		RALNOVIKWaypoints.init();
		// The main-menu waypoint setup runs on the client only, and after RALNOVIKWaypoints.init
		// in this order.
		if (event.getSide() == Side.CLIENT) {
			RALNOVIKGuiMainMenu.setupWaypoints();
		}
		RALNOVIKItemLoader.init();
		RALNOVIKItems.init();
		RALNOVIKLastVersionItems.init();
		RALNOVIKRegisterItem.init();
		RALNOVIKAchievement.init();
		RALNOVIKBiomes.init();
		// Ids 300 to 304 and the string names identify these entities, including in saved worlds,
		// so changing them affects existing saves.
		EntityList.addMapping(EntityCart.class, "ralnovik.Cart", 300);
		EntityList.addMapping(EntityCargoCart.class, "ralnovik.CargoCart", 301);
		EntityList.addMapping(EntityCatapult.class, "ralnovik.Catapult", 302);
		EntityList.addMapping(EntityMeteor.class, "ralnovik.Meteor", 303);
		EntityList.addMapping(EntityComet.class, "ralnovik.Comet", 304);

		// The config object must exist before GARBEVEXConfig.load reads it; the file sits in the
		// mod config directory.
		GARBEVEXConfig.config = new Configuration(new File(event.getModConfigurationDirectory(), MODID + ".cfg"));
		GARBEVEXConfig.load();
		// Loads the faction effect arrays that init later passes to putEffects, so this must stay
		// in preInit.
		RALNOVIKConfigFactionEffects.setupAndLoad(event);
		RALNOVIKNetwork.init();

		// Example: brew("rohanbrew") registers a new mug item under the name rohanbrew and stores
		// it in the rohanbrew field.
		athelasbrew = brew("athelasbrew");
		rohanbrew = brew("rohanbrew");
		gondorbrew = brew("gondorbrew");
		rhudelbrew = brew("rhudelbrew");
		wickeddwarfbrew = brew("wickeddwarfbrew");
		westernorcbrew = brew("westernorcbrew");
		angmarbrew = brew("angmarbrew");
		woodelvesbrew = brew("woodelvesbrew");
		dalebrew = brew("dalebrew");
		bluedwarvesbrew = brew("bluedwarvesbrew");

		// Blocks that have a tile entity register both; the tile-entity names are the ids saved
		// with those tiles.
		GameRegistry.registerBlock(new CapturePoint(), "capturepoint");
		GameRegistry.registerTileEntity(TileEntityCapturePoint.class, "ralnovik_capturepoint");
		GameRegistry.registerBlock(new LibraryBlock(), "libraryblock");
		GameRegistry.registerTileEntity(TileEntityLibraryBlock.class, "ralnovik_libraryblock");
		GameRegistry.registerBlock(new StandardObelisk(), "standardobelisk");
		GameRegistry.registerTileEntity(TileEntityObelisk.class, "ralnovik_obelisk");
		GameRegistry.registerBlock(new LOTRBlockWoolWall(), "woolwall");
		GameRegistry.registerBlock(new BlockIcon(), "territoryicon");
		GameRegistry.registerTileEntity(TileEntityBlockIcon.class, "ralnovik_territoryicon");

		GARBEVEXJewelry.preinit();
		GARBEVEXJewelry.setup();
		RALNOVIKShields.init();
		// Built only for what its constructor does; the object is not kept.
		new Woodcutting();
		ForodwaithObeliskItemActivateData.registerItems();
	}

	/**
	 * Creates and registers one mug item under name and returns it for the caller's static field.
	 */
	private static Item brew(String name) {
		Item mug = new LOTRItemMug(0F);
		GameRegistry.registerItem(mug, name);
		return mug;
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		// Keys each faction to the effects read from its config array; names differ in places,
		// e.g. HOBBIT takes the ARNOR effects and ISENGARD the WESTERNORCS effects, matching
		// FactionColors.
		putEffects(LOTRFaction.GONDOR, RALNOVIKConfigFactionEffects.factioneffects_MENOFTHEWEST);
		putEffects(LOTRFaction.ROHAN, RALNOVIKConfigFactionEffects.factioneffects_ROHAN);
		putEffects(LOTRFaction.DALE, RALNOVIKConfigFactionEffects.factioneffects_DALE);
		putEffects(LOTRFaction.HOBBIT, RALNOVIKConfigFactionEffects.factioneffects_ARNOR);
		putEffects(LOTRFaction.BLUE_MOUNTAINS, RALNOVIKConfigFactionEffects.factioneffects_BLUEDWARVES);
		putEffects(LOTRFaction.DURINS_FOLK, RALNOVIKConfigFactionEffects.factioneffects_DURINSFOLK);
		putEffects(LOTRFaction.HIGH_ELF, RALNOVIKConfigFactionEffects.factioneffects_HIGHELVES);
		putEffects(LOTRFaction.WOOD_ELF, RALNOVIKConfigFactionEffects.factioneffects_WOODELVES);
		putEffects(LOTRFaction.MORDOR, RALNOVIKConfigFactionEffects.factioneffects_MORDOR);
		putEffects(LOTRFaction.ANGMAR, RALNOVIKConfigFactionEffects.factioneffects_ANGMAR);
		putEffects(LOTRFaction.ISENGARD, RALNOVIKConfigFactionEffects.factioneffects_WESTERNORCS);
		putEffects(LOTRFaction.RHUDEL, RALNOVIKConfigFactionEffects.factioneffects_RHUDEL);
		putEffects(LOTRFaction.NEAR_HARAD, RALNOVIKConfigFactionEffects.factioneffects_NEARHARAD);
		putEffects(RALNOVIKFactions.wickeddwarfs, RALNOVIKConfigFactionEffects.factioneffects_WICKEDDWARVES);
		putEffects(RALNOVIKFactions.Necromancer, RALNOVIKConfigFactionEffects.factioneffects_NECROMANCER);
		putEffects(RALNOVIKFactions.Istari, RALNOVIKConfigFactionEffects.factioneffects_ISTARI);

		// Each handler is built only for its constructor's side effects; none is kept here.
		new RALNOVIKEventLoader();
		new GARBEVEXEvents();
		new RALNOVIKTickHandlerServer();
		new ForodwaithEvents();
		// Only one branch runs, so on a client the siege handlers are set up once, through
		// ClientSiegeEvents, and not a second time through SiegeEvents.
		if (FMLCommonHandler.instance().getSide() == Side.CLIENT) {
			// ClientSiegeEvents is a SiegeEvents: its constructor registers the server handlers too.
			new ClientSiegeEvents();
			new RALNOVIKClientEvents();
		} else {
			new SiegeEvents();
		}

		// The same CommonProxy answers both sides; its server method returns null for every id.
		NetworkRegistry.INSTANCE.registerGuiHandler(this, new CommonProxy());
		GameRegistry.addRecipe(new DescriptionTagRecipe());
	}

	/**
	 * Wraps the config strings in a FactionEffects and stores it in the shared
	 * RALNOVIKEventLoader.factionEffects table, keyed by faction.
	 */
	private static void putEffects(LOTRFaction faction, String[] effects) {
		RALNOVIKEventLoader.factionEffects.put(faction, new FactionEffects(effects));
	}

	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent event) {
		// Commands are added on each server start, as this event fires for every started server.
		event.registerServerCommand(new GARBEVEXCommandFactionKit());
		event.registerServerCommand(new GARBEVEXCommandFactionRole());
		event.registerServerCommand(new GARBEVEXCommandFactionRoleOffline());
		event.registerServerCommand(new RALNOVIKCommandAddSiegeConfiguration());
		event.registerServerCommand(new RALNOVIKCommandAddSiegePauze());
		event.registerServerCommand(new GARBEVEXCommandFactionEffects());
		event.registerServerCommand(new LOTRTRPCommandBiomeFreebladesFaction());
		event.registerServerCommand(new RALNOVIKFactionJoinCommand());
		event.registerServerCommand(new GARBEVEXCommandFactionEffectsConfiguration());
		event.registerServerCommand(new RALNOVIKCommandAddSiege());
		event.registerServerCommand(new RALNOVIKCommandTitleScreen());
	}

	@Mod.EventHandler
	public void serverStopping(FMLServerStoppingEvent event) {
		// Runs each data holder's quit step as the server stops, in the order player data, faction
		// data, territory, then server data.
		GARBEVEXPlayerData.quit();
		GARBEVEXFactionData.quit();
		TerritoryData.quit();
		GARBEVEXServerData.quit();
	}
}
