/*
 * Adds a ShieldType constant at runtime and a set of shields, then decides whether a player may
 * wear a given shield. init runs initType before initShield, so the new type exists before any
 * shield is created. Four shields are gated by flags from GARBEVEXPlayerData and two by UUID lists
 * fetched during class initialization.
 */
package ralnovik.common.entities;

import java.util.Arrays;
import java.util.List;

import lotr.common.LOTRShields;
import lotr.common.fac.LOTRFaction;

import garbevex.common.GARBEVEXPlayerData;

import ralnovik.common.loading.util.RALNOVIKReflection;
import ralnovik.common.loading.util.LOTRTAURLHelper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.util.EnumHelper;

public class RALNOVIKShields {
	public static LOTRShields woodelvesnew,
							  staffShield,
			  				  donatorShield,
							  builderShield,
							  assetShield,
							  scannerShield,
			  				  donator2023;
	

	public static LOTRShields.ShieldType EXLUSIVE_HOME;

	public static void init() {
		initType();
		initShield();
	}

	public static void initType() {
		EXLUSIVE_HOME = addType("EXCLUSIVE_HOME");
	}

	public static void initShield() {
		RALNOVIKReflection.hideAlignmentShieldExcluding();
		woodelvesnew = RALNOVIKReflection.addShield("alignment_woodelvesnew", LOTRFaction.WOOD_ELF);
		staffShield = RALNOVIKReflection.addShieldExclusive("STAFF");
		donatorShield = RALNOVIKReflection.addShieldExclusive("DONATOR");
		builderShield = RALNOVIKReflection.addShieldExclusive("BUILDER");
		assetShield = RALNOVIKReflection.addShieldExclusive("ASSET");
		scannerShield = RALNOVIKReflection.addShieldExclusive("SCANNER");
		donator2023 = RALNOVIKReflection.addShieldExclusive("donator2023");
	}

	/**
	 * EnumHelper.addEnum appends a constant to the enum at runtime; the empty arrays select a
	 * constructor with no extra parameters.
	 */
	public static LOTRShields.ShieldType addType(String name) {
		Class<?>[] classArr = new Class[]{};
		Object[] args = {};
		return EnumHelper.addEnum(LOTRShields.ShieldType.class, name, classArr, args);
	}

	/**
	 * Both lists are fetched once, during class initialization, and never change afterwards.
	 */
	public static final List<String> Scanner = Arrays.asList(LOTRTAURLHelper.getStringArrayFromURL("https://ranks.example/specialranks/scanner.txt"));
	public static final List<String> donator2023List = Arrays.asList(LOTRTAURLHelper.getStringArrayFromURL("https://ranks.example/specialranks/donator2023.txt"));

	/**
	 * Shields are compared by identity. UUIDs are matched exactly in the hyphenated lower-case
	 * form that UUID.toString gives, and any shield not checked here, woodelvesnew included,
	 * returns false.
	 */
	public static boolean canWear(LOTRShields theShield, EntityPlayer thePlayer) {
		if(theShield == staffShield) {
			return GARBEVEXPlayerData.of(thePlayer).staff;
		} else if(theShield == donatorShield) {
			return GARBEVEXPlayerData.of(thePlayer).donator;
		} else if(theShield == builderShield) {
			return GARBEVEXPlayerData.of(thePlayer).builder;
		} else if(theShield == assetShield) {
			return GARBEVEXPlayerData.of(thePlayer).asset;
		}
		String playerUUID = thePlayer.getPersistentID().toString();
		if (theShield == scannerShield && Scanner.contains(playerUUID)) {
			return true;
		} else if (theShield == donator2023 && donator2023List.contains(playerUUID)) {
			return true;
		}
		return false;
	}
}
