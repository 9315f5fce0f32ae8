/*
 * Server-side event handlers, subscribed to both the FML bus and the Forge bus by the constructor.
 * On login they send the faction snapshot and territory owners, match the player's staff, donator,
 * asset and builder flags against lists loaded when the handler is built, and pay out daily player
 * points. Three static player lists, ARENAPLAYERSNEW, SPECIALBANNER and SERVERSPAWN, are shared
 * across handlers: a player in any of them keeps all drops on death, gets them back on respawn,
 * and has fast-travel targets cleared. A cancelled gravestone break inside a protecting banner's
 * area can be un-cancelled by paying 5 player points.
 */
package garbevex.common;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lotr.common.LOTRBannerProtection;
import lotr.common.LOTRDimension;
import lotr.common.LOTRLevelData;
import lotr.common.LOTRPlayerData;
import lotr.common.entity.item.LOTREntityBanner;
import lotr.common.fac.LOTRFaction;

import garbevex.common.network.items.S2CPlayerPoints;
import garbevex.common.network.specialgui.S2CUpdatePlayerDonatorStatus;
import garbevex.common.network.specialgui.S2CUpdatePlayerStaffStatus;

import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKLastVersionItems;
import ralnovik.common.config.GARBEVEXConfig;
import ralnovik.common.loading.util.LOTRTAURLHelper;
import ralnovik.server.packet.S2CTerritoryOwner;
import ralnovik.server.territory.LOTRTerritory;
import ralnovik.server.territory.TerritoryData;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;
import net.minecraftforge.event.world.BlockEvent;

import website.common.GlobalFunctions;

public class GARBEVEXEvents
{
    public GARBEVEXEvents()
    {
    	// Player login, respawn and tick events fire on the FML bus, while block break and player
    	// drop events fire on the Forge bus, so both registrations are needed for every handler
    	// here to run.
    	FMLCommonHandler.instance().bus().register(this);
        MinecraftForge.EVENT_BUS.register(this);
    }
        
    /**
     * receiveCanceled must be true because this handler only acts on breaks some other handler has
     * already cancelled. Without it, the handler would never see those events.
     */
    @SubscribeEvent(
        priority = EventPriority.LOW,
        receiveCanceled = true
    )
    public void onBlockBreak(BlockEvent.BreakEvent event)
    {
        EntityPlayer player = event.getPlayer();
        World world = event.world;
        Block block = event.block;
        int x = event.x;
        int y = event.y;
        int z = event.z;
        LOTRFaction pledgeFaction = LOTRLevelData.getData(player).getPledgeFaction();
        // The origin cube is the broken block's own 1x1x1 space. The search cube grows it by 64 in
        // every direction, so banners up to 64 blocks away are collected.
        AxisAlignedBB originCube = AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
        AxisAlignedBB searchCube = originCube.func_72314_b(64.0, 64.0, 64.0);
        List<LOTREntityBanner> banners = world.func_72872_a(LOTREntityBanner.class, searchCube);
        // Acts only on the server, only for an already cancelled break of the gravestone block,
        // and only for a player pledged to a faction.
        if (!world.field_72995_K && event.isCanceled() && block == RALNOVIKLastVersionItems.GRAVESTONE_BLOCK&& pledgeFaction != null) {
            for (LOTREntityBanner banner : banners) {
                LOTRBannerProtection.ProtectType result = LOTRBannerProtection.forPlayer(player).protects(banner);
                AxisAlignedBB protectionCube = banner.createProtectionCube();
                // A banner counts only if it protects territory and its protection cube actually
                // overlaps the broken block.
                if (banner.isProtectingTerritory() && protectionCube.func_72326_a(searchCube) && protectionCube.func_72326_a(originCube)) {
                    // Banners that give no protection against this player are skipped.
                    if (result == LOTRBannerProtection.ProtectType.NONE) {
                        continue;
                    }
                    
                    GARBEVEXPlayerData data = GARBEVEXPlayerData.of(player);           
            	// With 7 points the player pays 5, keeps 2, and the break goes ahead. With 3
            	// points the message says 2 more are needed, and the loop moves on to any further
            	// protecting banner, which repeats the message.
            	if(data.playerpoints >= 5)
            	{
	                // The compound -= lowers the stored points before the packet is built, so the
	                // client receives the new total.
	                S2CPlayerPoints packets = new S2CPlayerPoints(data.playerpoints -= 5);
	    	        packets.sendTo((EntityPlayerMP)player);
	    	        // Un-cancelling the event lets the gravestone break go ahead, and the return
	    	        // stops any other banner from charging again.
	    	        event.setCanceled(false);
	    	        player.func_145747_a(new ChatComponentText("You lost 5 playerpoints for opening this grave!"));
	    	        return;
            	}
            	else
            	{
	                int amountneeded = 5 - data.playerpoints;
	    	        player.func_145747_a(new ChatComponentText("You only have "+EnumChatFormatting.BOLD + data.playerpoints + " Player Points " + EnumChatFormatting.WHITE + "and need " + EnumChatFormatting.BOLD + amountneeded + EnumChatFormatting.WHITE + " more " + EnumChatFormatting.BOLD + " Player Points"+EnumChatFormatting.WHITE+"!"));
            	}
                }
            }
            return;
        }
    }
    
    
    private static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static void handle(LocalDateTime timeOfLast) {

        LocalDateTime now = LocalDateTime.now();
        // If no time ever recorded, eg first run, simply use now as base
        if (timeOfLast.equals(LocalDateTime.MIN)) {
            timeOfLast = now;
        } else {
            LocalDateTime timePlus1Day = timeOfLast.plusDays(1);
            // If our scheduled time has already been passed, set to now
            if (timePlus1Day.isBefore(now)) {
                timeOfLast = now;
            } else {
                now.until(timePlus1Day, ChronoUnit.SECONDS);
            }
        }
    }
    
