/*
 * Enforces siege rules on the server for players held in the static team lists, and repairs a dead
 * participant's position after respawn. The flow runs from a player's death in respawnEvent, which
 * records the spot, to onPlayerRespawnBattle, which moves the player from PVPFIGHT into
 * PVPFIGHTDEATH, to playerTick, which teleports the spectator back above that spot. The static
 * flags and lists are shared state that the commands and packets outside this class also read and
 * set. The block, interaction, attack, pickup, drop and chat handlers cancel Forge events and tell
 * the player why. Registration happens in the constructor, so one instance must exist for any
 * handler to run.
 */
package garbevex.common;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lotr.common.LOTRBannerProtection;
import lotr.common.LOTRLevelData;
import lotr.common.LOTRMod;
import lotr.common.LOTRPlayerData;
import lotr.common.block.LOTRBlockMug;
import lotr.common.item.LOTRItemMug;

import garbevex.common.commands.siege.RALNOVIKCommandAddSiegePauze;
import garbevex.common.commands.siege.RALNOVIKCommandTitleScreen;
import garbevex.common.network.siege.S2CUpdateBattleCapturePointTimer;
import garbevex.common.network.siege.S2CUpdateBattleFieldBattle;
import garbevex.common.network.siege.S2CUpdateBattlePauze;
import garbevex.common.network.siege.S2CUpdateBattleTimer;
import garbevex.common.network.siege.S2CUpdateGhostBattleActive;
import garbevex.common.network.siege.S2CUpdateGhostBattlePauzeServer;
import garbevex.common.network.siege.S2CUpdateGhostBattleStarted;
import garbevex.common.network.siege.S2CUpdateGhostPlayersDeads;
import garbevex.common.network.siege.S2CUpdateGhostPlayersEvil;
import garbevex.common.network.siege.S2CUpdateGhostPlayersGood;
import garbevex.common.network.siege.S2CUpdateGhostPlayersParticipate;
import garbevex.common.network.siege.S2CUpdateLastCapturePoint;
import garbevex.common.network.skills.S2CTitlelevelup;
import garbevex.common.util.GARBEVEXReflection;

import ralnovik.client.util.handler.RALNOVIKTickHandlerServer;
import ralnovik.common.items.RALNOVIKItems;
import ralnovik.common.loading.util.RALNOVIKHelperClass;
import ralnovik.common.meteor.entity.EntityComet;
import ralnovik.common.meteor.entity.EntityMeteor;
import ralnovik.server.GARBEVEXServerData;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemFood;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.WorldSettings;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ExplosionEvent;

/**
 * Every handler reads the static battle flags and lists declared here, so the siege state is
 * global to the server rather than per instance.
 */
public class SiegeEvents
{
	/**
	 * Players taking part who are still alive, and the only list the block rules and the death
	 * tracking in respawnEvent and onPlayerRespawnBattle check.
	 */
	public static List<EntityPlayer> PVPFIGHT = new ArrayList<>();
	/**
	 * Side lists, read here only for the paused-siege checks, for the logout test and for the
	 * snapshot sent at login.
	 */
	public static List<EntityPlayer> PVPFIGHTGOOD = new ArrayList<>();
	public static List<EntityPlayer> PVPFIGHTEVIL = new ArrayList<>();
	/**
	 * Participants who died and respawned; onPlayerRespawnBattle adds them while taking them out
	 * of PVPFIGHT, so a player moves between the two lists, and members are barred from
	 * interacting, attacking, picking up and dropping.
	 */
	public static List<EntityPlayer> PVPFIGHTDEATH = new ArrayList<>();
	public static int battlex = 0;
	public static int battley = 0;
	public static int battlez = 0;
	/**
	 * Master switch: when false, every siege check in this class is skipped, and loginevent sends
	 * no snapshot.
	 */
	public static boolean isBattleActive;
	public static boolean isBattleStarted;
	public static boolean isBattlePauzed;
	/**
	 * Server-side pause flag that the paused-siege checks use; isBattlePauzed is only forwarded to
	 * clients at login and is not tested here.
	 */
	public static boolean isBattlePauzedServer;
	public static boolean isFieldBattle;
	private Map<EntityPlayer, ChunkPosition> whereyoudie = new HashMap<>();


