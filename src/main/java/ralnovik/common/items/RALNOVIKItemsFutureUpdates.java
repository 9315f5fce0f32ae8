/*
 * Registers a set of added blocks, items and crafting recipes in three stages, Update1, Update2
 * and Update3. Each stage creates objects, stores them in this class's public static fields, and
 * registers them through the helpers at the bottom. The stages build on one another: Update3 reads
 * the stones from Update1 and the powders from Update2, so the three must run in that order.
 * Update3 also fills static fields of nested classes in RALNOVIKRegisterItem and
 * RALNOVIKRegisterBlocks. registerItem and registerBlock derive the texture path, unlocalized name
 * and registry name from one string, while SlabSetNormal builds a single and double slab pair over
 * several base blocks.
 */
package ralnovik.common.items;

import cpw.mods.fml.common.registry.GameRegistry;

import lotr.common.LOTRDate;
import lotr.common.LOTRMod;
import lotr.common.block.LOTRBlockSand;
import lotr.common.block.LOTRBlockSlabBase;
import lotr.common.block.LOTRBlockStairs;

import ralnovik.common.blocks.RALNOVIKBlock;
import ralnovik.common.blocks.RALNOVIKSlab;
import ralnovik.common.blocks.RALNOVIKWall;
import ralnovik.common.blocks.core.RALNOVIKRegisterBlocks;
import ralnovik.common.items.core.RALNOVIKCreativeTabs;
import ralnovik.common.items.core.RALNOVIKRegisterItem;
import ralnovik.common.items.item.ItemParrot;
import ralnovik.common.items.recipes.RALNOVIKRecipes;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Every object made here lives in a static field, so each stays null until the Update method that
 * assigns it has run; code that reads them must run after that stage.
 */
public class RALNOVIKItemsFutureUpdates {
	public static Block Blocksnew;

	/**
	 * Sixteen powder blocks built by Update2 as LOTRBlockSand; each is the only ingredient of the
	 * same-coloured concrete block in Update3.
	 */
	public static Block concrete_powder_black;
	public static Block concrete_powder_blue;
	public static Block concrete_powder_brown;
	public static Block concrete_powder_cyan;
	public static Block concrete_powder_gray;
	public static Block concrete_powder_green;
	public static Block concrete_powder_light_blue;
	public static Block concrete_powder_lime;
	public static Block concrete_powder_magenta;
	public static Block concrete_powder_orange;
	public static Block concrete_powder_pink;
	public static Block concrete_powder_purple;
	public static Block concrete_powder_red;
	public static Block concrete_powder_silver;
	public static Block concrete_powder_white;
	public static Block concrete_powder_yellow;

	/**
	 * Sixteen rock-material concrete blocks built by Update3, each crafted from nine of the
	 * same-named powder.
	 */
	public static Block concrete_black;
	public static Block concrete_blue;
	public static Block concrete_brown;
	public static Block concrete_cyan;
	public static Block concrete_gray;
	public static Block concrete_green;
	public static Block concrete_light_blue;
	public static Block concrete_lime;
	public static Block concrete_magenta;
	public static Block concrete_orange;
	public static Block concrete_pink;
	public static Block concrete_purple;
	public static Block concrete_red;
	public static Block concrete_silver;
	public static Block concrete_white;
	public static Block concrete_yellow;

	/**
	 * Raw stones from Update3 that each yield four of the smoothed, polished or brick block listed
	 * below through a 2x2 recipe.
	 */
	public static Block DaciteStone;
	public static Block GabbroStone;
	public static Block GritStone;
	public static Block Limestone;

	/**
	 * Base blocks for the stairs, the walls and the updateslab1 slab set; all seven are assigned
	 * in Update3 before anything that wraps them is built.
	 */
	public static Block andesiteBrick;
	public static Block dioriteBrick;
	public static Block GraniteBrick;
	public static Block LimestoneSmooth;
	public static Block GritStoneBrick;
	public static Block GabbroPolished;
	public static Block DaciteSmooth;

	/**
	 * Stairs over the three bricks above, each built on metadata 0 of its base block.
	 */
	public static Block andesiteBrickStair;
	public static Block dioriteBrickStair;
	public static Block GraniteBrickStair;

	public static Block doubleslabsta;
	public static Block slabsta;
	
	/**
	 * Stairs over the four smoothed stones, built and crafted the same way as the brick stairs.
	 */
	public static Block DaciteSmoothStair;
	public static Block GabbroPolishedStair;
	public static Block GritStoneBrickStair;
	public static Block LimestoneSmoothStair;

	public static Block WallsStone;

	/**
	 * Built in Update1. The rough block of each pair feeds a 2x2 recipe for the polished one, and
	 * all six are later handed to the vertical slab, addStair and addWall sets in Update3.
	 */
	public static Block andesite;
	public static Block andesitepolish;
	public static Block diorite;
	public static Block dioritepolish;
	public static Block granite;
	public static Block granitepolish;