    @SubscribeEvent
    public void onPlayerJoinPackages(PlayerEvent.PlayerLoggedInEvent event)
    {
    	// Sends this player the registration, calendar, faction and brew snapshot.
    	FactionGuiMethods.NetworkSenderPlayer((EntityPlayerMP) event.player); //Sending all the packages!
    	// The client keeps its own copies of the faction counters and the territory owners.
    	FactionGuiMethods.NetworkSenderServer();
    	// Null territories and territories with no owning faction send nothing. Each owned one
    	// sends one packet to the joining player only.
    	for (LOTRTerritory territory : LOTRTerritory.territoryList) {
    		LOTRFaction owner = territory == null ? null : TerritoryData.of(territory).OwnedFaction;
    		if (owner != null) {
    			new S2CTerritoryOwner(territory, owner).sendTo((EntityPlayerMP) event.player);
    		}
    	}
    }
    
    /**
     * Players in any of these three static lists are treated alike by the drop, respawn and tick
     * handlers. Only ARENAPLAYERSNEW is cleared here, on respawn, and it also triggers the
     * teleport back.
     */
    public static List<EntityPlayer> ARENAPLAYERSNEW = new ArrayList<EntityPlayer>();
    /**
     * Holds each listed player's death drops until they respawn. It is an instance field, so only
     * this handler object can see it.
     */
    private Map<EntityPlayer, List<EntityItem>> ARENARESPAWNITEMSMAP = new HashMap<EntityPlayer,  List<EntityItem>>();
    public static List<EntityPlayer> SPECIALBANNER = new ArrayList<EntityPlayer>();
    public static List<EntityPlayer> SERVERSPAWN = new ArrayList<EntityPlayer>();
    
    @SubscribeEvent(priority=EventPriority.LOWEST)
    public void onPlayerRespawnArena(PlayerEvent.PlayerRespawnEvent event)
    {
        if (!event.player.field_70170_p.field_72995_K && event.player instanceof EntityPlayer) {
            EntityPlayer player = event.player;
            if (ARENAPLAYERSNEW.contains(event.player) || SPECIALBANNER.contains(player) || SERVERSPAWN.contains(player)) 
            {
                EntityPlayerMP playertwo = (EntityPlayerMP)event.player;
                GARBEVEXPlayerData data = GARBEVEXPlayerData.of(playertwo);
                if(ARENAPLAYERSNEW.contains(event.player))
                {
                	// Only arena players are moved back to their stored last location, keeping
                	// their current yaw and pitch.
                	playertwo.field_71135_a.func_147364_a(data.lastlocationX, data.lastlocationY, data.lastlocationZ, playertwo.field_70177_z, playertwo.field_70125_A);        	
                }
                // Leaving the arena list on respawn ends that player's arena state, but
                // SPECIALBANNER and SERVERSPAWN membership is left as it is.
                ARENAPLAYERSNEW.remove(event.player);
                event.player.func_145747_a(new ChatComponentText("You respawned with your inventory!"));
                	
                // Restores each stored stack into the inventory, once.
                if (ARENARESPAWNITEMSMAP.containsKey(event.player)) {
                    // remove both returns the stored list and deletes the entry, so a second
                    // respawn finds nothing to restore.
                    List<EntityItem> items = ARENARESPAWNITEMSMAP.remove(event.player);
                    for (EntityItem itemtje : items) {
                        event.player.field_71071_by.func_70441_a(itemtje.func_92059_d());
                    }
                }
                
                
            }
        }
    }

    
    @SubscribeEvent
    public void onArenaDrops(PlayerDropsEvent event)
    {
        // Server side only, and only for players in one of the three lists.
        if (!event.entity.field_70170_p.field_72995_K && event.entityPlayer instanceof EntityPlayer && (ARENAPLAYERSNEW.contains(event.entityPlayer) || SPECIALBANNER.contains(event.entityPlayer) || SERVERSPAWN.contains(event.entityPlayer))) 
        {
            List<EntityItem> soulboundItems = new ArrayList<EntityItem>();
            // Every drop is copied, so the player keeps all items, not just a subset.
            for (EntityItem drop : event.drops) {
                    soulboundItems.add(drop);
            }
            // Taking the items out of the drop list stops them from spawning in the world. They
            // exist only in the map until the player respawns.
            event.drops.removeAll(soulboundItems);
            // put replaces any list still stored for this player from an earlier death.
            ARENARESPAWNITEMSMAP.put(event.entityPlayer, soulboundItems);
        }
    }
        