	/**
	 * Runs for each player on both phases; only EntityPlayerMP instances are touched, and the
	 * respawn teleport waits for the END phase.
	 */
	@SubscribeEvent
	public void playerTick(TickEvent.PlayerTickEvent event)
	{
            EntityPlayer player = event.player;
            if (player instanceof EntityPlayerMP)
            {
                EntityPlayerMP mp = (EntityPlayerMP) player;
                GARBEVEXPlayerData data = GARBEVEXPlayerData.of(player);
                
                // Cleared on every tick, so it stays true only while the adventure-mode and staff
                // checks below set it again on that same tick.
                mp.field_70145_X = false;
                // Players in ADVENTURE mode get the field_75101_c capability, so a spectator put
                // into that mode by onPlayerRespawnBattle gets it too.
                if (mp.field_71134_c.func_73081_b() == WorldSettings.GameType.ADVENTURE)
                {
                    mp.field_71075_bZ.field_75101_c = true;

                    // Only while field_75100_b is set are field_70143_R zeroed and field_75102_a
                    // turned on; staff additionally get field_70145_X set back to true.
                    if (player.field_71075_bZ.field_75100_b)
                    {
                        mp.field_70143_R = 0.0F;
                        mp.field_71075_bZ.field_75102_a = true;
                        
                        if(data.staff)
                        {
                            mp.field_70145_X = true;
                        }
                    }   
                }
            }
            
            if(player instanceof EntityPlayerMP)
            {            
                EntityPlayerMP playertwo = (EntityPlayerMP)player;
                GARBEVEXPlayerData playerdata = GARBEVEXPlayerData.of(player);
                // Second stage of the death flow: siegeIsRespawned was set by respawnEvent, and
                // the player reached PVPFIGHTDEATH through onPlayerRespawnBattle.
                if(SiegeEvents.isBattleActive && SiegeEvents.PVPFIGHTDEATH.contains(event.player))
                {
                    if(playerdata.siegeIsRespawned)
                    {
                        if(event.phase == TickEvent.Phase.END)
                        {
                            // Checks only when field_70173_aa is a multiple of 5, so the teleport
                            // lands up to five ticks late; if the counter reads 101 when the flag
                            // is first seen, the move happens at 105.
                            if (event.player.field_70173_aa % 5 == 0)
                            {
                                // send the respawned spectator back above the spot where they died
                                playerdata.siegeIsRespawned = false;
                                // Clearing the flag first makes this a one-time move. A player who
                                // died at Y=64 is placed at Y=84, with the current yaw and pitch
                                // kept.
                                playertwo.field_71135_a.func_147364_a(playerdata.siegeRespawnLocation_X, playerdata.siegeRespawnLocation_Y+20, playerdata.siegeRespawnLocation_Z, playertwo.field_70177_z, playertwo.field_70125_A);
                            } 
                        }
                    }
                }
            }
	}
        
        public static int tickcountdown = -1;
                
