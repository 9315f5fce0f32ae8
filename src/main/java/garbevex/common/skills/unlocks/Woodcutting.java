package garbevex.common.skills.unlocks;

import lotr.common.LOTRMod;

import garbevex.common.skills.Skill;
import garbevex.common.skills.types.Breaking;

import net.minecraft.init.Blocks;

/**
 * All registrations sit in the static initializer, so they run once, when this class is first
 * initialized, and nothing is registered before that.
 */
public class Woodcutting {
	
	//Easy ones:
	//Rotten Dead Wood
	//Mallorn
	//Apple
	//Green Oak
	
	static {
		// Each array holds the four metadata values sharing the same low two bits, one variant in
		// every orientation: 5 = 4 + 1 gives variant 1, and 13 = 12 + 1 is that variant again. The
		// same array instances are passed to many registrations below.
		int[] treedata1 = new int[]{0, 4, 8, 12}; //Top
		int[] treedata2 = new int[]{1, 5, 9, 13}; //Side
		int[] treedata3 = new int[]{2, 6, 10, 14}; //Side
		int[] treedata4 = new int[]{3, 7, 11, 15}; //Side, mainly used for unique metas tho.

		Skill WOODCUTTING = Skill.WOODCUTTING;

		// register returns an object whose uniqueMetas call chains onto this same registration;
		// only some entries use it.
		Breaking.INSTANCE.register(lotr.common.LOTRMod.rottenLog, 1, WOODCUTTING, treedata1, 4).uniqueMetas(0); //Top is fallen log, which is marked with 0 meta (spruce doesn't have a fallen log)
		//Easy to get at mid-low level
		Breaking.INSTANCE.register(Blocks.field_150364_r, 1, WOODCUTTING, treedata1, 6); //Log top (Oak)
		Breaking.INSTANCE.register(Blocks.field_150364_r, 1, WOODCUTTING, treedata3, 6); //Log top (Spruce)
		Breaking.INSTANCE.register(Blocks.field_150364_r, 1, WOODCUTTING, treedata2, 6); //Log sides
		Breaking.INSTANCE.register(LOTRMod.wood2, 4, WOODCUTTING, treedata2, 6); //apple crab
		
		//Easy to get mid-level:
		Breaking.INSTANCE.register(LOTRMod.wood5, 5, WOODCUTTING, treedata1, 10); //Llittle oak
		Breaking.INSTANCE.register(LOTRMod.fruitWood, 7, WOODCUTTING, treedata2, 10); //greenplum
		Breaking.INSTANCE.register(LOTRMod.wood4, 8, WOODCUTTING, treedata4, 10).uniqueMetas(0,1,2,3); //mallorn
		Breaking.INSTANCE.register(LOTRMod.wood4, 9, WOODCUTTING, treedata1, 10); //Mallorn Top
		Breaking.INSTANCE.register(LOTRMod.fruitWood, 10, WOODCUTTING, treedata1, 14); //Plumb top
		Breaking.INSTANCE.register(LOTRMod.wood7, 13, WOODCUTTING, treedata1, 16); //apple live tree
		
		//mid woodcutting
		Breaking.INSTANCE.register(LOTRMod.wood3, 15, WOODCUTTING, treedata1, 20); //cedar top
		Breaking.INSTANCE.register(LOTRMod.wood6, 17, WOODCUTTING, treedata2, 22); //beech side
		Breaking.INSTANCE.register(LOTRMod.wood3, 18, WOODCUTTING, treedata2, 22); //cedar side
		Breaking.INSTANCE.register(LOTRMod.wood8, 18, WOODCUTTING, treedata1, 22); //palm top
		Breaking.INSTANCE.register(LOTRMod.wood6, 19, WOODCUTTING, treedata4, 22).uniqueMetas(0,1,2,3); //chestnut
		Breaking.INSTANCE.register(LOTRMod.wood7, 20, WOODCUTTING, treedata4, 22).uniqueMetas(0,1,2,3); //live
		Breaking.INSTANCE.register(Blocks.field_150363_s, 22, WOODCUTTING, treedata2, 30).uniqueMetas(0,1); //Akasia/Darkoak
		Breaking.INSTANCE.register(LOTRMod.wood, 23, WOODCUTTING, treedata4, 30).uniqueMetas(0,1,2,3); //Pine
		Breaking.INSTANCE.register(LOTRMod.wood4, 25, WOODCUTTING, treedata3, 30); //Mallorn
		Breaking.INSTANCE.register(LOTRMod.wood6, 26, WOODCUTTING, treedata3, 40); //beech bottom
		Breaking.INSTANCE.register(LOTRMod.wood8, 27, WOODCUTTING, treedata4, 40).uniqueMetas(0,1,2,3); //palm side
		Breaking.INSTANCE.register(LOTRMod.wood3, 28, WOODCUTTING, treedata3, 40); //Top spruce
		Breaking.INSTANCE.register(LOTRMod.wood5, 29, WOODCUTTING, treedata2, 44); //little oak side
		Breaking.INSTANCE.register(LOTRMod.wood5, 30, WOODCUTTING, treedata4, 50).uniqueMetas(0,1,2,3); //little oak apple side
		Breaking.INSTANCE.register(Blocks.field_150363_s, 31, WOODCUTTING, treedata1, 60); //Akacia top
		
		//high woodcutting
		Breaking.INSTANCE.register(LOTRMod.wood, 33, WOODCUTTING, treedata3, 68); //Pine root
		Breaking.INSTANCE.register(LOTRMod.wood7, 35, WOODCUTTING, treedata2, 80); //Live crab side
		Breaking.INSTANCE.register(LOTRMod.wood5, 36, WOODCUTTING, treedata3, 84); //Little oak bottom
		Breaking.INSTANCE.register(LOTRMod.fruitWood, 37, WOODCUTTING, treedata4, 86).uniqueMetas(0,1,2,3); //Greenplum
		Breaking.INSTANCE.register(Blocks.field_150364_r, 39, WOODCUTTING, treedata4, 90).uniqueMetas(0,1,2,3); //Other oak
		Breaking.INSTANCE.register(LOTRMod.wood4, 40, WOODCUTTING, treedata2, 90);
		Breaking.INSTANCE.register(LOTRMod.wood2, 43, WOODCUTTING, treedata1, 100); //crab top
		Breaking.INSTANCE.register(LOTRMod.wood, 45, WOODCUTTING, treedata1, 100); //Pine top
		Breaking.INSTANCE.register(LOTRMod.wood8, 46, WOODCUTTING, treedata2, 104); //palm side
		Breaking.INSTANCE.register(LOTRMod.fruitWood, 47, WOODCUTTING, treedata3, 106); //Greenplum bottom
		Breaking.INSTANCE.register(LOTRMod.wood9, 48, WOODCUTTING, treedata1, 108); //Almond top
		Breaking.INSTANCE.register(LOTRMod.wood2, 49, WOODCUTTING, treedata4, 110).uniqueMetas(0,1,2,3); //crab side
		Breaking.INSTANCE.register(LOTRMod.wood8, 50, WOODCUTTING, treedata3, 112); //palm bottom
		Breaking.INSTANCE.register(LOTRMod.wood2, 54, WOODCUTTING, treedata3, 114); //crab bottom
		Breaking.INSTANCE.register(LOTRMod.wood9, 55, WOODCUTTING, treedata2, 118).uniqueMetas(0,1); //almond side, somehow doesn't have plain sides...
		Breaking.INSTANCE.register(LOTRMod.wood6, 56, WOODCUTTING, treedata1, 120); //Chestnut top
		Breaking.INSTANCE.register(LOTRMod.wood3, 58, WOODCUTTING, treedata4, 120).uniqueMetas(0,1,2,3);  //Cedar
		
		//Highest woodcutting
		Breaking.INSTANCE.register(LOTRMod.wood, 65, WOODCUTTING, treedata2, 124); //pine
		Breaking.INSTANCE.register(LOTRMod.wood7, 65, WOODCUTTING, treedata3, 130); //live root
	}
}
