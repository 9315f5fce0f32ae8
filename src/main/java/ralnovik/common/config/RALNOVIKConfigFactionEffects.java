/*
 * Reads per-faction string lists from a Forge Configuration file and parses effect entries into
 * flags, a health value and potions. setupAndLoad builds the Configuration in a directory taken
 * from the pre-init event, then calls load, which fills the public static arrays. Category names
 * are registered into allCategories during class initialization, and getConfigElements turns those
 * categories into config elements. FactionEffects parses one effects array, one prefix-coded entry
 * at a time.
 */
package ralnovik.common.config;

import cpw.mods.fml.client.config.IConfigElement;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ralnovik.common.loading.util.RALNOVIKReflection;

import net.minecraft.potion.Potion;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;

/**
 * Holds the faction brew and effect string lists read from ralnovik_factioneffects.cfg. Brews sit in
 * the "main" category and effects in "factioneffects".
 */
public class RALNOVIKConfigFactionEffects {
	private static String main;
	private static String factioneffects;

	/**
	 * Records the name so getConfigElements can list it; registering one name twice would list
	 * that category's elements twice.
	 */
	private static String getCategory(String category) {
		allCategories.add(category);
		return category;
	}

	public static void setupAndLoad(FMLPreInitializationEvent event) {
		// Reads the event's third declared field by index through reflection and uses it as the
		// parent directory, so this depends on FMLPreInitializationEvent's field order.
		File direction = (File) ReflectionHelper.getPrivateValue(FMLPreInitializationEvent.class, event, 2);
		config = new Configuration(new File(direction, "ralnovik_factioneffects.cfg"));
		load();
	}

