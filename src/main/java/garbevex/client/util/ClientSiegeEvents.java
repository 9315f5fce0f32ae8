/*
 * Drives the client side of sieges: the constructor registers one instance on both the FML and
 * Forge event buses, and its handlers then read the static battle flags inherited from SiegeEvents
 * and the name sets in the S2CUpdateGhostPlayers* classes to decide what the local player sees.
 * Tick handlers keep shared counters moving: clientTick counts the two message timers down, and
 * warTick adds one to GlobalWar while a started, unpaused battle involves the player. Overlay
 * handlers draw from that state: timed centred messages, a pause notice, extra lines under the
 * compass with season, territory and siege timers, and a two-column roster shown while key code 66
 * is held. onRender outlines the block at Capture_X/Y/Z in the world, and playerTick and
 * renderBlockOverlay together handle the flying spectate state whenever getGameType() reports
 * func_82752_c.
 */
package garbevex.client.util;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.vecmath.Vector3d;

import lotr.common.LOTRAchievement;
import lotr.common.LOTRConfig;
import lotr.common.LOTRDate;
import lotr.common.LOTRDimension;
import lotr.common.fac.LOTRFaction;
import lotr.common.world.LOTRWorldProvider;

import garbevex.common.GARBEVEXPlayerData;
import garbevex.common.SiegeEvents;
import garbevex.common.network.siege.S2CUpdateGhostPlayersDeads;
import garbevex.common.network.siege.S2CUpdateGhostPlayersEvil;
import garbevex.common.network.siege.S2CUpdateGhostPlayersGood;
import garbevex.common.network.siege.S2CUpdateGhostPlayersParticipate;

import ralnovik.client.util.structureScan.LOTRFARenderHelper;
import ralnovik.server.GARBEVEXServerData;
import ralnovik.server.territory.LOTRTerritory;
import ralnovik.server.territory.TerritoryData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.client.event.RenderBlockOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Extends SiegeEvents, whose playerTick runs first here and whose static flags (isBattleActive,
 * isBattleStarted, isBattlePauzedServer, isBattlePauzed, isFieldBattle) gate most of the drawing
 * below.
 */
public class ClientSiegeEvents extends SiegeEvents
{

    /**
     * Declared final without an initializer, so it must be assigned exactly once; the static block
     * does this.
     */
    private static final Minecraft mc;
    private static List<LOTRAchievement> achievementquests = new ArrayList<>();
    /**
     * Holds the most recently constructed instance; the static block sets it to null at class
     * load, which runs before any constructor, so after construction it always points at the new
     * instance.
     */
    public static ClientSiegeEvents ce;
    private LOTRDimension prevDimension;
    private LOTRDimension.DimensionRegion prevRegion;
    private LOTRFaction prevFaction;

