/*
 * Holds a static registry that pairs a biome with an array of item stacks. registerItems fills it
 * and getData looks entries up by biome.
 */
package ralnovik.forodwaith.map;

import java.util.ArrayList;
import java.util.List;

import lotr.common.world.biome.LOTRBiome;

import ralnovik.common.map.RALNOVIKBiomes;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class ForodwaithObeliskItemActivateData {
	public static List<ForodwaithObeliskItemActivateData> data = new ArrayList<ForodwaithObeliskItemActivateData>();	
	/**
	 * Appends on every call, so a second call duplicates each entry. getData finds nothing until
	 * this has run.
	 */
	public static void registerItems(){
		// The only entry whose second stack has a count of 20; every other stack here holds a
		// single item.
		data.add(new ForodwaithObeliskItemActivateData(RALNOVIKBiomes.forodwaithborder,new ItemStack(Items.field_151032_g), new ItemStack(Items.field_151034_e,20)));
		data.add(new ForodwaithObeliskItemActivateData(LOTRBiome.gondor,new ItemStack(Blocks.field_150357_h), new ItemStack(Items.field_151168_bH)));
		data.add(new ForodwaithObeliskItemActivateData(RALNOVIKBiomes.ForodwaithCoastline,new ItemStack(Blocks.field_150357_h), new ItemStack(Items.field_151168_bH)));
		data.add(new ForodwaithObeliskItemActivateData(RALNOVIKBiomes.anduinmen,new ItemStack(Blocks.field_150357_h), new ItemStack(Items.field_151168_bH)));
		data.add(new ForodwaithObeliskItemActivateData(LOTRBiome.entwashMouth,new ItemStack(Blocks.field_150357_h), new ItemStack(Items.field_151168_bH)));
	}
	 public static ForodwaithObeliskItemActivateData getData(LOTRBiome biome){
	    	// A null biome falls back to the forodwaithborder entry. The scan keeps the last
	    	// match, and an unregistered biome returns null.
	    	if(biome==null)biome=RALNOVIKBiomes.forodwaithborder;
	    	ForodwaithObeliskItemActivateData datareturn=null;
	    	for(ForodwaithObeliskItemActivateData test:data){
	    		if(test.biome==biome){
	    			datareturn=test;
	    		}
	    	}
	    	return datareturn;
	 }
	public LOTRBiome biome;
	public ItemStack[] stack;

	/**
	 * Varargs keep the stacks in argument order, so stack[0] is the first stack listed in
	 * registerItems.
	 */
	public ForodwaithObeliskItemActivateData(LOTRBiome biome,ItemStack... stack){
		this.biome=biome;
		this.stack=stack;
	}



}