        /**
         * Advances the command countdowns once per server tick; returning on START means each list
         * is stepped exactly once per tick, on END.
         */
        @SubscribeEvent
        public void ServerTick(TickEvent.ServerTickEvent event)
        {
            if (event.phase == TickEvent.Phase.START) 
            return;
            
            // All entries are ticked before any are removed, so an entry ending on this tick still
            // gets its final tick() call.
            for(RALNOVIKCommandTitleScreen.Countdown countdown : RALNOVIKCommandTitleScreen.countdownlist)
            countdown.tick();
            for(RALNOVIKCommandAddSiegePauze.CountdownPauze countdowntje : RALNOVIKCommandAddSiegePauze.countdownlistpauze)
            countdowntje.tick();
            // Removal is by the ticks field after tick(): an entry that tick() leaves at 0 or
            // below is dropped now, while one left at 1 stays for another pass.
            RALNOVIKCommandTitleScreen.countdownlist.removeIf(countdown -> countdown.ticks <= 0);
            RALNOVIKCommandAddSiegePauze.countdownlistpauze.removeIf(countdown -> countdown.ticks <= 0);
            
        }

        
	/**
	 * Two separate checks run in order, so a dead player in a paused siege can have the event
	 * cancelled twice and receive both title packets.
	 */
	@SubscribeEvent
	public void onBattleInteractDeath(PlayerInteractEvent event)
	{
            EntityPlayer player = event.entityPlayer;
            if (!player.field_70170_p.field_72995_K)
            {
                // Dead spectators may not interact at all while a battle is active, whatever the
                // pause state.
                if(SiegeEvents.isBattleActive && SiegeEvents.PVPFIGHTDEATH.contains(event.entityPlayer))
                {
                    event.setCanceled(true);
                    EntityPlayerMP playertwo = (EntityPlayerMP)event.entityPlayer;
                    S2CTitlelevelup packet = new S2CTitlelevelup(20, EnumChatFormatting.WHITE + "You are death!", 55555);
                    packet.sendTo(playertwo);
                }
            }
            
            if (!player.field_70170_p.field_72995_K)
            {
                // During a server pause, anyone in any of the three player lists is restricted,
                // but PVPFIGHT members who are not also in a side or death list are not covered by
                // this test.
                if(SiegeEvents.isBattleActive && (SiegeEvents.PVPFIGHTDEATH.contains(event.entityPlayer) || SiegeEvents.PVPFIGHTEVIL.contains(event.entityPlayer) || SiegeEvents.PVPFIGHTGOOD.contains(event.entityPlayer)) && SiegeEvents.isBattlePauzedServer)
                {
                    if(event.entityPlayer.func_70694_bm() != null)
                    {
                        // Holding a LOTR mug item or any ItemFood is the only exemption, so
                        // players can still eat and drink during a pause. A held sword is
                        // cancelled, and a held drink passes.
                        if(event.entityPlayer.func_70694_bm().func_77973_b() instanceof LOTRItemMug == false && !(event.entityPlayer.func_70694_bm().func_77973_b() instanceof ItemFood))
                        {
                            event.setCanceled(true);
                            EntityPlayerMP playertwo = (EntityPlayerMP)event.entityPlayer;
                            S2CTitlelevelup packet = new S2CTitlelevelup(20, EnumChatFormatting.WHITE + "You are in a paused siege!" + EnumChatFormatting.RED + " Interacting" + EnumChatFormatting.WHITE + " is not" + EnumChatFormatting.RED + " allowed!", 55555);
                            packet.sendTo(playertwo);
                        }
                    }
                    else
                    {
                        // An empty hand has no item to exempt, so the interaction is always
                        // cancelled here during a pause.
                        event.setCanceled(true);
                        EntityPlayerMP playertwo = (EntityPlayerMP)event.entityPlayer;
                        S2CTitlelevelup packet = new S2CTitlelevelup(20, EnumChatFormatting.WHITE + "You are in a paused siege!" + EnumChatFormatting.RED + " Interacting" + EnumChatFormatting.WHITE + " is not" + EnumChatFormatting.RED + " allowed!", 55555);
                        packet.sendTo(playertwo);
                    }
                }
            }
	}
        