    @SubscribeEvent
    public void arenaTick(final TickEvent.PlayerTickEvent event) {
        EntityPlayer player = event.player;
        World world = player.field_70170_p;
        // Runs on the server in the Middle-earth dimension for listed players, but only when the
        // player's tick count is a multiple of 200, which is once every 10 seconds at 20 ticks per
        // second.
        if (player.field_71093_bK == LOTRDimension.MIDDLE_EARTH.dimensionID && !world.field_72995_K && player instanceof EntityPlayer && player.field_70173_aa % 200 == 0 && (ARENAPLAYERSNEW.contains(player) || SPECIALBANNER.contains(player) || SERVERSPAWN.contains(player)) ) {
            LOTRPlayerData data = LOTRLevelData.getData(player);
            // Clearing the target waypoint cancels a pending fast travel, and the message is sent
            // only when one was actually set.
            if (data.getTargetFTWaypoint() != null) {
                data.setTargetFTWaypoint(null);
                player.func_145747_a(new ChatComponentText("You cannot FT out of the arena!"));
                
            }
        }
    }
    
    /**
     * Each rank list is fetched once, when this handler is constructed, and split into strings.
     * Later changes to the source are not seen until a new instance is built.
     */
    public final List<String> Staff = Arrays.asList(LOTRTAURLHelper.getStringArrayFromURL("https://ranks.example/specialranks/staff.txt"));
    public final List<String> Donator = Arrays.asList(LOTRTAURLHelper.getStringArrayFromURL("https://ranks.example/specialranks/donators.txt"));
    public final List<String> Assets = Arrays.asList(LOTRTAURLHelper.getStringArrayFromURL("https://ranks.example/specialranks/assets.txt"));
    public final List<String> Builder = Arrays.asList(LOTRTAURLHelper.getStringArrayFromURL("https://ranks.example/specialranks/builder.txt"));
    
    
    @SubscribeEvent
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
    	 
    	GARBEVEXPlayerData data = GARBEVEXPlayerData.of(event.player);
    	EntityPlayer player = event.player;
    	// Registers the player in the database on first join when MySQL is enabled and the server
    	// is allowed. The registeredInDatabase flag stops this from running again.
    	if(GARBEVEXConfig.mysql && RALNOVIK.allowedServer && !data.registeredInDatabase && !GlobalFunctions.checkUUID(event.player)) {
    		GlobalFunctions.registerUserFirstJoin(event.player);
    		data.registeredInDatabase = true;
    	}
    	
    	// The rank lists are matched against the UUID's standard string form.
    	String playerUUID = player.getPersistentID().toString();
    	
        // Every rank follows the same pattern: grant when the list has the UUID but the flag is
        // false, and revoke when the flag is true but the list lacks it. When nothing has changed,
        // no packet or message is sent and markDirty is not called.
        if(!data.staff && Staff.contains(playerUUID)) {
        	S2CUpdatePlayerStaffStatus staffWel = new S2CUpdatePlayerStaffStatus(true);
     	    staffWel.sendTo((EntityPlayerMP)player);
     	   player.func_145747_a(new ChatComponentText("You have now full access to the staff permission!"));
     	   data.staff = true;
     	   data.markDirty();
        }
        else if(data.staff && !Staff.contains(playerUUID)) {
        	S2CUpdatePlayerStaffStatus staffNiet = new S2CUpdatePlayerStaffStatus(false);
      	    staffNiet.sendTo((EntityPlayerMP)player);
      	   player.func_145747_a(new ChatComponentText("You are no longer a staff member!"));
      	 data.staff = false;
       	   data.markDirty();
        }
    	
    	
        if(!data.donator && Donator.contains(playerUUID)) {
        	// The int argument tells apart the three roles that share this packet type: 0 for
        	// donator, 1 for asset creator, 2 for builder.
        	S2CUpdatePlayerDonatorStatus donatorWel = new S2CUpdatePlayerDonatorStatus(true, 0);
     	    donatorWel.sendTo((EntityPlayerMP)player);
     	   player.func_145747_a(new ChatComponentText("You are now a donator!"));
     	   data.donator = true;
     	   data.markDirty();
        }
        else if(data.donator && !Donator.contains(playerUUID)) {
        	 S2CUpdatePlayerDonatorStatus donatorNiet = new S2CUpdatePlayerDonatorStatus(false,0);
       	    donatorNiet.sendTo((EntityPlayerMP)player);
       	   player.func_145747_a(new ChatComponentText("You are no longer a donator!"));
       	 data.donator = false;
        	   data.markDirty();
        }
        
