/*
 * Creates and registers the bank block, several plain items, the skill tokens and per-skill XP
 * lamps, and fills three price tables keyed by ItemStack. setup must be the entry point: it calls
 * other first because the faction table is built from farmertoken, commandertoken and tradertoken,
 * which hold null until other assigns them. The coin prices in the buy and sell tables follow the
 * 1, 10, 100, 1000 scale that other writes into LOTRItemCoin.values, one value for each silver
 * coin damage value from 0 to 3. preinit does nothing.
 */
package garbevex.common.items;

import java.util.Map;

import lotr.common.LOTRMod;
import lotr.common.item.LOTRItemCoin;

import garbevex.common.blocks.GARBEVEXBlockBank;
import garbevex.common.network.util.ItemStackMapImpl;
import garbevex.common.skills.Skill;
import garbevex.common.util.GARBEVEXReflection;

import ralnovik.common.items.core.RALNOVIKCreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class GARBEVEXJewelry 
{
	public static CreativeTabs tab;
	public static Block bank;
	/**
	 * Buy, sell and faction-point price tables; each value is the Integer price, looked up by item
	 * stack.
	 */
	public static Map<ItemStack, Integer> buyitems = new ItemStackMapImpl<>();
	public static Map<ItemStack, Integer> sellitems = new ItemStackMapImpl<>();
	public static Map<ItemStack, Integer> buyfactionitems = new ItemStackMapImpl<>();

	//Jewels!
    public static Item kingcrown;
    public static Item dukecrown;
    public static Item buildyes;
    public static Item buildno;
    public static Item farmertoken;
    public static Item tradertoken;
    public static Item commandertoken;
    public static Item scrolltoken;
    
    public static LOTRRPXPLamp xplamp10_WOODCUTTING;
    public static LOTRRPXPLamp xplamp25_WOODCUTTING;
    public static LOTRRPXPLamp xplamp50_WOODCUTTING;

    public static LOTRRPXPLamp xplamp10_MINING;
    public static LOTRRPXPLamp xplamp25_MINING;
    public static LOTRRPXPLamp xplamp50_MINING;
    
	public static void preinit()
	{
		//dummy
	};
    
	public static void setup()
	{
		other();
		
		// The red book can be bought for 50 but has no entry in sellitems.
		buyitems.put(new ItemStack(LOTRMod.redBook), 50);
		buyitems.put(new ItemStack(LOTRMod.silverCoin), 1);
		// Damage value 1 of the silver coin costs 10, matching the second entry of
		// LOTRItemCoin.values.
		buyitems.put(new ItemStack(LOTRMod.silverCoin, 1, 1), 10);
		buyitems.put(new ItemStack(LOTRMod.silverCoin, 1, 2), 100);
		buyitems.put(new ItemStack(LOTRMod.silverCoin, 1, 3), 1000);
		
		sellitems.put(new ItemStack(LOTRMod.silverCoin), 1);
		sellitems.put(new ItemStack(LOTRMod.silverCoin, 1, 1), 10);
		sellitems.put(new ItemStack(LOTRMod.silverCoin, 1, 2), 100);
		sellitems.put(new ItemStack(LOTRMod.silverCoin, 1, 3), 1000);
		
		//Buy infrastructure faction points items
		buyfactionitems.put(new ItemStack(farmertoken), 10000);
		buyfactionitems.put(new ItemStack(commandertoken), 10000);
		buyfactionitems.put(new ItemStack(tradertoken), 10000);
		// Three vanilla items are listed at price 0, next to the tokens at 10000.
		buyfactionitems.put(new ItemStack(Items.field_151025_P), 0);
		buyfactionitems.put(new ItemStack(Items.field_151174_bG), 0);
		buyfactionitems.put(new ItemStack(Items.field_151116_aA), 0);
	}
    
	public static void other()
	{
		LOTRMod.silverCoin.func_111206_d("ralnovik:coin");
		
		// Replaces the LOTR coin value table for the whole game, so coin damage values 0 to 3
		// count as 1, 10, 100 and 1000.
		LOTRItemCoin.values = new int[] {1,10,100,1000};
        
		GARBEVEXReflection.registerBlock(bank = new GARBEVEXBlockBank(7, "furnace_top"), "bank");
		
        // The crowns and build markers get a null creative tab, so of the items created here only
        // the tokens appear in tabSkills.
        GARBEVEXReflection.registerItem(kingcrown = new Item().func_77637_a(null), "kingcrown");
        GARBEVEXReflection.registerItem(dukecrown = new Item().func_77637_a(null), "dukecrown");
        GARBEVEXReflection.registerItem(buildyes = new Item().func_77637_a(null), "buildyes");
        GARBEVEXReflection.registerItem(buildno = new Item().func_77637_a(null), "buildno");
        GARBEVEXReflection.registerItem(farmertoken = new Item().func_77637_a(RALNOVIKCreativeTabs.tabSkills), "farmertoken");
        GARBEVEXReflection.registerItem(commandertoken = new Item().func_77637_a(RALNOVIKCreativeTabs.tabSkills), "commandertoken");
        GARBEVEXReflection.registerItem(tradertoken = new Item().func_77637_a(RALNOVIKCreativeTabs.tabSkills), "tradertoken");
        // The library token LibraryBlock hands out; it was declared but never created.
        GARBEVEXReflection.registerItem(scrolltoken = new Item().func_77637_a(RALNOVIKCreativeTabs.tabSkills), "scrolltoken");
        
        // Register the XP lamps per skill
        Skill woodcutting = Skill.WOODCUTTING;
        // The registry name is built from the lowercased skill name, so WOODCUTTING gives
        // "xplampwoodcutting10". The suffix is a tenth of the XP: 10, 25 and 50 stand for 100, 250
        // and 500.
        GARBEVEXReflection.registerXPLamp(xplamp10_WOODCUTTING = new LOTRRPXPLamp(woodcutting, 100, "Iron Lamp (100xp)", woodcutting.name().toLowerCase()), "xplamp" + woodcutting.name().toLowerCase() + "10", "xplam10");
        GARBEVEXReflection.registerXPLamp(xplamp25_WOODCUTTING = new LOTRRPXPLamp(woodcutting, 250, EnumChatFormatting.GOLD + "Gold Lamp (250xp)", woodcutting.name().toLowerCase()), "xplamp" + woodcutting.name().toLowerCase() + "25", "xplam25");
        // The three tiers differ only in XP and display text: plain for Iron, GOLD formatting for
        // Gold and BOLD for Mithril.
        GARBEVEXReflection.registerXPLamp(xplamp50_WOODCUTTING = new LOTRRPXPLamp(woodcutting, 500, EnumChatFormatting.BOLD + "Mithril Lamp (500xp)", woodcutting.name().toLowerCase()), "xplamp" + woodcutting.name().toLowerCase() + "50", "xplam50");
        
        Skill mining = Skill.MINING;
        // The same three tiers for mining give registry names such as "xplampmining50"; the last
        // argument repeats for each tier, not for each skill.
        GARBEVEXReflection.registerXPLamp(xplamp10_MINING = new LOTRRPXPLamp(mining, 100, "Iron Lamp (100xp)", mining.name().toLowerCase()), "xplamp" + mining.name().toLowerCase() + "10", "xplam10");
        GARBEVEXReflection.registerXPLamp(xplamp25_MINING = new LOTRRPXPLamp(mining, 250, EnumChatFormatting.GOLD + "Gold Lamp (250xp)", mining.name().toLowerCase()), "xplamp" + mining.name().toLowerCase() + "25", "xplam25");
        GARBEVEXReflection.registerXPLamp(xplamp50_MINING = new LOTRRPXPLamp(mining, 500, EnumChatFormatting.BOLD + "Mithril Lamp (500xp)", mining.name().toLowerCase()), "xplamp" + mining.name().toLowerCase() + "50", "xplam50");

	}
}