	/**
	 * Same two-stage rule as interaction: dead spectators can never attack, and during a server
	 * pause neither can members of the listed groups, with no held-item exemption.
	 */
	@SubscribeEvent
	public void onBattleDoDamageDeath(AttackEntityEvent event)
	{
            if (!event.entityPlayer.field_70170_p.field_72995_K)
            {
                if(SiegeEvents.isBattleActive && SiegeEvents.PVPFIGHTDEATH.contains(event.entityPlayer))
                {
                    event.setCanceled(true);
                    EntityPlayerMP playertwo = (EntityPlayerMP)event.entityPlayer;
                    S2CTitlelevelup packet = new S2CTitlelevelup(20, EnumChatFormatting.WHITE + "You are death!", 55555);
                    packet.sendTo(playertwo);
                }
            }
            
            if (!event.entityPlayer.field_70170_p.field_72995_K)
            {
                if(SiegeEvents.isBattleActive && (SiegeEvents.PVPFIGHTDEATH.contains(event.entityPlayer) || SiegeEvents.PVPFIGHTEVIL.contains(event.entityPlayer) || SiegeEvents.PVPFIGHTGOOD.contains(event.entityPlayer)) && SiegeEvents.isBattlePauzedServer)
                {
                    event.setCanceled(true);
                    EntityPlayerMP playertwo = (EntityPlayerMP)event.entityPlayer;
                    S2CTitlelevelup packet = new S2CTitlelevelup(20, EnumChatFormatting.WHITE + "You are in a paused siege!" + EnumChatFormatting.RED + " Attacking" + EnumChatFormatting.WHITE + " is not" + EnumChatFormatting.RED + " allowed!", 55555);
                    packet.sendTo(playertwo);
                }
            }
	}
        
	/**
	 * Blocks item pickup for dead spectators always, and for listed players while the server pause
	 * is on; both checks can fire for the same player.
	 */
	@SubscribeEvent
	public void onBattleNoPickup(EntityItemPickupEvent event)
	{
            if (!event.entityPlayer.field_70170_p.field_72995_K)
            {
                if(SiegeEvents.isBattleActive && SiegeEvents.PVPFIGHTDEATH.contains(event.entityPlayer))
                {
                    event.setCanceled(true);
                    EntityPlayerMP playertwo = (EntityPlayerMP)event.entityPlayer;
                    S2CTitlelevelup packet = new S2CTitlelevelup(20, EnumChatFormatting.WHITE + "You are death!", 55555);
                    packet.sendTo(playertwo);
                }
            }
            
            if (!event.entityPlayer.field_70170_p.field_72995_K)
            {
                if(SiegeEvents.isBattleActive && (SiegeEvents.PVPFIGHTDEATH.contains(event.entityPlayer) || SiegeEvents.PVPFIGHTEVIL.contains(event.entityPlayer) || SiegeEvents.PVPFIGHTGOOD.contains(event.entityPlayer)) && SiegeEvents.isBattlePauzedServer)
                {
                    event.setCanceled(true);
                    EntityPlayerMP playertwo = (EntityPlayerMP)event.entityPlayer;
                    S2CTitlelevelup packet = new S2CTitlelevelup(20, EnumChatFormatting.WHITE + "You are in a paused siege!" + EnumChatFormatting.RED + " Pickingup" + EnumChatFormatting.WHITE + " is not" + EnumChatFormatting.RED + " allowed!", 55555);
                    packet.sendTo(playertwo);
                }
            }
	}
        
