// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.command.ServerCommandManager;
import lotr.common.world.LOTRWorldProvider;
import lotr.common.world.biome.LOTRBiome;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.UsernameCache;
import net.minecraftforge.event.ServerChatEvent;

/**
 * A server with one world: logs players in and out, respawns them, ticks, and runs typed lines
 * (commands or chat) for a player.
 */
public class MinecraftServer {
    private static MinecraftServer instance;
    private static final String END_OF_INPUT = new String("end of input");

    public final World world;
    public File saveDir;
    private final ServerConfigurationManager configManager = new ServerConfigurationManager();
    private final ServerCommandManager commandManager = new ServerCommandManager();

    public MinecraftServer(File saveDir, World world) {
        this.saveDir = saveDir;
        this.world = world;
        instance = this;
    }

    public static MinecraftServer func_71276_C() {
        return instance;
    }

    public ServerConfigurationManager func_71203_ab() {
        return configManager;
    }

    public ServerCommandManager func_71187_D() {
        return commandManager;
    }

    /** Names of the online players. */
    public String[] func_71213_z() {
        List<EntityPlayerMP> players = configManager.field_72404_b;
        String[] names = new String[players.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = players.get(i).getDisplayName();
        }
        return names;
    }

    /** Creates a player (an operator) with its connection at the spawn, adds it to the player list and the world. */
    public EntityPlayerMP loginPlayer(String name, UUID id) {
        EntityPlayerMP player = new EntityPlayerMP(this, world, new GameProfile(id, name));
        new NetHandlerPlayServer(this, player);
        UsernameCache.setUsername(id, name);
        moveToSpawn(player);
        configManager.field_72404_b.add(player);
        world.func_72838_d(player);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void logoutPlayer(EntityPlayerMP player) {
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedOutEvent(player));
        configManager.field_72404_b.remove(player);
        // Minecraft also saves the player's data on logout; nothing is written here.
        world.func_72900_e(player);
    }

    /**
     * Replaces a (dead) player with a new player object with the same entity id, profile and game
     * type, at the spawn. The inventory is kept only with the keepInventory game rule.
     */
    public EntityPlayerMP respawnPlayer(EntityPlayerMP old) {
        EntityPlayerMP player = new EntityPlayerMP(this, world, old.func_146103_bH());
        player.func_145769_d(old.func_145782_y());
        new NetHandlerPlayServer(this, player);
        player.func_71033_a(old.field_71134_c.func_73081_b());
        // With keepInventory Minecraft also keeps experience, and it copies the ender chest in
        // every case; this stub copies only the main inventory slots.
        if (world.func_82736_K().func_82766_b("keepInventory")) {
            for (int i = 0; i < old.field_71071_by.func_70302_i_(); i++) {
                player.field_71071_by.func_70299_a(i, old.field_71071_by.func_70301_a(i));
            }
        }
        moveToSpawn(player);
        int index = configManager.field_72404_b.indexOf(old);
        world.func_72900_e(old);
        if (index >= 0) {
            configManager.field_72404_b.set(index, player);
        } else {
            configManager.field_72404_b.add(player);
        }
        world.func_72838_d(player);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    private void moveToSpawn(EntityPlayerMP player) {
        // Minecraft places players at the world's spawn point or their bed; this stub always uses
        // the centre of column 0,0, at the height func_72976_f gives there.
        player.func_70012_b(0.5D, world.func_72976_f(0, 0), 0.5D, 0.0F, 0.0F);
    }

    /** One server tick: tick events around the world tick, with a player tick for each player. */
    public void tick() {
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        FMLCommonHandler.instance().bus().post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
        List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>(configManager.field_72404_b);
        // Minecraft posts player tick events from each player's own update; here the server posts
        // them around the world tick, and an END goes only to players still listed after it.
        for (EntityPlayerMP player : players) {
            FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(Side.SERVER, TickEvent.Phase.START, player));
        }
        world.tick();
        for (EntityPlayerMP player : players) {
            if (configManager.field_72404_b.contains(player)) {
                FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(Side.SERVER, TickEvent.Phase.END, player));
            }
        }
        FMLCommonHandler.instance().bus().post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    /**
     * The host's part of a start: one Middle-earth world, the mod loaded through its own
     * event handlers, one operator player, 20 ticks a second, and each line typed on standard
     * input run as that player. What the player is sent is printed.
     */
    public static void main(String[] args) throws Exception {
        File runDir = new File(args.length > 0 ? args[0] : "run");
        World world = new World(new LOTRWorldProvider(), false);
        world.defaultBiome = LOTRBiome.gondor;
        MinecraftServer server = new MinecraftServer(new File(runDir, "world"), world);
        Loader.loadMod(Class.forName("ralnovik.common.RALNOVIK"), Side.SERVER, new File(runDir, "config"));
        Loader.serverStarting(server);
        EntityPlayer.chatListener = (player, chat) -> System.out.println("[chat] " + chat.func_150260_c());
        SimpleNetworkWrapper.sentListener = (player, message) -> System.out.println("[message] " + describe(message));
        EntityPlayerMP player = server.loginPlayer("Player", UUID.nameUUIDFromBytes("Player".getBytes("UTF-8")));
        System.out.println("Server started; type a command (/...) or a chat line.");

        BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"))) {
                for (String line; (line = in.readLine()) != null;) {
                    lines.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            lines.add(END_OF_INPUT);
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            long start = System.currentTimeMillis();
            for (String line; (line = lines.poll()) != null;) {
                if (line == END_OF_INPUT) {
                    Loader.serverStopping();
                    return;
                }
                if (!line.trim().isEmpty()) {
                    server.handleInput(player, line.trim());
                }
            }
            server.tick();
            // Minecraft's loop runs extra ticks to catch up after a slow one; here the sleep only
            // pads a fast tick to 50 ms, and lost time is never made up.
            Thread.sleep(Math.max(0L, 50L - (System.currentTimeMillis() - start)));
        }
    }

    private static String describe(Object message) {
        StringBuilder text = new StringBuilder(message.getClass().getSimpleName()).append(" {");
        for (Class<?> type = message.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(message);
                    text.append(' ').append(field.getName()).append('=').append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
                } catch (IllegalAccessException e) {
                    text.append(' ').append(field.getName()).append("=?");
                }
            }
        }
        return text.append(" }").toString();
    }

    /** A line typed by a player: "/..." runs a command, anything else is chat sent to every player. */
    public void handleInput(EntityPlayerMP player, String line) {
        if (line.startsWith("/")) {
            commandManager.func_71556_a(player, line);
            return;
        }
        ChatComponentTranslation component = new ChatComponentTranslation("chat.type.text",
                new ChatComponentText(player.getDisplayName()), new ChatComponentText(line));
        ServerChatEvent event = new ServerChatEvent(player, line, component);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        for (EntityPlayerMP other : new ArrayList<EntityPlayerMP>(configManager.field_72404_b)) {
            other.func_145747_a(event.component);
        }
    }
}
