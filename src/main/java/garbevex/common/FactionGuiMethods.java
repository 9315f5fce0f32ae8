/*
 * Sends the server's registration, calendar, faction and brew state to clients as packets.
 * NetworkSenderPlayer pushes a full snapshot to one player: the player's registered site, each
 * calendar entry the player holds, per-faction data for a filtered set of factions, and a fixed
 * list of brew item to config pairings. NetworkSenderServer broadcasts four resource counters for
 * every faction to all connected players. Both read their state through GARBEVEXPlayerData.of and
 * GARBEVEXFactionData.of and build a fresh packet for each value they send.
 */
package garbevex.common;

import lotr.common.LOTRMod;
import lotr.common.fac.LOTRFaction;

import garbevex.common.network.faction.S2CFactionLeader;
import garbevex.common.network.faction.S2CFactionMasterSender;
import garbevex.common.network.faction.S2CFactionMoney;
import garbevex.common.network.faction.S2CFactionResourcePoints;
import garbevex.common.network.faction.S2CFactionResourcePointsBought;
import garbevex.common.network.faction.S2CFactionResourcePointsUsed;
import garbevex.common.network.faction.builds.kits.S2CUpdateFactionKitFood;
import garbevex.common.network.faction.builds.kits.S2CUpdateFactionKitShop;
import garbevex.common.network.faction.selector.S2CFactionJoinable;
import garbevex.common.network.specialgui.S2CUpdatePlayerRegister;

import ralnovik.common.RALNOVIK;
import ralnovik.common.config.RALNOVIKConfigFactionEffects;
import ralnovik.common.loading.util.calender.CalenderCore;
import ralnovik.common.loading.util.calender.packet.SC2CalenderUpdate;
import ralnovik.server.packet.config.S2CFactionBrewsUpdate;

import net.minecraft.entity.player.EntityPlayerMP;

public class FactionGuiMethods {
	