	/**
	 * Needs config to be set first, as setupAndLoad does, or the first get throws
	 * NullPointerException. Each get creates an absent key with its default array and comment, and
	 * otherwise returns the stored values, so edits to the file override these defaults.
	 */
	public static void load() {
		factionBrew_MENOFTHEWEST = config.get(main, "MENOFTHEWESTBREW", new String[] { "damageBoost:20", "moveSlowdown:15" }, "Brew to Men of the West").getStringList();
		factionBrew_ROHAN = config.get(main, "ROHANBREW", new String[] { "moveSpeed:40" }, "Brew to Rohan").getStringList();
		factionBrew_DALE = config.get(main, "DALEBREW", new String[] { "archery:40" }, "Brew to Dale").getStringList();
		factionBrew_ARNOR = config.get(main, "ARNORBREW", new String[] { "regeneration:20" , "weakness:15"}, "Brew to Arnor").getStringList();
		factionBrew_BLUEDWARVES = config.get(main, "BLUEDWARVESBREW", new String[] { "resistance:20" , "moveSlowdown:15"}, "Brew to Blue Dwarves").getStringList();
		factionBrew_DURINSFOLK = config.get(main, "DURINSFOLKBREW", new String[] { "solidcore:40" }, "Brew to Durins Folk").getStringList();
		factionBrew_HIGHELVES = config.get(main, "HIGHELVESBREW", new String[] { "absorption:40" }, "Brew to High Elves").getStringList();
		factionBrew_WOODELVES = config.get(main, "WOODELVESBREW", new String[] { "moveSpeed:40" }, "Brew to Wood Elves").getStringList();
		factionBrew_MORDOR = config.get(main, "MORDORBREW", new String[] { "damageBoost:20", "moveSlowdown:15" }, "Brew to Mordor").getStringList();
		factionBrew_ANGMAR = config.get(main, "ANGMARBREW", new String[] { "absorption:40" }, "Brew to Angmar").getStringList();
		factionBrew_WESTERNORCS = config.get(main, "WESTERNORCSBREW", new String[] { "damageBoost:20", "vulnerable:15" } , "Brew to Western ORcs").getStringList();
		factionBrew_RHUDEL = config.get(main, "RHUDELBREW", new String[] { "archery:40" }, "Brew to Rhudel").getStringList();
		factionBrew_NEARHARAD = config.get(main, "NEARHARADBREW", new String[] { "moveSpeed:40" }, "Brew to Near Harad").getStringList();
		factionBrew_WICKEDDWARVES = config.get(main, "WICKEDDWARVESBREW", new String[] { "damageBoost:20", "moveSlowdown:15" }, "Brew to Wicked Dwarves").getStringList();
		factioneffects_MENOFTHEWEST = config.get(factioneffects, "MENOFTHEWESTEFFECT", new String[] { "@Wither" }, "EFFECT to Men of the West").getStringList();
		factioneffects_ROHAN = config.get(factioneffects, "ROHANEFFECT", new String[] { "%saturation" }, "EFFECT to Rohan").getStringList();
		factioneffects_DALE = config.get(factioneffects, "DALEEFFECT", new String[] { "%fireResistance" }, "EFFECT to Dale").getStringList();
		factioneffects_ARNOR = config.get(factioneffects, "ARNOREFFECT", new String[] { "@Wither" }, "EFFECT to Arnor").getStringList();
		factioneffects_BLUEDWARVES = config.get(factioneffects, "BLUEDWARVESEFFECT", new String[] { "%saturation" }, "EFFECT to Blue Dwarves").getStringList();
		factioneffects_DURINSFOLK = config.get(factioneffects, "DURINSFOLKEFFECT", new String[] { "%recoil" }, "EFFECT to Durins Folk").getStringList();
		factioneffects_HIGHELVES = config.get(factioneffects, "HIGHELVESEFFECT", new String[] { "@Poison" }, "EFFECT to High Elves").getStringList();
		factioneffects_WOODELVES = config.get(factioneffects, "WOODELVESEFFECT", new String[] { "@Poison" }, "EFFECT to Wood Elves").getStringList();
		factioneffects_MORDOR = config.get(factioneffects, "MORDOREFFECT", new String[] { "%fireResistance" }, "EFFECT to Mordor").getStringList();
		factioneffects_ANGMAR = config.get(factioneffects, "ANGMAREFFECT", new String[] { "@Poison" }, "EFFECT to Angmar").getStringList();
		factioneffects_WESTERNORCS = config.get(factioneffects, "WESTERNORCSEFFECT", new String[] { "@Poison" }, "EFFECT to Western ORcs").getStringList();
		factioneffects_RHUDEL = config.get(factioneffects, "RHUDELEFFECT", new String[] { "%moveSpeed" }, "EFFECT to Rhudel").getStringList();
		factioneffects_NEARHARAD = config.get(factioneffects, "NEARHARADEFFECT", new String[] { "%saturation" }, "EFFECT to Near Harad").getStringList();
		factioneffects_WICKEDDWARVES = config.get(factioneffects, "WICKEDDWARVESEFFECT", new String[] { "%recoil" }, "EFFECT to Wicked Dwarves").getStringList();
		factioneffects_NECROMANCER = config.get(factioneffects, "NECROMANCEREFFECT", new String[] { "*MaxHealth:60" }, "EFFECT to Necromancer").getStringList();
		factioneffects_ISTARI = config.get(factioneffects, "ISTARIEFFECT", new String[] { "*MaxHealth:60" }, "EFFECT to Istari").getStringList();

		// Writes the file only when a get added or altered something, for example on first run
		// when every key is new.
		if (config.hasChanged()) {
			config.save();
		}
	}

	/**
	 * Walks allCategories in registration order, main then factioneffects, so brew keys come
	 * before effect keys in the flattened list.
	 */
	public static List<IConfigElement> getConfigElements() {
		List<IConfigElement> list = new ArrayList<>();
		for (String category : allCategories) {
			list.addAll(new ConfigElement(config.getCategory(category)).getChildElements());
		}
		return list;
	}