	/**
	 * Mirrors the pickup rules for PlayerDropsEvent: cancelling it keeps the drop list from being
	 * handed out, and the player is sent a title with the same wording as the pickup rule.
	 */
	@SubscribeEvent
	public void onBattleNoDrop(PlayerDropsEvent event)
	{
            System.out.println("test");
            if (!event.entityPlayer.field_70170_p.field_72995_K)
            {
                if(SiegeEvents.isBattleActive && SiegeEvents.PVPFIGHTDEATH.contains(event.entityPlayer))
                {
                    event.setCanceled(true);
                    EntityPlayerMP playertwo = (EntityPlayerMP)event.entityPlayer;
                    S2CTitlelevelup packet = new S2CTitlelevelup(20, EnumChatFormatting.WHITE + "You are death!", 55555);
                    packet.sendTo(playertwo);
                }
            }
            
            if (!event.entityPlayer.field_70170_p.field_72995_K)
            {
                if(SiegeEvents.isBattleActive && (SiegeEvents.PVPFIGHTDEATH.contains(event.entityPlayer) || SiegeEvents.PVPFIGHTEVIL.contains(event.entityPlayer) || SiegeEvents.PVPFIGHTGOOD.contains(event.entityPlayer)) && SiegeEvents.isBattlePauzedServer)
                {
                    event.setCanceled(true);
                    EntityPlayerMP playertwo = (EntityPlayerMP)event.entityPlayer;
                    S2CTitlelevelup packet = new S2CTitlelevelup(20, EnumChatFormatting.WHITE + "You are in a paused siege!" + EnumChatFormatting.RED + " Pickingup" + EnumChatFormatting.WHITE + " is not" + EnumChatFormatting.RED + " allowed!", 55555);
                    packet.sendTo(playertwo);
                }
            }
	}

	/**
	 * HIGHEST priority runs this move from PVPFIGHT to PVPFIGHTDEATH before listeners of lower
	 * priority handle the same respawn.
	 */
	@SubscribeEvent(priority=EventPriority.HIGHEST)
	public void onPlayerRespawnBattle(PlayerEvent.PlayerRespawnEvent event)
	{
            if (!event.player.field_70170_p.field_72995_K)
            {
		if(event.player instanceof EntityPlayer)
		{
                    // Only live participants qualify; a player already in PVPFIGHTDEATH is no
                    // longer in PVPFIGHT, so respawning again does not repeat this block.
                    if(isBattleActive && PVPFIGHT.contains(event.player))
                    {
                        EntityPlayerMP playertwo = (EntityPlayerMP)event.player;
                        // Adding before removing means the player is never absent from both lists
                        // while this runs.
                        SiegeEvents.PVPFIGHTDEATH.add(event.player);
                        SiegeEvents.PVPFIGHT.remove(event.player);

                        event.player.func_145747_a(new ChatComponentText("You are death! you will spectate the event now! if you want to leave use /battle leave!"));
                        // Adventure mode is what makes playerTick grant the field_75101_c
                        // capability to the new spectator.
                        event.player.func_71033_a(WorldSettings.GameType.ADVENTURE);

                        // Broadcasts the whole death list to every client, so each client's copy
                        // is replaced rather than sent a single added name.
                        new S2CUpdateGhostPlayersDeads().with(PVPFIGHTDEATH).sendToAll();
                    }
                }
            }
	}

	/**
	 * First step of the death flow: records where a participant died so playerTick can return them
	 * there after respawning.
	 */
	@SubscribeEvent(priority=EventPriority.LOW)
	public void respawnEvent(LivingDeathEvent event)
	{
            if(!event.entityLiving.field_70170_p.field_72995_K)
            {
		if(event.entityLiving instanceof EntityPlayer)
		{
                    EntityPlayer player = (EntityPlayer)event.entityLiving;
                    // Only players still in PVPFIGHT are recorded; dead spectators dying again
                    // keep their earlier location and flag.
                    if(isBattleActive && PVPFIGHT.contains(player))
                    {
                        GARBEVEXPlayerData data = GARBEVEXPlayerData.of(player);
                        // The int cast truncates toward zero, so 12.7 becomes 12 and -12.7 becomes
                        // -12, not -13.
                        data.siegeRespawnLocation_X = (int)player.field_70165_t;
                        data.siegeRespawnLocation_Y = (int)player.field_70163_u;
                        data.siegeRespawnLocation_Z = (int)player.field_70161_v;
                        data.siegeIsRespawned = true;
                    }	
                }
            }
	}
        
