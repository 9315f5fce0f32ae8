package ralnovik.test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import lotr.common.world.LOTRWorldProvider;
import lotr.common.world.biome.LOTRBiome;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.config.Configuration;

import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKNetwork;

/**
 * Starts the mod the way the host does: one Middle-earth world, the server, the mod's own
 * event handlers, then server start. Each test class runs in its own JVM (surefire reuseForks=false),
 * so start() is called once per class.
 */
public class ModHarness {
	public static MinecraftServer server;
	public static World world;
	public static File dir;
	/** Where the rank lists (staff.txt, donators.txt, ...) are read from. */
	public static File ranks;
	/** Every client-bound message delivered, in order. */
	public static final List<IMessage> sent = new ArrayList<>();

	/** rankFiles: pairs of a rank list file name (e.g. "staff.txt") and its text, written before the start. */
	public static MinecraftServer start(Side side, String... rankFiles) throws Exception {
		if (server != null) {
			return server;
		}
		dir = Files.createTempDirectory("ralnovik").toFile();
		world = new World(new LOTRWorldProvider(), false);
		world.defaultBiome = LOTRBiome.gondor;
		server = new MinecraftServer(new File(dir, "world"), world);
		// The rank lists are read from files in this run's folder, not from the web.
		ranks = new File(dir, "ranks");
		ranks.mkdirs();
		for (int i = 0; i + 1 < rankFiles.length; i += 2) {
			Files.write(new File(ranks, rankFiles[i]).toPath(), rankFiles[i + 1].getBytes("UTF-8"));
		}
		Configuration config = new Configuration(new File(dir, "config/ralnovik.cfg"));
		config.get("website", "rankListBase", "", "").set(ranks.toURI().toString());
		config.save();
		Loader.loadMod(RALNOVIK.class, side, new File(dir, "config"));
		Loader.serverStarting(server);
		SimpleNetworkWrapper.sentListener = (player, message) -> sent.add(message);
		return server;
	}

	public static EntityPlayerMP login(String name) {
		return server.loginPlayer(name, UUID.nameUUIDFromBytes(name.getBytes()));
	}

	/** Runs a typed line ("/..." or chat) as the player. */
	public static void type(EntityPlayerMP player, String line) {
		server.handleInput(player, line);
	}

	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
	}

	/** The last chat line the player received, as plain text. */
	public static String lastChat(EntityPlayer player) {
		List<IChatComponent> chat = player.receivedChat;
		return chat.isEmpty() ? null : chat.get(chat.size() - 1).func_150260_c();
	}

	/**
	 * Delivers every recorded message to the player's client once more, as a client holding its own
	 * copies (which the test emptied) would receive them.
	 */
	public static void replay(EntityPlayerMP player) {
		for (IMessage message : new ArrayList<>(sent)) {
			RALNOVIKNetwork.INSTANCE.sendTo(message, player);
		}
	}

	/** The last delivered message of that type, or null. */
	public static <T extends IMessage> T lastSent(Class<T> type) {
		for (int i = sent.size() - 1; i >= 0; i--) {
			if (type.isInstance(sent.get(i))) {
				return type.cast(sent.get(i));
			}
		}
		return null;
	}
}