	/**
	 * Created in Update1 and registered under the ore-dictionary name "arrowTip".
	 */
	public static Item Ivory;

	/**
	 * Walls over the seven base blocks; being private, other classes cannot read these fields
	 * directly.
	 */
	private static RALNOVIKWall andesiteBrickWall;
	private static RALNOVIKWall dioriteBrickWall;
	private static RALNOVIKWall GraniteBrickWall;
	private static RALNOVIKWall DaciteSmoothWall;
	private static RALNOVIKWall GabbroPolishedWall;
	private static RALNOVIKWall GritStoneBrickWall;
	private static RALNOVIKWall LimestoneSmoothWall;

	/**
	 * Assigned in Update3 and crafted from four of the FoodAdd foods.
	 */
	public static Item parrotfood;
	public static Item koek;
	
	/**
	 * Makes the Ivory item and three rough-and-polished stone pairs, with a polish recipe for each
	 * pair. Update3 uses the polished blocks as brick ingredients and all six blocks as slab,
	 * stair and wall bases, so this must run first.
	 */
	public static void Update1() {
		registerItem(Ivory = new Item().func_77637_a(RALNOVIKCreativeTabs.tabUtil), "Ivory");
		// With two different items under one ore name, any ore-aware recipe asking for "arrowTip"
		// accepts either item, while recipes that name Ivory directly still need Ivory.
		OreDictionary.registerOre("arrowTip", Ivory);
		OreDictionary.registerOre("arrowTip", LOTRMod.gemsbokHorn);

		// Each call constructs the block, stores it in the field and registers it in one
		// expression. For example, "andesiterock" gives texture "ralnovik:update/andesiterock" and
		// registry name "tile.andesiterock".
		registerBlock(andesite = new RALNOVIKBlock(Material.field_151576_e), "andesiterock");
		registerBlock(andesitepolish = new RALNOVIKBlock(Material.field_151576_e), "andesitepolish");

		registerBlock(diorite = new RALNOVIKBlock(Material.field_151576_e), "dioriterock");
		registerBlock(dioritepolish = new RALNOVIKBlock(Material.field_151576_e), "dioritepolish");

		registerBlock(granite = new RALNOVIKBlock(Material.field_151576_e), "rockgranite");
		registerBlock(granitepolish = new RALNOVIKBlock(Material.field_151576_e), "polishgranite");

		// Four rough stones in a square give four polished ones. The blank third column makes the
		// pattern three cells wide, so the square must fill the two left columns of a 3x3 grid,
		// unlike the two-wide brick patterns in Update3.
		GameRegistry.addRecipe(new ItemStack(andesitepolish, 4), "XX ", "XX ",
				'X', andesite);
		GameRegistry.addRecipe(new ItemStack(dioritepolish, 4), "XX ", "XX ",
				'X', diorite);
		GameRegistry.addRecipe(new ItemStack(granitepolish, 4), "XX ", "XX ",
				'X', granite);
	}