	/**
	 * Calls GARBEVEXReflection.resetplayerlogout when a leaving player is found in the siege
	 * lists.
	 */
	@SubscribeEvent
	public void logoutevent(PlayerEvent.PlayerLoggedOutEvent event)
	{
            if (!event.player.field_70170_p.field_72995_K)
            {
		if(event.player instanceof EntityPlayer)
		{
                    EntityPlayer player = event.player;
                    // isBattleActive guards only the PVPFIGHT test here; membership in the side or
                    // death lists triggers the reset even when no battle is active.
                    if(isBattleActive && PVPFIGHT.contains(player) || SiegeEvents.PVPFIGHTGOOD.contains(player) || SiegeEvents.PVPFIGHTEVIL.contains(player) || SiegeEvents.PVPFIGHTDEATH.contains(player))
                    {
                        GARBEVEXReflection.resetplayerlogout(player);	
                    }
		}
            }
	}

	/**
	 * Gives a player who joins mid-battle the full siege state, since the broadcasts made earlier
	 * were sent before they were online.
	 */
	@SubscribeEvent
	public void loginevent(PlayerEvent.PlayerLoggedInEvent event)
	{
            if (!event.player.field_70170_p.field_72995_K)
            {
		if(event.player instanceof EntityPlayer)
		{
                    EntityPlayer player = event.player;

                    // With no active battle, nothing is sent, and the client keeps whatever state
                    // it had before.
                    if(isBattleActive)
                    {
                        new S2CUpdateGhostBattleActive(isBattleActive).sendTo((EntityPlayerMP)player);
                        new S2CUpdateGhostPlayersDeads().with(PVPFIGHTDEATH).sendTo((EntityPlayerMP)player);
                        new S2CUpdateGhostPlayersGood().with(PVPFIGHTGOOD).sendTo((EntityPlayerMP)player);
                        new S2CUpdateGhostPlayersEvil().with(PVPFIGHTEVIL).sendTo((EntityPlayerMP)player);
                        new S2CUpdateGhostPlayersParticipate().with(PVPFIGHT).sendTo((EntityPlayerMP)player);
                        new S2CUpdateGhostBattleStarted(isBattleStarted).sendTo((EntityPlayerMP)player);
                        new S2CUpdateGhostBattlePauzeServer(isBattlePauzedServer).sendTo((EntityPlayerMP)player);
                        new S2CUpdateBattlePauze(isBattlePauzed).sendTo((EntityPlayerMP)player);
                        // Timer values come from RALNOVIKTickHandlerServer's static fields, so the
                        // joining client starts from the server's current counts.
                        new S2CUpdateBattleTimer(RALNOVIKTickHandlerServer.GlobalWar).sendTo((EntityPlayerMP)player);
                        new S2CUpdateBattleCapturePointTimer(RALNOVIKTickHandlerServer.capturePointTimer).sendTo((EntityPlayerMP)player);
                        
                        // The last capture point is read from the server-wide data object rather
                        // than from this class's battlex/battley/battlez fields.
                        GARBEVEXServerData data = GARBEVEXServerData.of();
                        new S2CUpdateLastCapturePoint(data.Capture_X, data.Capture_Y, data.Capture_Z).sendTo((EntityPlayerMP)player);
                        new S2CUpdateBattleFieldBattle(isFieldBattle).sendTo((EntityPlayerMP)player);
                    }
		}
            }
	}
        