    /**
     * Registers the same instance on both buses because its handlers listen to both FML tick
     * events and Forge render events.
     */
    public ClientSiegeEvents()
    {
        this.prevDimension = null;
        this.prevRegion = null;
        this.prevFaction = null;
        ClientSiegeEvents.ce = this;
        FMLCommonHandler.instance().bus().register(this);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * -1 means hidden; renderBar draws while it is 0 or more and clientTick lowers it once per
     * tick, so a value of 2 stays visible through the values 2, 1 and 0, three ticks in all,
     * before it reaches -1.
     */
    public static int ticksToShow = -1;

    private static Map<Function<BiomeGenBase, Boolean>, Integer> mists;

    /**
     * Looks up the PlayerControllerMP field by its type instead of its name; if several fields
     * matched, the last one would win, and if none match, gameType stays null and every
     * getGameType call fails.
     */
    static
    {
        Field f = null;

        try
        {
            for (final Field ff : PlayerControllerMP.class.getDeclaredFields())
            {
                if (ff.getType() == WorldSettings.GameType.class)
                {
                    f = ff;
                    f.setAccessible(true);
                }
            }
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }
        // Assigned through the local f after the try block so the final field gets exactly one
        // assignment, even when the scan threw.
        gameType = f;
        mc = Minecraft.func_71410_x();
        ce = null;
    }

    private static final Field gameType;
    /**
     * Reads the reflected field from the controller instance field_71442_b; any failure, including
     * a null gameType, is rethrown as a RuntimeException, which then escapes the tick or render
     * handler that called it.
     */
    public static WorldSettings.GameType getGameType()
    {
        try
        {
            return (WorldSettings.GameType) ClientSiegeEvents.gameType.get(Minecraft.func_71410_x().field_71442_b);
        }
        catch (final Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Cancels the block overlay while the player's field_71075_bZ.field_75101_c is set, which is
     * the flag playerTick sets in spectate mode.
     */
    @SubscribeEvent
    public void renderBlockOverlay(final RenderBlockOverlayEvent event)
    {
        if (Minecraft.func_71410_x().field_71439_g.field_71075_bZ.field_75101_c)
        {
            event.setCanceled(true);
        }
    }

    @Override
    @SubscribeEvent
    public void playerTick(final TickEvent.PlayerTickEvent event)
    {
        // Runs the shared server-and-client logic before the client-only spectate handling below.
        super.playerTick(event);
        final EntityPlayer player = event.player;

        // Only the local client player is an EntityClientPlayerMP, so other players' ticks skip
        // this block.
        if (player instanceof EntityClientPlayerMP)
        {
            final EntityClientPlayerMP mp = (EntityClientPlayerMP) player;
            // Cleared on every tick so it is true only while the spectate and flying checks below
            // both pass; without the reset it would stay set after the player stops flying.
            mp.field_70145_X = false;

            if (ClientSiegeEvents.getGameType().func_82752_c()) // adventure mode acts as spectator
            {
                mp.field_71075_bZ.field_75101_c = true;

                if (mp.field_71075_bZ.field_75100_b) // FLYING
                {
                    mp.field_70145_X = true;
                    mp.field_70143_R = 0.0F; // NO FALL
                    player.field_71075_bZ.field_75102_a = true;
                }
            }
        }
    }

    /**
     * Despite its name, this only draws the spectate notice at the top-left corner (0, 1) while
     * the game type check and the flying flag both hold.
     */
    @SubscribeEvent
    public void renderSkillXP(final RenderGameOverlayEvent.Post event)
    {
        // Post events fire once per HUD element, so filtering on ALL makes this draw once per
        // frame instead of once per element.
        if (event.type != RenderGameOverlayEvent.ElementType.ALL)
        {
            return;
        }

        final EntityPlayer player = ClientSiegeEvents.mc.field_71439_g;

        if (player instanceof EntityClientPlayerMP)
        {
            final EntityClientPlayerMP mp = (EntityClientPlayerMP) player;

            if (ClientSiegeEvents.getGameType().func_82752_c() && mp.field_71075_bZ.field_75100_b)
            {
                ClientSiegeEvents.mc.field_71466_p.func_78261_a("You are in spectate mode", 0, 1, -8388737);
            }
        }
    }

    public String currentMessageData = null;
    public static int collor;

    public String currentMessageDataSiege = null;
    public static int ticksToShowSiege = -1;
    public static int collorSiege;

    protected float zLevel;

    /**
     * Siege time in counted steps, which warTick adds; onRenderTick formats it as
     * hours:minutes:seconds.
     */
    public static int GlobalWar;

    /**
     * Formatted the same way as GlobalWar, so the default 300 shows as 00:05:00.
     */
    public static int capturePointTimer = 300;

    /**
     * Block coordinates of the capture point, used for both the text line and the world highlight.
     */
    public static int Capture_X;
    public static int Capture_Y;
    public static int Capture_Z;
    public static String capturePointOwner = "none";

    /**
     * Same layout as renderBar, but the message is shown only to players listed as participants or
     * as dead.
     */
    @SubscribeEvent
    public void renderBarSiege(final RenderGameOverlayEvent.Post event)
    {
        if (event.type != RenderGameOverlayEvent.ElementType.ALL)
        {
            return;
        }

        final int scaledWidth = event.resolution.func_78326_a();
        // Works in coordinates scaled by 3: with a scaled width of 480 this gives 80, which lands
        // at 240 on screen, the middle. Subtracting half the measured text makes the text centred
        // there, because the text is also drawn three times larger.
        final int scaledCenter = scaledWidth / 6;
        final int x = scaledCenter - ClientSiegeEvents.mc.field_71466_p.func_78256_a(currentMessageDataSiege) / 2;
        final EntityPlayer player = ClientSiegeEvents.mc.field_71439_g;

        // The counter is checked before the text, and the text needs player membership, so a
        // message set for a non-participant never appears.
        if (ticksToShowSiege >= 0 && currentMessageDataSiege != null && (S2CUpdateGhostPlayersDeads.PVPFIGHTDEATHCLIENT.contains(player.getDisplayName()) || S2CUpdateGhostPlayersParticipate.PVPPARTICIPATE.contains(player.getDisplayName())))
        {
            GL11.glPushMatrix();
            GL11.glScalef(3.0F, 3.0F, 3.0F);
            // y = 30 under the 3x scale puts the text 90 pixels down the screen.
            ClientSiegeEvents.mc.field_71466_p.func_78261_a(currentMessageDataSiege, x, 30, collorSiege);
            GL11.glPopMatrix();
        }
    }

    /**
     * Shows currentMessageData to every player while ticksToShow is 0 or more, using the same
     * centring maths as renderBarSiege.
     */
    @SubscribeEvent
    public void renderBar(final RenderGameOverlayEvent.Post event)
    {
        if (event.type != RenderGameOverlayEvent.ElementType.ALL)
        {
            return;
        }

        final int scaledWidth = event.resolution.func_78326_a();
        final int scaledCenter = scaledWidth / 6;
        final int x = scaledCenter - ClientSiegeEvents.mc.field_71466_p.func_78256_a(currentMessageData) / 2;

        if (ticksToShow >= 0 && currentMessageData != null)
        {
            GL11.glPushMatrix();
            GL11.glScalef(3.0F, 3.0F, 3.0F);
            ClientSiegeEvents.mc.field_71466_p.func_78261_a(currentMessageData, x, 30, collor);
            GL11.glPopMatrix();
        }
    }

    @SubscribeEvent
    public void clientTick(final TickEvent.ClientTickEvent event)
    {
        // The START phase is skipped so each counter drops once per tick, and the counters freeze
        // while there is no player.
        if (event.phase == TickEvent.Phase.START || ClientSiegeEvents.mc.field_71439_g == null)
        {
            return;
        }
        if (ClientSiegeEvents.ticksToShow >= 0)
        {
            --ClientSiegeEvents.ticksToShow;
        }
        if (ClientSiegeEvents.ticksToShowSiege >= 0)
        {
            --ClientSiegeEvents.ticksToShowSiege;
        }

    }

    /**
     * Hides the rendered model of any player whose display name is in the dead set, but only when
     * that player's world has field_72995_K set.
     */
    @SubscribeEvent
    public void onPlayerDead(RenderPlayerEvent.Pre event)
    {
        EntityPlayer player = event.entityPlayer;
        if (player.field_70170_p.field_72995_K)
        {
            if (S2CUpdateGhostPlayersDeads.PVPFIGHTDEATHCLIENT.contains(player.getDisplayName()))
            {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Shown only while isBattlePauzed is set and the local player is a participant or dead; staff
     * alone do not see it.
     */
    @SubscribeEvent
    public void renderPlayerBattlePauze(final RenderGameOverlayEvent.Post event)
    {
        if (event.type != RenderGameOverlayEvent.ElementType.ALL)
        {
            return;
        }

        final EntityPlayer player = ClientSiegeEvents.mc.field_71439_g;

        if (SiegeEvents.isBattlePauzed && (S2CUpdateGhostPlayersDeads.PVPFIGHTDEATHCLIENT.contains(player.getDisplayName()) || S2CUpdateGhostPlayersParticipate.PVPPARTICIPATE.contains(player.getDisplayName())))
        {
            final int scaledWidth = event.resolution.func_78326_a();
            final int scaledCenter = scaledWidth / 2;
            // Derived from the width: a scaled width of 320 gives 160, so the three lines land at
            // y 10, 30 and 40.
            final int height = scaledWidth / 2;
            ClientSiegeEvents.mc.field_71466_p.func_78261_a("The current siege is paused", scaledCenter - 60, height - 150, -1);
            ClientSiegeEvents.mc.field_71466_p.func_78261_a("The staff will check whats wrong!", scaledCenter - 70, height - 130, -1);
            ClientSiegeEvents.mc.field_71466_p.func_78261_a("Wait until we start again!", scaledCenter - 45, height - 120, -1);
        }
    }

    @SubscribeEvent
    public void onRenderTick(final TickEvent.RenderTickEvent event)
    {
        final Minecraft minecraft = Minecraft.func_71410_x();
        final EntityClientPlayerMP entityplayer = minecraft.field_71439_g;
        final WorldClient world = minecraft.field_71441_e;

        // Every nested check must pass before anything is drawn: END phase, a player and a world,
        // a LOTRWorldProvider world or alwaysShowAlignment, func_71382_s, the compass enabled, no
        // field_71462_r screen, field_74330_P off, and compassExtraInfo.
        if (event.phase == TickEvent.Phase.END)
        {
            if (entityplayer != null && world != null && (world.field_73011_w instanceof LOTRWorldProvider || LOTRConfig.alwaysShowAlignment))
            {
                if (Minecraft.func_71382_s())
                {
                    if (LOTRConfig.enableOnscreenCompass)
                    {
                        if (!(minecraft.field_71462_r != null) && !minecraft.field_71474_y.field_74330_P)
                        {
                            final ScaledResolution resolution = new ScaledResolution(minecraft, minecraft.field_71443_c, minecraft.field_71440_d);
                            final int i = resolution.func_78326_a();

                            // Anchor set 60 units in from the right edge, 40 units down.
                            int compassX = i - 60;
                            int compassY = 40;

                            if (LOTRConfig.compassExtraInfo)
                            {
                                GL11.glPushMatrix();
                                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                                float scale = 0.5F;
                                final float invScale = 1.0F / scale;
                                // Doubled because everything below is drawn at half scale: a width
                                // of 480 gives 420, becomes 840, and lands back at 420 on screen.
                                compassX *= invScale;
                                compassY *= invScale;
                                GL11.glScalef(scale, scale, scale);
                                final FontRenderer fontRenderer = minecraft.field_71466_p;

                                final String seasonraw = LOTRDate.ShireReckoning.getSeason().toString();

                                // Upper-cases the first character and lower-cases the rest, so a
                                // value "ABC" would show as "Abc".
                                final String output = seasonraw.toString().substring(0, 1).toUpperCase() + seasonraw.toString().substring(1).toLowerCase();

                                fontRenderer.func_78276_b(output, compassX - fontRenderer.func_78256_a(output) / 2, compassY + 57, 16777215);

                                // Looked up from the player's field_70165_t and field_70161_v;
                                // when no territory is found, the territory, claim and altar lines
                                // are all left out.
                                final LOTRTerritory currentTerritory = LOTRTerritory.getTerritory(entityplayer.field_70165_t, entityplayer.field_70161_v);
                                if (currentTerritory != null)
                                {
                                    String territory = currentTerritory.getBiomeDisplayName();
                                    fontRenderer.func_78276_b(territory, compassX - fontRenderer.func_78256_a(territory) / 2, compassY + 80, 16777215);
                                    TerritoryData data = TerritoryData.of(currentTerritory);
                                    // The "Claimed by" and altar lines appear only when
                                    // getPledgeFaction is not null, and the altar line also needs
                                    // hasShrineBlock.
                                    if (data.getPledgeFaction() != null)
                                    {
                                        territory = "Claimed by: " + data.OwnedFaction.factionName();
                                        // Rows step by 10 in half-scale units, which is 5 pixels
                                        // apart on screen.
                                        fontRenderer.func_78276_b(territory, compassX - fontRenderer.func_78256_a(territory) / 2, compassY + 90, 16777215);
                                        if (data.hasShrineBlock)
                                        {
                                            territory = "Altar: " + data.shrineBlock_PosX + ", " + data.shrineBlock_PosY + ", " + data.shrineBlock_PosZ + " ";
                                            fontRenderer.func_78276_b(territory, compassX - fontRenderer.func_78256_a(territory) / 2, compassY + 100, 16777215);
                                        }
                                    }
                                }

                                if (isBattleActive)
                                {
                                    final GARBEVEXPlayerData datastaff = GARBEVEXPlayerData.of(entityplayer);

                                    boolean isStaff = datastaff.staff;

                                    // Staff see the siege timers even when they are not in either
                                    // name set.
                                    if (isStaff || S2CUpdateGhostPlayersParticipate.PVPPARTICIPATE.contains(entityplayer.getDisplayName()) || S2CUpdateGhostPlayersDeads.PVPFIGHTDEATHCLIENT.contains(entityplayer.getDisplayName()))
                                    {
                                        long secs = GlobalWar;
                                        // Splits the count into hours, minutes and seconds: 3725
                                        // gives 1, then 125 / 60 = 2, then 5, shown as "01:02:05".
                                        String time = String.format("%02d:%02d:%02d", secs / 3600, secs % 3600 / 60, secs % 60);
                                        String siegeTimer = "Siege timer: " + time;
                                        fontRenderer.func_78276_b(siegeTimer, compassX - fontRenderer.func_78256_a(siegeTimer) / 2, compassY + 110, 16777215);

                                        // The capture point lines appear only in field battles,
                                        // and only after GlobalWar has passed 600, the same
                                        // threshold onRender uses for the world highlight.
                                        if (isFieldBattle && GlobalWar > 600)
                                        {
                                            long secsCapturePoint = capturePointTimer;
                                            String timeCapturePoint = String.format("%02d:%02d:%02d", secsCapturePoint / 3600, secsCapturePoint % 3600 / 60, secsCapturePoint % 60);
                                            // BOLD is put into the string, so only the time value
                                            // after the label is drawn bold.
                                            String captureTimer = "Capture Point: " + EnumChatFormatting.BOLD + timeCapturePoint;
                                            String captureTimerClaimed = "Capturepoint controled by: " + EnumChatFormatting.BOLD + capturePointOwner;
                                            fontRenderer.func_78276_b(captureTimer, compassX - fontRenderer.func_78256_a(captureTimer) / 2, compassY + 120, 16777215);
                                            fontRenderer.func_78276_b(captureTimerClaimed, compassX - fontRenderer.func_78256_a(captureTimerClaimed) / 2, compassY + 130, 16777215);

                                            String locationPoint = "Capturepoint loc: X:" + Capture_X + " Y:" + Capture_Y + " Z: " + Capture_Z;
                                            fontRenderer.func_78276_b(locationPoint, compassX - fontRenderer.func_78256_a(locationPoint) / 2, compassY + 140, 16777215);
                                        }
                                    }
                                }

                                // Matches the push inside the same compassExtraInfo branch, so the
                                // half scale does not leak into later HUD drawing.
                                GL11.glPopMatrix();
                            }
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void warTick(final TickEvent.ClientTickEvent event)
    {
        if (event.phase == TickEvent.Phase.START || ClientSiegeEvents.mc.field_71439_g == null)
        {
            return;
        }

        final EntityPlayer player = ClientSiegeEvents.mc.field_71439_g;

        // The body runs only when the player's field_70173_aa is a multiple of 20, so GlobalWar
        // grows once per 20 ticks instead of once per tick.
        if (player.field_70173_aa % 20 == 0)
        {
            // Counting stops while no battle is active, while the server reports a pause, or
            // before the battle has started; GlobalWar is not reset here.
            if (!isBattleActive || isBattlePauzedServer)
            {
                return;
            }
            if (!isBattleStarted)
            {
                return;
            }

            GARBEVEXPlayerData datastaff = GARBEVEXPlayerData.of(player);
            boolean isStaff = datastaff.staff;
            if (isStaff || S2CUpdateGhostPlayersParticipate.PVPPARTICIPATE.contains(player.getDisplayName()) || S2CUpdateGhostPlayersDeads.PVPFIGHTDEATHCLIENT.contains(player.getDisplayName()))
            {
                // Each client counts on its own, so the value on one client can differ from the
                // value on another.
                ++GlobalWar;
            }
        }
    }

    //Render stuff
    public static void setPlayerData(EntityPlayer player, float partialTicks)
    {
        // Interpolates between the previous and current position by partialTicks: a previous x of
        // 10, a current x of 12 and partialTicks 0.25 give 10.5.
        playerPosition.x = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * (double) partialTicks;
        playerPosition.y = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * (double) partialTicks;
        playerPosition.z = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * (double) partialTicks;
    }

    /**
     * A single shared vector that each setPlayerData call overwrites; onRender reads it right
     * after setting it.
     */
    public static final Vector3d playerPosition = new Vector3d();

    @SubscribeEvent
    public void onRender(RenderWorldLastEvent event)
    {
        EntityPlayerSP player = mc.field_71439_g;

        if (player == null)
        {
            return;
        }
        //Battle has started?
        if (!isBattleActive || isBattlePauzedServer)
        {
            return;
        }

        if (!isBattleStarted)
        {
            return;
        }

        if (player != null)
        {
            final GARBEVEXPlayerData datastaff = GARBEVEXPlayerData.of(player);

            boolean isStaff = datastaff.staff;
            if (isFieldBattle && GlobalWar > 600)
            {
                //Field battle capture point
                if (isStaff || S2CUpdateGhostPlayersParticipate.PVPPARTICIPATE.contains(player.getDisplayName()) || S2CUpdateGhostPlayersDeads.PVPFIGHTDEATHCLIENT.contains(player.getDisplayName()))
                {

                    // Must run before the translate below, which reads the freshly interpolated
                    // position.
                    ClientSiegeEvents.setPlayerData(player, event.partialTicks);

                    // This func_76320_a call with a section name is paired with func_76319_b after
                    // the pop; keep the two matched.
                    player.field_70170_p.field_72984_F.func_76320_a("STRScanBoxOutlines");
                    GL11.glPushMatrix();
                    // Textures are off so the outline draws in flat colour, and they are switched
                    // back on before the pop, because glPopMatrix restores only the matrix, not
                    // enable state.
                    GL11.glDisable(GL11.GL_TEXTURE_2D);

                    // Moving by the negated interpolated position lets highlightBlock take plain
                    // world block coordinates.
                    GL11.glTranslated(-playerPosition.x, -playerPosition.y, -playerPosition.z);

                    GARBEVEXServerData frp = GARBEVEXServerData.of();

                    // The colour is red with alpha 0.3, so the highlight is translucent.
                    LOTRFARenderHelper.highlightBlock(Capture_X, Capture_Y, Capture_Z, new Color(1.0F, 0.0F, 0.0F, 0.3F), true);

                    GL11.glEnable(GL11.GL_TEXTURE_2D);
                    GL11.glPopMatrix();
                    player.field_70170_p.field_72984_F.func_76319_b();
                }
            }
        }

    }

    //Render list
    @SubscribeEvent
    public void renderPlayerlistinFIGHT(final RenderGameOverlayEvent.Post event)
    {
        if (event.type != RenderGameOverlayEvent.ElementType.ALL)
        {
            return;
        }

        final EntityPlayer player = ClientSiegeEvents.mc.field_71439_g;

        // The participant and dead checks need an active battle, but the staff check below does
        // not, so staff can open the list at any time.
        if (SiegeEvents.isBattleActive && S2CUpdateGhostPlayersParticipate.PVPPARTICIPATE.contains(player.getDisplayName()) && Keyboard.isKeyDown(66))
        {
            drawSiegeList(event);
        }

        if (SiegeEvents.isBattleActive && S2CUpdateGhostPlayersDeads.PVPFIGHTDEATHCLIENT.contains(player.getDisplayName()) && Keyboard.isKeyDown(66))
        {
            drawSiegeList(event);
        }

        final GARBEVEXPlayerData data = GARBEVEXPlayerData.of(player);

        if (data.staff && Keyboard.isKeyDown(66))
        {
            drawSiegeList(event);
        }
    }

    /**
     * Draws the Good and Evil rosters at half scale, each in two columns, with the headers at 0.7
     * scale; each block uses its own scale, so the numbers cannot be compared directly.
     */
    public static void drawSiegeList(RenderGameOverlayEvent.Post event)
    {
        final int scaledWidth = event.resolution.func_78326_a();
        final int scaledCenter = scaledWidth / 2;

        int i = scaledCenter;
        // 500 units right of the centre in half-scale units, which is 250 pixels right of the
        // centre on screen.
        int compassX = i + 500;
        int compassY = 40;
        final EnumChatFormatting Gray = EnumChatFormatting.GRAY;
        final EnumChatFormatting DarkGray = EnumChatFormatting.DARK_GRAY;
        final EnumChatFormatting Reset = EnumChatFormatting.RESET;

        GL11.glPushMatrix();

        GL11.glScalef(0.7F, 0.7F, 0.7F);
        String Good = "Good ";
        String Evil = "Evil";
        // Under the 0.7 scale, y 130 and y 220 land near 91 and 154 on screen, just above the
        // rosters, which start near 100 and 162.
        mc.field_71466_p.func_78261_a(Good, scaledCenter + 300, compassY + 90, 16777215);
        mc.field_71466_p.func_78261_a(Evil, scaledCenter + 300, compassY + 180, 16777215);

        GL11.glPopMatrix();

        // Render Good army
        final int y = 200;
        int stepY = 0;

        int x = compassX;
        int offsetX = 0;
        int number = 1;

        for (String username : S2CUpdateGhostPlayersGood.PVPFIGHTGOOD)
        {
            // The column gap is the widest "[00]" plus name, so names with one- or two-digit
            // numbers never overlap the second column.
            int w = mc.field_71466_p.func_78256_a("[00]" + username);
            if (w > offsetX) offsetX = w;
        }

        for (String username : S2CUpdateGhostPlayersGood.PVPFIGHTGOOD)
        {
            GL11.glPushMatrix();
            GL11.glScalef(0.5F, 0.5F, 0.5F);
            // Names also found in the dead set are drawn in 0xFF0000, all others in 0xE5FFED.
            int color = S2CUpdateGhostPlayersDeads.PVPFIGHTDEATHCLIENT.contains(username) ? 0xFF0000 : 0xE5FFED;
            String s = DarkGray + "[" + Gray + number + DarkGray + "] " + Reset + username;

            mc.field_71466_p.func_78261_a(s, x, y + stepY * 10, color);
            number++;
            // Switches between the two columns: names A, B and C land at (compassX, 200),
            // (compassX + offsetX + 10, 200) and (compassX, 210), because stepY grows only when x
            // returns to the first column.
            x += x == compassX ? offsetX + 10 : -offsetX - 10;
            if (x == compassX) stepY++;
            GL11.glPopMatrix();
        }

        // Render Evil army
        final int compassxevil = compassX;
        // The Evil block starts at y 325 and uses its own width, row and number counters, so its
        // numbering restarts at 1.
        final int yevil = 325;
        int stepyevil = 0;
        int xevil = compassxevil;
        int offsetxevil = 0;
        int numberevil = 1;

        for (String username : S2CUpdateGhostPlayersEvil.PVPFIGHTEVIL)
        {
            int w = mc.field_71466_p.func_78256_a("[00]" + username);
            if (w > offsetxevil) offsetxevil = w;
        }

        for (String username : S2CUpdateGhostPlayersEvil.PVPFIGHTEVIL)
        {
            GL11.glPushMatrix();
            GL11.glScalef(0.5F, 0.5F, 0.5F);
            int color = S2CUpdateGhostPlayersDeads.PVPFIGHTDEATHCLIENT.contains(username) ? 0xFF0000 : 0xE5FFED;
            String se = DarkGray + "[" + Gray + numberevil + DarkGray + "] " + Reset + username;
            mc.field_71466_p.func_78261_a(se, xevil, yevil + stepyevil * 10, color);
            numberevil++;
            // Uses the same two-column switching as the Good list, based on the widest Evil name.
            xevil += xevil == compassxevil ? offsetxevil + 10 : -offsetxevil - 10;
            if (xevil == compassxevil) stepyevil++;
            GL11.glPopMatrix();
        }
    }
}