        if(!data.asset && Assets.contains(playerUUID)) {
        	S2CUpdatePlayerDonatorStatus donatorWel = new S2CUpdatePlayerDonatorStatus(true, 1);
     	    donatorWel.sendTo((EntityPlayerMP)player);
     	   player.func_145747_a(new ChatComponentText("You are now a asset creator!"));
     	   data.asset = true;
     	   data.markDirty();
        }
        else if(data.asset && !Assets.contains(playerUUID)) {
        	S2CUpdatePlayerDonatorStatus donatorNiet = new S2CUpdatePlayerDonatorStatus(false,1);
       	    donatorNiet.sendTo((EntityPlayerMP)player);
       	   player.func_145747_a(new ChatComponentText("You are no longer a asset creator!"));
       	 data.asset = false;
       	   data.markDirty();
        }
        
        if(!data.builder && Builder.contains(playerUUID)) {
        	S2CUpdatePlayerDonatorStatus donatorWel = new S2CUpdatePlayerDonatorStatus(true, 2);
     	    donatorWel.sendTo((EntityPlayerMP)player);
     	   player.func_145747_a(new ChatComponentText("You are now a builder!"));
     	   data.builder = true;
     	   data.markDirty();
        }
        else if(data.builder && !Builder.contains(playerUUID)) {
        	S2CUpdatePlayerDonatorStatus donatorNiet = new S2CUpdatePlayerDonatorStatus(false,2);
       	    donatorNiet.sendTo((EntityPlayerMP)player);
       	   player.func_145747_a(new ChatComponentText("You are no longer a builder!"));
       	 data.builder = false;
       	   data.markDirty();
        }
     
           // A time of 0 means the player has never had a reward. The first join grants 500 points
           // and records the current time.
           if(data.time == 0) {
	        	   S2CPlayerPoints packets = new S2CPlayerPoints(data.playerpoints += 500);
	  	           packets.sendTo((EntityPlayerMP)event.player);
	  	           event.player.func_145747_a(new ChatComponentText("You joined the server for the first time and received 500 player points!"));
	  	           data.time = System.currentTimeMillis();
	          } else {
              // 86400000 ms is 24 hours since the last recorded reward.
              if (System.currentTimeMillis() - data.time >= 86400000L) {
            	  // The timestamp is reset to this login, so the next reward is due 24 hours after
            	  // now, not 24 hours after the previous timestamp.
            	  data.time = System.currentTimeMillis();
            	  
            	
            	  S2CPlayerPoints packets = new S2CPlayerPoints(data.playerpoints += 200);
    	          packets.sendTo((EntityPlayerMP)event.player);
    	          event.player.func_145747_a(new ChatComponentText("You joined again after 24 hours and receive 200 coins!"));
        		
        		// A nonzero lastchangetime is lowered by one on each daily reward, so a positive
        		// value counts down to zero and then stops.
        		if(data.lastchangetime != 0)
        		{
        			data.lastchangetime = data.lastchangetime-1;
        		}
              } 
              else {
            	  
            	    // With 3,723,000 ms left, the hours are 3723000/3600000 = 1, the minutes are
            	    // 3723000/60000 % 60 = 2, and the seconds are 3723000/1000 % 60 = 3, giving
            	    // 01:02:03.
            	    long left = 86400000L - (System.currentTimeMillis() - data.time);
            	    String timeLeft = String.format("%02d:%02d:%02d", left / 3600000L, left / 60000L % 60, left / 1000L % 60);
            	  event.player.func_145747_a(new ChatComponentText("You still need to wait "+ EnumChatFormatting.BOLD + timeLeft + EnumChatFormatting.WHITE+" for your daily reward!"));   
            	
              }
	          }
    }
    
    @SubscribeEvent
    public void loginMYSQL(PlayerEvent.PlayerLoggedOutEvent event) {
      if(GARBEVEXConfig.mysql && RALNOVIK.allowedServer && !event.player.field_70170_p.field_72995_K && event.player instanceof EntityPlayer) {
    	  EntityPlayer player = event.player;
      }
    }
}
