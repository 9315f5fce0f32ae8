// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common;

import lotr.common.item.LOTRItemCoin;
import lotr.common.item.LOTRItemMug;
import lotr.common.item.LOTRMaterial;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemFood;

/**
 * The host's blocks and items that the mod refers to.
 */
public class LOTRMod {
	public static Block glass;
	public static Block glassPane;
	public static Block stainedGlass;
	public static Block stainedGlassPane;
	public static Block kebabBlock;
	public static Block rope;
	public static Block orcBomb;
	public static Block hithlainLadder;
	public static Block blockOreStorage;
	public static Block rottenLog;
	public static Block wood;
	public static Block wood2;
	public static Block wood3;
	public static Block wood4;
	public static Block wood5;
	public static Block wood6;
	public static Block wood7;
	public static Block wood8;
	public static Block wood9;
	public static Block fruitWood;

	public static Item mechanism;
	public static Item appleGreen;
	public static Item silverCoin;
	public static Item balrogFire;
	public static Item balrogWhip;
	public static Item chilling;
	public static Item redBook;
	public static Item mugTauredainCocoa;
	public static Item mugOrcDraught;
	public static Item mugMiruvor;
	public static Item mugDwarvenTonic;
	public static Item helmetMithril;
	public static Item bodyMithril;
	public static Item legsMithril;
	public static Item bootsMithril;
	public static Item helmetGalvorn;
	public static Item bodyGalvorn;
	public static Item legsGalvorn;
	public static Item bootsGalvorn;
	public static Item maceMallornCharred;

	static {
		// Each block is a plain Block of one material, with no class, name, texture or
		// registration of its own, so nothing the host's blocks do is present here.
		glass = block();
		glassPane = block();
		stainedGlass = block();
		stainedGlassPane = block();
		kebabBlock = block();
		rope = block();
		orcBomb = block();
		hithlainLadder = block();
		blockOreStorage = block();
		rottenLog = block();
		wood = block();
		wood2 = block();
		wood3 = block();
		wood4 = block();
		wood5 = block();
		wood6 = block();
		wood7 = block();
		wood8 = block();
		wood9 = block();
		fruitWood = block();

		mechanism = new Item();
		appleGreen = new ItemFood(4, 0.3F, false);
		silverCoin = new LOTRItemCoin();
		balrogFire = new Item();
		balrogWhip = new Item();
		chilling = new Item();
		redBook = new Item();
		mugTauredainCocoa = new LOTRItemMug(0.0F);
		mugOrcDraught = new LOTRItemMug(0.4F);
		mugMiruvor = new LOTRItemMug(0.0F);
		mugDwarvenTonic = new LOTRItemMug(0.6F);
		helmetMithril = armor(LOTRMaterial.MITHRIL, 0);
		bodyMithril = armor(LOTRMaterial.MITHRIL, 1);
		legsMithril = armor(LOTRMaterial.MITHRIL, 2);
		bootsMithril = armor(LOTRMaterial.MITHRIL, 3);
		helmetGalvorn = armor(LOTRMaterial.GALVORN, 0);
		bodyGalvorn = armor(LOTRMaterial.GALVORN, 1);
		legsGalvorn = armor(LOTRMaterial.GALVORN, 2);
		bootsGalvorn = armor(LOTRMaterial.GALVORN, 3);
		maceMallornCharred = new Item();
	}

	private static Block block() {
		return new Block(Material.field_151576_e);
	}

	/** armorType: 0 helmet, 1 body, 2 legs, 3 boots. */
	private static Item armor(LOTRMaterial material, int armorType) {
		// The render index is fixed at 0 for every piece, and the item is a plain ItemArmor rather
		// than a host armor class.
		return new ItemArmor(material.toArmorMaterial(), 0, armorType);
	}
}