	/**
	 * Creates sixteen powder blocks and one recipe for each. Update3 turns the powders into
	 * concrete, so this must run before it.
	 */
	public static void Update2() {
		registerBlock(concrete_powder_black = new LOTRBlockSand(), "concrete_powder_black");
		registerBlock(concrete_powder_blue = new LOTRBlockSand(), "concrete_powder_blue");
		registerBlock(concrete_powder_brown = new LOTRBlockSand(), "concrete_powder_brown");
		registerBlock(concrete_powder_cyan = new LOTRBlockSand(), "concrete_powder_cyan");
		registerBlock(concrete_powder_gray = new LOTRBlockSand(), "concrete_powder_gray");
		registerBlock(concrete_powder_green = new LOTRBlockSand(), "concrete_powder_green");
		registerBlock(concrete_powder_light_blue = new LOTRBlockSand(), "concrete_powder_light_blue");
		registerBlock(concrete_powder_lime = new LOTRBlockSand(), "concrete_powder_lime");
		registerBlock(concrete_powder_magenta = new LOTRBlockSand(), "concrete_powder_magenta");
		registerBlock(concrete_powder_orange = new LOTRBlockSand(), "concrete_powder_orange");
		registerBlock(concrete_powder_pink = new LOTRBlockSand(), "concrete_powder_pink");
		registerBlock(concrete_powder_purple = new LOTRBlockSand(), "concrete_powder_purple");
		registerBlock(concrete_powder_red = new LOTRBlockSand(), "concrete_powder_red");
		registerBlock(concrete_powder_silver = new LOTRBlockSand(), "concrete_powder_silver");
		registerBlock(concrete_powder_white = new LOTRBlockSand(), "concrete_powder_white");
		registerBlock(concrete_powder_yellow = new LOTRBlockSand(), "concrete_powder_yellow");

		// The rows "XXX", "XCG", "GGG" hold four X, four G and one C, giving eight powder per
		// craft. Only the dye stack C changes between the sixteen recipes: this first one passes
		// the item itself, while the other fifteen pass a one-item stack whose metadata takes each
		// value from 1 to 15 exactly once.
		GameRegistry.addRecipe(new ItemStack(concrete_powder_black, 8), "XXX",
				"XCG", "GGG", 'C', Items.field_151100_aR, 'X', Blocks.field_150354_m, 'G', Blocks.field_150351_n);
		GameRegistry.addRecipe(new ItemStack(concrete_powder_blue, 8), "XXX",
				"XCG", "GGG", 'C', new ItemStack(Items.field_151100_aR, 1, 4), 'X', Blocks.field_150354_m, 'G', Blocks.field_150351_n);
		GameRegistry.addRecipe(new ItemStack(concrete_powder_brown, 8), "XXX",
				"XCG", "GGG", 'C', new ItemStack(Items.field_151100_aR, 1, 3), 'X', Blocks.field_150354_m, 'G', Blocks.field_150351_n);
		GameRegistry.addRecipe(new ItemStack(concrete_powder_cyan, 8), "XXX",
				"XCG", "GGG", 'C', new ItemStack(Items.field_151100_aR, 1, 6), 'X', Blocks.field_150354_m, 'G', Blocks.field_150351_n);
		GameRegistry.addRecipe(new ItemStack(concrete_powder_gray, 8), "XXX",
				"XCG", "GGG", 'C', new ItemStack(Items.field_151100_aR, 1, 8), 'X', Blocks.field_150354_m, 'G', Blocks.field_150351_n);
		GameRegistry.addRecipe(new ItemStack(concrete_powder_green, 8), "XXX",
				"XCG", "GGG", 'C', new ItemStack(Items.field_151100_aR, 1, 2), 'X', Blocks.field_150354_m, 'G', Blocks.field_150351_n);
		GameRegistry.addRecipe(new ItemStack(concrete_powder_light_blue, 8), "XXX",
				"XCG", "GGG", 'C', new ItemStack(Items.field_151100_aR, 1, 12), 'X', Blocks.field_150354_m, 'G', Blocks.field_150351_n);
		GameRegistry.addRecipe(new ItemStack(concrete_powder_lime, 8), "XXX",
				"XCG", "GGG", 'C', new ItemStack(Items.field_151100_aR, 1, 10), 'X', Blocks.field_150354_m, 'G', Blocks.field_150351_n);
		GameRegistry.addRecipe(new ItemStack(concrete_powder_magenta, 8), "XXX",
				"XCG", "GGG", 'C', new ItemStack(Items.field_151100_aR, 1, 13), 'X', Blocks.field_150354_m, 'G', Blocks.field_150351_n);
		GameRegistry.addRecipe(new ItemStack(concrete_powder_orange, 8), "XXX",
				"XCG", "GGG", 'C', new ItemStack(Items.field_151100_aR, 1, 14), 'X', Blocks.field_150354_m, 'G', Blocks.field_150351_n);
		GameRegistry.addRecipe(new ItemStack(concrete_powder_pink, 8), "XXX",
				"XCG", "GGG", 'C', new ItemStack(Items.field_151100_aR, 1, 9), 'X', Blocks.field_150354_m, 'G', Blocks.field_150351_n);
		GameRegistry.addRecipe(new ItemStack(concrete_powder_purple, 8), "XXX",
				"XCG", "GGG", 'C', new ItemStack(Items.field_151100_aR, 1, 5), 'X', Blocks.field_150354_m, 'G', Blocks.field_150351_n);
		GameRegistry.addRecipe(new ItemStack(concrete_powder_red, 8), "XXX",
				"XCG", "GGG", 'C', new ItemStack(Items.field_151100_aR, 1, 1), 'X', Blocks.field_150354_m, 'G', Blocks.field_150351_n);
		GameRegistry.addRecipe(new ItemStack(concrete_powder_silver, 8), "XXX",
				"XCG", "GGG", 'C', new ItemStack(Items.field_151100_aR, 1, 7), 'X', Blocks.field_150354_m, 'G', Blocks.field_150351_n);
		GameRegistry.addRecipe(new ItemStack(concrete_powder_white, 8), "XXX",
				"XCG", "GGG", 'C', new ItemStack(Items.field_151100_aR, 1, 15), 'X', Blocks.field_150354_m, 'G', Blocks.field_150351_n);
		GameRegistry.addRecipe(new ItemStack(concrete_powder_yellow, 8), "XXX",
				"XCG", "GGG", 'C', new ItemStack(Items.field_151100_aR, 1, 11), 'X', Blocks.field_150354_m, 'G', Blocks.field_150351_n);

	}