	/**
	 * Fields start at false, 0 and empty, so an empty array leaves them that way.
	 */
	public static class FactionEffects {
		public boolean removeWither = false;
		public boolean removePoison = false;
		public int healthBoost = 0;
		public List<Potion> potions = new ArrayList<>();

		public FactionEffects(String[] factionString) {
			// Each entry is tested against every prefix separately; an entry matching none is
			// ignored without a message.
			for (String entry : factionString) {
				// A prefix match, so an entry such as @WitherX also sets the flag.
				if (entry.startsWith("@Wither")) {
					removeWither = true;
				}
				if (entry.startsWith("@Poison")) {
					removePoison = true;
				}
				// Any entry starting with * sets the health value, whatever text comes before the
				// colon: *MaxHealth:60 splits into two parts and gives 60. A later * entry
				// overwrites an earlier one, and a non-numeric second part makes Integer.valueOf
				// throw NumberFormatException.
				if (entry.startsWith("*")) {
					String[] parts = entry.split(":");
					if (parts.length == 2) {
						healthBoost = Integer.valueOf(parts[1]);
					} else {
						System.err.println("Invalid input format.");
					}
				}
				// Splitting %saturation on % yields an empty first part and saturation, hence the
				// check for two parts; %a%b gives three parts and a bare % gives none, and both
				// are reported as invalid.
				if (entry.startsWith("%")) {
					String[] parts = entry.split("%");
					if (parts.length == 2) {
						String key = parts[1];
						// Names for which the lookup returns null are dropped without a message; a
						// repeated name adds another list entry.
						if (RALNOVIKReflection.getPotionName(key) != null) {
							Potion eff = RALNOVIKReflection.getPotionName(key);
							potions.add(eff);
						}
					} else {
						System.err.println("Invalid input format.");
					}
				}
			}
		}
	}

	/**
	 * Static initializers run in textual order, so this list exists before the static block below
	 * calls getCategory; moving that block above this line would make getCategory hit a null list.
	 */
	private static List<String> allCategories = new ArrayList<>();
	public static Configuration config;

	/**
	 * Filled by load from the main category with name:number strings, which this class does not
	 * parse.
	 */
	public static String[] factionBrew_MENOFTHEWEST;
	public static String[] factionBrew_DALE;
	public static String[] factionBrew_ARNOR;
	public static String[] factionBrew_BLUEDWARVES;
	public static String[] factionBrew_DURINSFOLK;
	public static String[] factionBrew_HIGHELVES;
	public static String[] factionBrew_WOODELVES;
	public static String[] factionBrew_MORDOR;
	public static String[] factionBrew_ANGMAR;
	public static String[] factionBrew_WESTERNORCS;
	public static String[] factionBrew_RHUDEL;
	public static String[] factionBrew_NEARHARAD;
	public static String[] factionBrew_WICKEDDWARVES;
	public static String[] factionBrew_ROHAN;

	/**
	 * Filled by load from the factioneffects category in the prefix format that FactionEffects
	 * parses.
	 */
	public static String[] factioneffects_MENOFTHEWEST;
	public static String[] factioneffects_DALE;
	public static String[] factioneffects_ARNOR;
	public static String[] factioneffects_BLUEDWARVES;
	public static String[] factioneffects_DURINSFOLK;
	public static String[] factioneffects_HIGHELVES;
	public static String[] factioneffects_WOODELVES;
	public static String[] factioneffects_MORDOR;
	public static String[] factioneffects_ANGMAR;
	public static String[] factioneffects_WESTERNORCS;
	public static String[] factioneffects_RHUDEL;
	public static String[] factioneffects_NEARHARAD;
	public static String[] factioneffects_WICKEDDWARVES;
	public static String[] factioneffects_ROHAN;

	/**
	 * Their defaults use the * form, so FactionEffects gives a healthBoost of 60 for them.
	 */
	public static String[] factioneffects_NECROMANCER;
	public static String[] factioneffects_ISTARI;

	static {
		main = getCategory("main");
		factioneffects = getCategory("factioneffects");
	}
}