	/**
	 * Sends one player everything the faction screens need, in this order: registration, calendar,
	 * per-faction data, then brews.
	 */
	public static void NetworkSenderPlayer(EntityPlayerMP player)
	{
		GARBEVEXPlayerData playerdata = GARBEVEXPlayerData.of(player);
		
		{
			// The extra braces only limit the scope of the packet variable.
			S2CUpdatePlayerRegister register = new S2CUpdatePlayerRegister(playerdata.registeredSite);
			register.sendTo(player);
		}
		
		
		// Each CalenderCore is checked against the player's calendar collection, and only the ones
		// it contains get a packet carrying that core's id. Cores the player lacks produce no
		// packet at all.
		for(CalenderCore core : CalenderCore.values())
		{
			if(playerdata.calender.contains(core))
			{
				SC2CalenderUpdate cal =  new SC2CalenderUpdate(core.id);
				cal.sendTo(player);
			}
		}
		for (LOTRFaction faction : LOTRFaction.values()) {
			// Only factions that pass every test here get packets. A faction is skipped if it is
			// null, has no region or has a fixed alignment, and each faction named in the list is
			// skipped too.
			if ((faction != null) && (faction != LOTRFaction.UTUMNO) && (faction != LOTRFaction.UNALIGNED) && (faction != LOTRFaction.HOSTILE)
					&& (faction != LOTRFaction.DARK_HUORN) && (faction != LOTRFaction.FANGORN)
					&& ((faction == null || faction.factionRegion != null)) && (!faction.hasFixedAlignment) && (faction != LOTRFaction.BREE)
					&& faction != LOTRFaction.RANGER_NORTH && faction != LOTRFaction.GUNDABAD && faction != LOTRFaction.DUNLAND && faction != LOTRFaction.DORWINION
					&& faction != LOTRFaction.MORWAITH && faction != LOTRFaction.TAURETHRIM && faction != LOTRFaction.HALF_TROLL) {
				GARBEVEXFactionData data = GARBEVEXFactionData.of(faction);

				// A single packet bundles the faction's money, resource points, every building
				// level, the wand colour and the ally amount.
				S2CFactionMasterSender packet = new S2CFactionMasterSender(faction, data.money, data.resourcepoints, data.specialbuilds, data.barrack, data.cleanwater,
						data.defensivebuilding, data.foodproduction, data.house, data.market, data.shop, data.throneroom, data.warroom, data.windmill, data.wandColor, data.allyamount);
				packet.sendTo(player);

				S2CFactionJoinable joinable = new S2CFactionJoinable(data.factionJoinable, faction);
				joinable.sendTo(player);
				
				// A kit packet is sent only when its weekly flag is true, so a false flag sends
				// nothing for that kit.
				if(data.foodkitweekly)
				{
					S2CUpdateFactionKitFood foodproduction = new S2CUpdateFactionKitFood(data.foodkitweekly, faction);
					foodproduction.sendTo(player);
				}
				
				if(data.shopkitweekly)
				{
					S2CUpdateFactionKitShop shopproduction = new S2CUpdateFactionKitShop(data.shopkitweekly, faction);
					shopproduction.sendTo(player);
				}
				
				// Leader and officer travel in the same packet type. The boolean is true for the
				// leader and false for the officer, and a null entry sends nothing.
				if (data.leader != null) {
					S2CFactionLeader packets = new S2CFactionLeader(data.leader, faction, true);
					packets.sendTo(player);
				}
				if (data.officer != null) {
					S2CFactionLeader packets2 = new S2CFactionLeader(data.officer, faction, false);
					packets2.sendTo(player);
				}

			}
		}
		
		// Each call pairs a brew item with the config value for its faction, giving fourteen
		// packets that are sent on every call regardless of the player's faction.
		new S2CFactionBrewsUpdate(RALNOVIK.athelasbrew, RALNOVIKConfigFactionEffects.factionBrew_ARNOR).sendTo(player);
		new S2CFactionBrewsUpdate(RALNOVIK.rohanbrew, RALNOVIKConfigFactionEffects.factionBrew_ROHAN).sendTo(player);
		new S2CFactionBrewsUpdate(RALNOVIK.gondorbrew, RALNOVIKConfigFactionEffects.factionBrew_MENOFTHEWEST).sendTo(player);
		new S2CFactionBrewsUpdate(LOTRMod.mugTauredainCocoa, RALNOVIKConfigFactionEffects.factionBrew_NEARHARAD).sendTo(player);
		new S2CFactionBrewsUpdate(LOTRMod.mugOrcDraught, RALNOVIKConfigFactionEffects.factionBrew_MORDOR).sendTo(player);
		
		new S2CFactionBrewsUpdate(LOTRMod.mugMiruvor, RALNOVIKConfigFactionEffects.factionBrew_HIGHELVES).sendTo(player);
		
		new S2CFactionBrewsUpdate(LOTRMod.mugDwarvenTonic, RALNOVIKConfigFactionEffects.factionBrew_DURINSFOLK).sendTo(player);
		new S2CFactionBrewsUpdate(RALNOVIK.rhudelbrew, RALNOVIKConfigFactionEffects.factionBrew_RHUDEL).sendTo(player);
		
		new S2CFactionBrewsUpdate(RALNOVIK.wickeddwarfbrew, RALNOVIKConfigFactionEffects.factionBrew_WICKEDDWARVES).sendTo(player);
		new S2CFactionBrewsUpdate(RALNOVIK.westernorcbrew, RALNOVIKConfigFactionEffects.factionBrew_WESTERNORCS).sendTo(player);
		new S2CFactionBrewsUpdate(RALNOVIK.angmarbrew, RALNOVIKConfigFactionEffects.factionBrew_ANGMAR).sendTo(player);
		
		new S2CFactionBrewsUpdate(RALNOVIK.woodelvesbrew, RALNOVIKConfigFactionEffects.factionBrew_WOODELVES).sendTo(player);

		new S2CFactionBrewsUpdate(RALNOVIK.dalebrew, RALNOVIKConfigFactionEffects.factionBrew_DALE).sendTo(player);

		new S2CFactionBrewsUpdate(RALNOVIK.bluedwarvesbrew, RALNOVIKConfigFactionEffects.factionBrew_BLUEDWARVES).sendTo(player);

	}
	
	/**
	 * Unlike the per-player method, this has no faction filter, so every LOTRFaction value is
	 * read. Each one sends four packets to all players: money, resource points, bought points and
	 * used points.
	 */
	public static void NetworkSenderServer()
	{
		for (LOTRFaction faction : LOTRFaction.values())
		{
			GARBEVEXFactionData data = GARBEVEXFactionData.of(faction);

			S2CFactionMoney packet = new S2CFactionMoney(data.money, faction);
			packet.sendToAll();
			
			S2CFactionResourcePoints resourcepoints = new S2CFactionResourcePoints(data.resourcepoints, faction);
			resourcepoints.sendToAll();
			
			S2CFactionResourcePointsBought resourcepointsBought = new S2CFactionResourcePointsBought(data.boughtresourcepoints, faction);
			resourcepointsBought.sendToAll();
			
			S2CFactionResourcePointsUsed resourcepointsUsed = new S2CFactionResourcePointsUsed(data.usedresourcepoints, faction);
			resourcepointsUsed.sendToAll();
		}
	}
	
	
}