	/**
	 * Runs last. It builds concrete from Update2's powders and bricks from Update1's polished
	 * stones, then foods, stones, stairs, walls, a slab set and the parrot food. It also builds
	 * the vertical slab, addStair and addWall sets, which live in other classes. Within the
	 * method, each block is created before the stairs, walls, slabs or recipes that take it,
	 * because the fields hold null until assigned.
	 */
	public static void Update3() {
		registerBlock(concrete_black = new RALNOVIKBlock(Material.field_151576_e), "concrete_black");
		registerBlock(concrete_blue = new RALNOVIKBlock(Material.field_151576_e), "concrete_blue");
		registerBlock(concrete_brown = new RALNOVIKBlock(Material.field_151576_e), "concrete_brown");
		registerBlock(concrete_cyan = new RALNOVIKBlock(Material.field_151576_e), "concrete_cyan");
		registerBlock(concrete_gray = new RALNOVIKBlock(Material.field_151576_e), "concrete_gray");
		registerBlock(concrete_green = new RALNOVIKBlock(Material.field_151576_e), "concrete_green");
		registerBlock(concrete_light_blue = new RALNOVIKBlock(Material.field_151576_e), "concrete_light_blue");
		registerBlock(concrete_lime = new RALNOVIKBlock(Material.field_151576_e), "concrete_lime");
		registerBlock(concrete_magenta = new RALNOVIKBlock(Material.field_151576_e), "concrete_magenta");
		registerBlock(concrete_orange = new RALNOVIKBlock(Material.field_151576_e), "concrete_orange");
		registerBlock(concrete_pink = new RALNOVIKBlock(Material.field_151576_e), "concrete_pink");
		registerBlock(concrete_purple = new RALNOVIKBlock(Material.field_151576_e), "concrete_purple");
		registerBlock(concrete_red = new RALNOVIKBlock(Material.field_151576_e), "concrete_red");
		registerBlock(concrete_silver = new RALNOVIKBlock(Material.field_151576_e), "concrete_silver");
		registerBlock(concrete_white = new RALNOVIKBlock(Material.field_151576_e), "concrete_white");
		registerBlock(concrete_yellow = new RALNOVIKBlock(Material.field_151576_e), "concrete_yellow");

		// A full 3x3 of nine powders gives nine concrete, so the conversion is one to one.
		GameRegistry.addRecipe(new ItemStack(concrete_black, 9), "XXX", "XXX",
				"XXX", 'X', concrete_powder_black);
		GameRegistry.addRecipe(new ItemStack(concrete_blue, 9), "XXX", "XXX",
				"XXX", 'X', concrete_powder_blue);
		GameRegistry.addRecipe(new ItemStack(concrete_brown, 9), "XXX", "XXX",
				"XXX", 'X', concrete_powder_brown);
		GameRegistry.addRecipe(new ItemStack(concrete_cyan, 9), "XXX", "XXX",
				"XXX", 'X', concrete_powder_cyan);
		GameRegistry.addRecipe(new ItemStack(concrete_gray, 9), "XXX", "XXX",
				"XXX", 'X', concrete_powder_gray);
		GameRegistry.addRecipe(new ItemStack(concrete_green, 9), "XXX", "XXX",
				"XXX", 'X', concrete_powder_green);
		GameRegistry.addRecipe(new ItemStack(concrete_light_blue, 9), "XXX", "XXX",
				"XXX", 'X', concrete_powder_light_blue);
		GameRegistry.addRecipe(new ItemStack(concrete_lime, 9), "XXX", "XXX",
				"XXX", 'X', concrete_powder_lime);
		GameRegistry.addRecipe(new ItemStack(concrete_magenta, 9), "XXX", "XXX",
				"XXX", 'X', concrete_powder_magenta);
		GameRegistry.addRecipe(new ItemStack(concrete_orange, 9), "XXX", "XXX",
				"XXX", 'X', concrete_powder_orange);
		GameRegistry.addRecipe(new ItemStack(concrete_pink, 9), "XXX", "XXX",
				"XXX", 'X', concrete_powder_pink);
		GameRegistry.addRecipe(new ItemStack(concrete_purple, 9), "XXX", "XXX",
				"XXX", 'X', concrete_powder_purple);
		GameRegistry.addRecipe(new ItemStack(concrete_red, 9), "XXX", "XXX",
				"XXX", 'X', concrete_powder_red);
		GameRegistry.addRecipe(new ItemStack(concrete_silver, 9), "XXX", "XXX",
				"XXX", 'X', concrete_powder_silver);
		GameRegistry.addRecipe(new ItemStack(concrete_white, 9), "XXX", "XXX",
				"XXX", 'X', concrete_powder_white);
		GameRegistry.addRecipe(new ItemStack(concrete_yellow, 9), "XXX", "XXX",
				"XXX", 'X', concrete_powder_yellow);
		
		// These assignments fill static fields of RALNOVIKRegisterItem.FoodAdd, and the parrot
		// food recipe further down reads four of them, so they have to come first. The two numbers
		// and the season go straight to the FoodAdd constructor.
		RALNOVIKRegisterItem.FoodAdd.kiwi = new RALNOVIKRegisterItem.FoodAdd(3, 0.6f, LOTRDate.Season.WINTER, "kiwi");
		RALNOVIKRegisterItem.FoodAdd.Brussel = new RALNOVIKRegisterItem.FoodAdd(4, 0.6f, LOTRDate.Season.SPRING, "Brussel");
		RALNOVIKRegisterItem.FoodAdd.Radish = new RALNOVIKRegisterItem.FoodAdd(2, 0.6f, LOTRDate.Season.SUMMER, "Radish");
		RALNOVIKRegisterItem.FoodAdd.Strawberry = new RALNOVIKRegisterItem.FoodAdd(3, 0.6f, LOTRDate.Season.SUMMER, "Strawberry");
		RALNOVIKRegisterItem.FoodAdd.broccoli = new RALNOVIKRegisterItem.FoodAdd(4, 0.6f, LOTRDate.Season.WINTER, "broccoli");
		RALNOVIKRegisterItem.FoodAdd.cabbage = new RALNOVIKRegisterItem.FoodAdd(4, 0.6f, LOTRDate.Season.WINTER, "cabbages");
		RALNOVIKRegisterItem.FoodAdd.garlic = new RALNOVIKRegisterItem.FoodAdd(1, 0.6f, LOTRDate.Season.AUTUMN, "knoflook");
		RALNOVIKRegisterItem.FoodAdd.beet = new RALNOVIKRegisterItem.FoodAdd(2, 0.6f, LOTRDate.Season.SPRING, "beets");
		RALNOVIKRegisterItem.FoodAdd.onion = new RALNOVIKRegisterItem.FoodAdd(2, 0.6f, LOTRDate.Season.SUMMER, "onioncrop");
		RALNOVIKRegisterItem.FoodAdd.rice = new RALNOVIKRegisterItem.FoodAdd(3, 0.6f, LOTRDate.Season.SPRING, "riceplant");

		// The four raw stones get no recipe here; they serve only as ingredients for the smoothed
		// blocks below.
		registerBlock(DaciteStone = new RALNOVIKBlock(Material.field_151576_e), "DaciteStone");
		registerBlock(GabbroStone = new RALNOVIKBlock(Material.field_151576_e), "StoneGabbro");
		registerBlock(GritStone = new RALNOVIKBlock(Material.field_151576_e), "GritStone");
		registerBlock(Limestone = new RALNOVIKBlock(Material.field_151576_e), "stoneLime");

		registerBlock(andesiteBrick = new RALNOVIKBlock(Material.field_151576_e), "andesiteBrick");
		registerBlock(dioriteBrick = new RALNOVIKBlock(Material.field_151576_e), "dioriteBrick");
		registerBlock(GraniteBrick = new RALNOVIKBlock(Material.field_151576_e), "BrickGranite");


		// Two-wide 2x2 patterns: four polished stones from Update1 give four bricks.
		GameRegistry.addRecipe(new ItemStack(andesiteBrick, 4), "XX", "XX", 'X', andesitepolish);
		GameRegistry.addRecipe(new ItemStack(dioriteBrick, 4), "XX", "XX", 'X', dioritepolish);
		GameRegistry.addRecipe(new ItemStack(GraniteBrick, 4), "XX", "XX", 'X', granitepolish);

		// A stair takes its brick block with metadata 0, so the brick field must already be
		// assigned, as it is a few steps earlier in this method.
		registerBlock(andesiteBrickStair = new LOTRBlockStairs(andesiteBrick, 0), "andesiteBrickStair");
		registerBlock(dioriteBrickStair = new LOTRBlockStairs(dioriteBrick, 0), "dioriteBrickStair");
		registerBlock(GraniteBrickStair = new LOTRBlockStairs(GraniteBrick, 0), "StairGraniteBrick");
	
		// Six bricks in a staircase shape give four stairs; every stair recipe here uses the same
		// shape.
		GameRegistry.addRecipe(new ItemStack(andesiteBrickStair, 4), "X  ", "XX ",
				"XXX", 'X', andesiteBrick);
		GameRegistry.addRecipe(new ItemStack(dioriteBrickStair, 4), "X  ", "XX ",
				"XXX", 'X', dioriteBrick);
		GameRegistry.addRecipe(new ItemStack(GraniteBrickStair, 4), "X  ", "XX ",
				"XXX", 'X', GraniteBrick);
		
		// The second stone family follows the same order: base block, then the 2x2 recipe from the
		// raw stone, then stairs over it.
		registerBlock(DaciteSmooth = new RALNOVIKBlock(Material.field_151576_e), "DaciteSmooth");
		registerBlock(GabbroPolished = new RALNOVIKBlock(Material.field_151576_e), "GabbroPolished");
		registerBlock(GritStoneBrick = new RALNOVIKBlock(Material.field_151576_e), "GritStoneBrick");
		registerBlock(LimestoneSmooth = new RALNOVIKBlock(Material.field_151576_e), "LimestoneSmooth");

		GameRegistry.addRecipe(new ItemStack(DaciteSmooth, 4), "XX", "XX", 'X', DaciteStone);
		GameRegistry.addRecipe(new ItemStack(GabbroPolished, 4), "XX", "XX", 'X', GabbroStone);
		GameRegistry.addRecipe(new ItemStack(GritStoneBrick, 4), "XX", "XX", 'X', GritStone);
		GameRegistry.addRecipe(new ItemStack(LimestoneSmooth, 4), "XX", "XX", 'X', Limestone);
		
		registerBlock(DaciteSmoothStair = new LOTRBlockStairs(DaciteSmooth, 0), "DaciteSmoothStair");
		registerBlock(GabbroPolishedStair = new LOTRBlockStairs(GabbroPolished, 0), "GabbroPolishedStair");
		registerBlock(GritStoneBrickStair = new LOTRBlockStairs(GritStoneBrick, 0), "GritStoneBrickStair");
		registerBlock(LimestoneSmoothStair = new LOTRBlockStairs(LimestoneSmooth, 0), "LimestoneSmoothStair");
		
		GameRegistry.addRecipe(new ItemStack(DaciteSmoothStair, 4), "X  ", "XX ",
				"XXX", 'X', DaciteSmooth);
		GameRegistry.addRecipe(new ItemStack(GabbroPolishedStair, 4), "X  ", "XX ",
				"XXX", 'X', GabbroPolished);
		GameRegistry.addRecipe(new ItemStack(GritStoneBrickStair, 4), "X  ", "XX ",
				"XXX", 'X', GritStoneBrick);
		GameRegistry.addRecipe(new ItemStack(LimestoneSmoothStair, 4), "X  ", "XX ",
				"XXX", 'X', LimestoneSmooth);
		
		// Walls are registered like the other blocks, with the names given here: "wall" in lower
		// case is appended, and the granite one is ordered differently.
		registerBlock(andesiteBrickWall = new RALNOVIKWall(andesiteBrick, 0), "andesiteBrickwall");
		registerBlock(dioriteBrickWall = new RALNOVIKWall(dioriteBrick, 0), "dioriteBrickwall");
		registerBlock(GraniteBrickWall = new RALNOVIKWall(GraniteBrick, 0), "BrickwallGranite");
		registerBlock(DaciteSmoothWall = new RALNOVIKWall(DaciteSmooth, 0), "DaciteSmoothwall");
		registerBlock(GabbroPolishedWall = new RALNOVIKWall(GabbroPolished, 0), "GabbroPolishedwall");
		registerBlock(GritStoneBrickWall = new RALNOVIKWall(GritStoneBrick, 0), "GritStoneBrickwall");
		registerBlock(LimestoneSmoothWall = new RALNOVIKWall(LimestoneSmooth, 0), "LimestoneSmoothwall");
		
		
		// A ShapedOreRecipe with two rows: six base blocks, as metadata-0 stacks, give three
		// walls.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(andesiteBrickWall, 3), "XXX", "XXX", 'X',
				new ItemStack(andesiteBrick)));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(dioriteBrickWall, 3), "XXX", "XXX", 'X',
				new ItemStack(dioriteBrick)));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(GraniteBrickWall, 3), "XXX", "XXX", 'X',
				new ItemStack(GraniteBrick)));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(DaciteSmoothWall, 3), "XXX", "XXX", 'X',
				new ItemStack(DaciteSmooth)));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(GabbroPolishedWall, 3), "XXX", "XXX", 'X',
				new ItemStack(GabbroPolished)));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(GritStoneBrickWall, 3), "XXX", "XXX", 'X',
				new ItemStack(GritStoneBrick)));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(LimestoneSmoothWall, 3), "XXX", "XXX", 'X',
				new ItemStack(LimestoneSmooth)));
		
		//Slabs with the same materials in 1 slot
		//slab 1 with 7 recources in single time
		SlabSetNormal.updateslab1 = new SlabSetNormal(new Pair[] { Pair.of(andesiteBrick, 0), Pair.of(dioriteBrick, 0),
			Pair.of(GraniteBrick, 0),Pair.of(DaciteSmooth, 0),Pair.of(GabbroPolished, 0),Pair.of(GritStoneBrick, 0)
			,Pair.of(LimestoneSmooth, 0)},"updateslab1");
		
		
		// ItemParrot receives 6, and the item goes to the same creative tab as Ivory.
		registerItem(parrotfood = new ItemParrot(6).func_77637_a(RALNOVIKCreativeTabs.tabUtil), "parrotfood");
		
		// Each craft yields one item from nine filled cells. The first two rows hold two each of
		// the kiwi, Brussel and Radish foodname values, and the last row holds two Strawberry
		// values around Items.field_151054_z. The FoodAdd fields it reads are set at the top of
		// this method, so moving this recipe above them would pass null.
		GameRegistry.addRecipe(new ItemStack(parrotfood), "KBR", "KBR", "SXS", 'X', Items.field_151054_z,
			'K', RALNOVIKRegisterItem.FoodAdd.kiwi.foodname, 'B', RALNOVIKRegisterItem.FoodAdd.Brussel.foodname,
			'R', RALNOVIKRegisterItem.FoodAdd.Radish.foodname, 'S', RALNOVIKRegisterItem.FoodAdd.Strawberry.foodname);
		
		// Six vertical slab sets, one per Update1 block, are stored in static fields of
		// RALNOVIKRegisterBlocks.VerticalSlabSet. Each passes metadata 0 and its own name,
		// followed by false, false and null.
		RALNOVIKRegisterBlocks.VerticalSlabSet.andesite = new RALNOVIKRegisterBlocks.VerticalSlabSet(andesite,0,"andesite",false,false,null);
		RALNOVIKRegisterBlocks.VerticalSlabSet.andesitepolished = new RALNOVIKRegisterBlocks.VerticalSlabSet(andesitepolish,0,"andesitepolished",false,false,null);
		RALNOVIKRegisterBlocks.VerticalSlabSet.granite = new RALNOVIKRegisterBlocks.VerticalSlabSet(granite,0,"granite",false,false,null);
		RALNOVIKRegisterBlocks.VerticalSlabSet.granitepolished = new RALNOVIKRegisterBlocks.VerticalSlabSet(granitepolish,0,"granitepolished",false,false,null);
		RALNOVIKRegisterBlocks.VerticalSlabSet.diorite = new RALNOVIKRegisterBlocks.VerticalSlabSet(diorite,0,"diorite",false,false,null);
		RALNOVIKRegisterBlocks.VerticalSlabSet.dioritepolished = new RALNOVIKRegisterBlocks.VerticalSlabSet(dioritepolish,0,"dioritepolished",false,false,null);
		
		
		// The addStair and addWall sets below take the same six blocks and names as the vertical
		// slab sets, each with RALNOVIKRecipes.verticalslabsrecipe and metadata 0.
		RALNOVIKRegisterItem.addStair.andesite = new RALNOVIKRegisterItem.addStair("andesite",RALNOVIKRecipes.verticalslabsrecipe,andesite,0);
		RALNOVIKRegisterItem.addStair.andesitepolished = new RALNOVIKRegisterItem.addStair("andesitepolished",RALNOVIKRecipes.verticalslabsrecipe,andesitepolish,0);
		RALNOVIKRegisterItem.addStair.granite = new RALNOVIKRegisterItem.addStair("granite",RALNOVIKRecipes.verticalslabsrecipe,granite,0);
		RALNOVIKRegisterItem.addStair.granitepolished = new RALNOVIKRegisterItem.addStair("granitepolished",RALNOVIKRecipes.verticalslabsrecipe,granitepolish,0);
		RALNOVIKRegisterItem.addStair.diorite = new RALNOVIKRegisterItem.addStair("diorite",RALNOVIKRecipes.verticalslabsrecipe,diorite,0);
		RALNOVIKRegisterItem.addStair.dioritepolished = new RALNOVIKRegisterItem.addStair("dioritepolished",RALNOVIKRecipes.verticalslabsrecipe,dioritepolish,0);
		
		RALNOVIKRegisterItem.addWall.andesite= new RALNOVIKRegisterItem.addWall("andesite",RALNOVIKRecipes.verticalslabsrecipe,andesite,0);
		RALNOVIKRegisterItem.addWall.andesitepolished= new RALNOVIKRegisterItem.addWall("andesitepolished",RALNOVIKRecipes.verticalslabsrecipe,andesitepolish,0);
		RALNOVIKRegisterItem.addWall.granite= new RALNOVIKRegisterItem.addWall("granite",RALNOVIKRecipes.verticalslabsrecipe,granite,0);
		RALNOVIKRegisterItem.addWall.granitepolished= new RALNOVIKRegisterItem.addWall("granitepolished",RALNOVIKRecipes.verticalslabsrecipe,granitepolish,0);
		RALNOVIKRegisterItem.addWall.diorite= new RALNOVIKRegisterItem.addWall("diorite",RALNOVIKRecipes.verticalslabsrecipe,diorite,0);
		RALNOVIKRegisterItem.addWall.dioritepolished= new RALNOVIKRegisterItem.addWall("dioritepolished",RALNOVIKRecipes.verticalslabsrecipe,dioritepolish,0);
		
	}

	/**
	 * The registry name is the name exactly as given. The same name also forms the texture path
	 * under "ralnovik:update/" and the unlocalized name.
	 */
	public static void registerItem(Item item, String name) {
		String prefixUnlocal = "item:ralnovik.";
		item.func_111206_d("ralnovik:update/" + name);
		item.func_77655_b(name);
		GameRegistry.registerItem(item, name);
	}

	/**
	 * Sets the texture to "ralnovik:update/" plus the name and sets the unlocalized name, then
	 * registers the block under a name rebuilt from it; "concrete_black" is registered as
	 * "tile.concrete_black". With no item class given, the block gets a plain ItemBlock.
	 */
	public static void registerBlock(Block block, String name) {
		String prefixUnlocal = "tile.";
		block.func_149658_d("ralnovik:update/" + name);
		block.func_149663_c(name);
		// That string is "tile." followed by the name, so dropping the prefix and putting "tile."
		// back in front gives "tile." followed by the name.
		GameRegistry.registerBlock(block, "tile." + block.func_149739_a().substring(prefixUnlocal.length()));
	}

	/**
	 * Uses the same naming as the two-argument form, but the given ItemBlock subclass becomes the
	 * block's item.
	 */
	public static void registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
		String prefixUnlocal = "tile.";
		block.func_149658_d("ralnovik:update/" + name);
		block.func_149663_c(name);
		GameRegistry.registerBlock(block, itemClass, "tile." + block.func_149739_a().substring(prefixUnlocal.length()));
	}
	
	/**
	 * Builds one single and one double slab block over an array of base block and metadata pairs;
	 * the index of a pair in the array is the metadata of the slab made from it. updateslab1 holds
	 * the one instance made in this file, over seven bricks and smoothed stones, so its slabs use
	 * metadata 0 to 6.
	 */
	public static class SlabSetNormal {
		public Block slabSingle;
		public Block slabDouble;
		public static SlabSetNormal updateslab1;

		/**
		 * Both halves get the same array, so index i means the same base block in each.
		 * registerSlabs links the two before registration, then each half is registered with its
		 * own item class, and one recipe per entry is added.
		 */
		public SlabSetNormal(Pair<Block, Integer>[] blocks, String name) {
			slabSingle = new RALNOVIKSlab(blocks, false);
			slabDouble = new RALNOVIKSlab(blocks, true);
			LOTRBlockSlabBase.registerSlabs(slabSingle, slabDouble);
			// The cast through the raw Class lets the nested item classes be passed as Class<?
			// extends ItemBlock> without a compile-time check. The registry name is the set name
			// plus "SlabSingle" or "SlabDouble", for example "updateslab1SlabSingle".
			this.registerSlabUpdate(slabSingle, (Class<? extends ItemBlock>) (Class) RALNOVIKSlab.SlabSingle.class, name + "SlabSingle");
			this.registerSlabUpdate(slabDouble, (Class<? extends ItemBlock>) (Class) RALNOVIKSlab.SlabDouble.class, name + "SlabDouble");
			// Three base blocks in a row give three slabs whose metadata is the entry's index.
			// With updateslab1, i = 2 is GraniteBrick, so three GraniteBrick blocks of metadata 0
			// give three slabs of metadata 2.
			for (int i = 0; i < blocks.length; i++) {
				GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(slabSingle, 3, i), "XXX",
					'X', new ItemStack(blocks[i].getLeft(), 1, blocks[i].getRight())));
			}
		}
		
		/**
		 * Unlike registerBlock, both slab blocks here get the one texture name
		 * "ralnovik:arthedainblock" and are registered under the bare name with no "tile." prefix.
		 * Both halves are passed as constructor arguments for the item class, so slabSingle and
		 * slabDouble must both be assigned before either is registered.
		 */
		private void registerSlabUpdate(Block block, Class<? extends ItemBlock> itemClass, String name) {
			String prefixUnlocal = "tile.ralnovik.";
			block.func_149658_d("ralnovik:arthedainblock");
			block.func_149663_c(name);
			GameRegistry.registerBlock(block, itemClass, name, new Object[] { slabSingle, slabDouble });
		}
		
	}
	
}