        /**
         * Limits what live participants may place during a battle; players outside PVPFIGHT are
         * not checked.
         */
        @SubscribeEvent
	public void placeSiegeBlocks(BlockEvent.PlaceEvent event)
	{
            if(isBattleActive)
            {
                EntityPlayer player = event.player;     
                if (!player.field_70170_p.field_72995_K)
                {
                    if(player instanceof EntityPlayer)
                    {   
                        Block block = event.block;
                        // Fortification, the two vanilla blocks listed, rope and any LOTR mug
                        // block skip every check below, so placing them is never cancelled here.
                        if (!(block == RALNOVIKItems.fortification || block == Blocks.field_150468_ap || block == Blocks.field_150355_j || block == LOTRMod.rope|| block instanceof LOTRBlockMug))
                        {
                            if(SiegeEvents.PVPFIGHT.contains(player))
                            {
                                // setCanceled(false) clears a cancel set by an earlier listener,
                                // so this block always goes through for participants.
                                if(block == Blocks.field_150335_W)
                                {
                                    event.setCanceled(false);
                                }
                                else if(block == LOTRMod.orcBomb)
                                {
                                    // Orc bombs are allowed only when the metadata at the placed
                                    // position is 0; any other value is cancelled with the same
                                    // message as other blocks.
                                    if(event.world.func_72805_g(event.x, event.y, event.z) == 0)
                                    {
                                        event.setCanceled(false);
                                    }        
                                    else
                                    {
                                        event.setCanceled(true);
                                        EntityPlayerMP playertwo = (EntityPlayerMP)event.player;
                                        S2CTitlelevelup packet = new S2CTitlelevelup(20, EnumChatFormatting.WHITE + "You are in a siege! Placing a " + EnumChatFormatting.RED + block.func_149732_F() + EnumChatFormatting.WHITE + " is not" + EnumChatFormatting.RED + " allowed!", 55555);
                                        packet.sendTo(playertwo);          
                                    }
                                }
                                else
                                {
                                    // Every block not named above is refused, and the message
                                    // names it by func_149732_F.
                                    event.setCanceled(true);
                                    EntityPlayerMP playertwo = (EntityPlayerMP)event.player;
                                    S2CTitlelevelup packet = new S2CTitlelevelup(20, EnumChatFormatting.WHITE + "You are in a siege! Placing a " + EnumChatFormatting.RED + block.func_149732_F() + EnumChatFormatting.WHITE + " is not" + EnumChatFormatting.RED + " allowed!", 55555);
                                    packet.sendTo(playertwo);
                                }
                            }
                        }
                    }
                }
            }
	}
        
        /**
         * Participants may break only the blocks listed; players outside PVPFIGHT can break
         * anything, and a battle must be active for any check.
         */
        @SubscribeEvent
	public void breakSiegeBlocks(BlockEvent.BreakEvent event)
	{
            if(isBattleActive)
            {
                EntityPlayer player = event.getPlayer();   
                if (!player.field_70170_p.field_72995_K)
                {
                    if(player instanceof EntityPlayer)
                    {      
                        Block block = event.block;
                        if(SiegeEvents.PVPFIGHT.contains(player))
                        {
                            // The break exemptions are wider than the place exemptions: they also
                            // include Blocks.field_150335_W, the hithlain ladder and the orc bomb,
                            // so blocks that participants may place can also be cleared.
                            if (!(block == RALNOVIKItems.fortification || block == Blocks.field_150468_ap || block == Blocks.field_150355_j || block == LOTRMod.rope|| block == Blocks.field_150335_W|| block == LOTRMod.hithlainLadder|| block == LOTRMod.orcBomb|| block instanceof LOTRBlockMug))
                            {
                                event.setCanceled(true);
                                EntityPlayerMP playertwo = (EntityPlayerMP)event.getPlayer();
                                S2CTitlelevelup packet = new S2CTitlelevelup(20, EnumChatFormatting.WHITE + "You are in a siege! Breaking a " + EnumChatFormatting.RED + block.func_149732_F() + EnumChatFormatting.WHITE + " is not" + EnumChatFormatting.RED + " allowed!", 55555);
                                packet.sendTo(playertwo);
                            }
                        }
                    }
                }
            }
	}
        
        /**
         * Filters blast damage only for meteor and comet explosions on the server; explosions with
         * a null exploder or any other source pass through unchanged.
         */
        @SubscribeEvent
	public void onExplosionDetonate(ExplosionEvent.Detonate event)
	{
            Explosion expl = event.explosion;
            World world = event.world;
            Entity exploder = expl.field_77283_e;
            if (!world.field_72995_K && exploder != null)
            {
                LOTRBannerProtection.IFilter protectFilter = null;
                // Each entity type gets its own banner-protection filter from RALNOVIKHelperClass;
                // if neither matches, protectFilter stays null and the list is left alone.
                if (exploder instanceof EntityMeteor)
                {
                    protectFilter = RALNOVIKHelperClass.forEntityMeteor((EntityMeteor)exploder);
                }
                if (exploder instanceof EntityComet)
                {
                    protectFilter = RALNOVIKHelperClass.forEntityComet((EntityComet)exploder);
                }
                if (protectFilter != null)
                {
                    // keep banner-protected blocks out of the meteor/comet blast
                    List<ChunkPosition> blockList = expl.field_77281_g;
                    // Positions are collected first and removed afterwards, so the list is not
                    // changed while the for-each loop is still walking it.
                    ArrayList<ChunkPosition> removes = new ArrayList<>();
                    for (ChunkPosition blockPos : blockList)
                    {
                        int i = blockPos.field_151329_a;
                        int j = blockPos.field_151327_b;
                        int k = blockPos.field_151328_c;
                        // The final false is passed straight to LOTRBannerProtection.isProtected;
                        // only positions it reports as protected are kept for removal.
                        if (!LOTRBannerProtection.isProtected(world, i, j, k, protectFilter, false))
                        {
                            continue;
                        }
                        removes.add(blockPos);
                    }
                    // The list belongs to the explosion itself, so removing entries here stops it
                    // from destroying those blocks.
                    blockList.removeAll(removes);
                }
            }
	}
        
        /**
         * Two game rules gate chat for non-staff: chatDisable leaves faction leaders and officers
         * able to speak, while chatDisableAll silences everyone except staff.
         */
        @SubscribeEvent
	public void onServerChat(ServerChatEvent event)
	{
            EntityPlayerMP player = event.player;
            World world = player.field_70170_p;
            if (!world.field_72995_K) 
            {
                GARBEVEXPlayerData data = GARBEVEXPlayerData.of(player);
                if (!data.staff && world.func_82736_K().func_82766_b("chatDisable")) 
                {
                    LOTRPlayerData lotrdata = LOTRLevelData.getData(player);
                    // A pledged player may still chat only as leader or officer of the pledged
                    // faction, matched by persistent ID; ordinary members are blocked.
                    if (lotrdata.getPledgeFaction() != null) 
                    {
                        GARBEVEXFactionData facData = GARBEVEXFactionData.of(lotrdata.getPledgeFaction());
                        if(!facData.isLeader(player.getPersistentID()) && !facData.isOfficer(player.getPersistentID()))
                        {
                            event.setCanceled(true);
                            player.func_145747_a(new ChatComponentText("Chat is currently disabled!"));
                        }
                    }
                    else
                    {
                        // Players with no pledged faction cannot be leaders or officers, so under
                        // chatDisable they are always blocked.
                        event.setCanceled(true);
                        player.func_145747_a(new ChatComponentText("Chat is currently disabled!"));
                    }
                }
                // Checked separately from chatDisable, so with both rules on a blocked player can
                // receive the disabled message twice.
                if (!data.staff && world.func_82736_K().func_82766_b("chatDisableAll")) 
                {
                    event.setCanceled(true);
                    player.func_145747_a(new ChatComponentText("Chat is currently disabled!"));
                }
            }
	}
	
	/**
	 * Registers on the FML bus for tick and player events and on the Forge bus for world, entity
	 * and chat events; each handler here depends on one of the two.
	 */
	public SiegeEvents()
	{
            // Every instance registers itself, so creating a second one would make each handler
            // run twice against the same static state.
            FMLCommonHandler.instance().bus().register(this);
            MinecraftForge.EVENT_BUS.register(this);
	}
}
