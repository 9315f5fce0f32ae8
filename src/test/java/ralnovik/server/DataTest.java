/*
 * Checks that the mod's saved data survives being written and read back, against a server started
 * on the server side with one logged-in player. The player, faction, territory and server records
 * are changed, written to NBT or to the save folder, and read into fresh or other objects. The
 * tests share that player and the static mapIcons list, and three of them clear the list before
 * filling it. The rest checks the faction effects config and its string parser, and the biome
 * colour holder with its fallbacks.
 */
package ralnovik.server;

import static org.junit.Assert.*;
import static ralnovik.test.ModHarness.*;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import garbevex.common.GARBEVEXFactionData;
import garbevex.common.GARBEVEXPlayerData;
import garbevex.common.biomes.util.BiomeDataHolder;
import garbevex.common.biomes.util.BiomeDataHolder.BiomeColorDataHolder;
import lotr.common.fac.LOTRFaction;
import lotr.common.world.biome.LOTRBiome;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.util.EnumChatFormatting;
import ralnovik.client.util.handler.titles.RALNOVIKFactionTitle;
import ralnovik.client.util.handler.titles.RALNOVIKPlayerTitle;
import ralnovik.common.RALNOVIKFactions;
import ralnovik.common.config.RALNOVIKConfigFactionEffects;
import ralnovik.common.config.RALNOVIKConfigFactionEffects.FactionEffects;
import ralnovik.common.loading.events.RALNOVIKEventLoader;
import ralnovik.common.loading.util.calender.CalenderCore;
import ralnovik.forodwaith.map.ForodwaithObeliskData;
import ralnovik.server.icons.GARBEVEXMapIconsData;
import ralnovik.server.territory.LOTRTerritory;
import ralnovik.server.territory.TerritoryData;
import ralnovik.server.territory.gui.RALNOVIKGuiMapWithTerritory;

public class DataTest {
	/**
	 * Logged in once in startMod; its UUID names the player data file and is the ROHAN leader
	 * checked after the reload.
	 */
	static EntityPlayerMP keeper;

	@BeforeClass
	public static void startMod() throws Exception {
		start(Side.SERVER);
		keeper = login("Keeper");
	}

	/**
	 * Parses the compressed NBT the save code writes, so a test can check what is on disk rather
	 * than what is in memory.
	 */
	static NBTTagCompound read(File f) throws Exception {
		return CompressedStreamTools.func_74796_a(new FileInputStream(f));
	}

	/** The saved data classes: what one server run wrote, the next reads back from the files. */
	@Test
	public void savedDataIsReadBackInTheNextRun() {
		LOTRTerritory shire = LOTRTerritory.forName("shire");
		GARBEVEXPlayerData pd = GARBEVEXPlayerData.of(keeper);
		// Each kind of record gets its own distinct value, so the reload below can tell a value
		// read from disk from a default.
		pd.playerpoints = 321;
		pd.setPledgeFaction(LOTRFaction.ROHAN);
		GARBEVEXFactionData.of(LOTRFaction.ROHAN).money = 4321;
		GARBEVEXFactionData.of(LOTRFaction.ROHAN).setLeader(keeper.func_110124_au());
		TerritoryData.of(shire).OwnedFaction = LOTRFaction.MORDOR;
		GARBEVEXServerData.of().Capture_Z = 77;
		GARBEVEXServerData.mapIcons.add(new GARBEVEXMapIconsData("Keep", "lore", 3, 10, 20));
		Loader.serverStopping();
		// Clearing the icons after the stop means the Keep icon found later can only have come
		// from SERVER.dat.
		GARBEVEXServerData.mapIcons.clear();
		File root = new File(server.saveDir, "ralnovik");
		// One file per record: the player file is named by UUID, the faction and territory files
		// by their names, and the server file by the Server constant.
		for (String f : new String[] { "playerdata/" + keeper.func_110124_au() + ".dat", "factiondata/ROHAN.dat", "territorydata/shire.dat", "serverdata/SERVER.dat" }) {
			assertTrue(f, new File(root, f).isFile());
		}
		GARBEVEXPlayerData pd2 = GARBEVEXPlayerData.of(keeper);
		// of() must hand back a new object here, so every value checked below was read from disk
		// and not taken from the cached one.
		assertNotSame(pd, pd2);
		assertEquals(321, pd2.playerpoints);
		assertEquals(LOTRFaction.ROHAN, pd2.getPledgeFaction());
		assertEquals(4321, GARBEVEXFactionData.of(LOTRFaction.ROHAN).money);
		assertTrue(GARBEVEXFactionData.of(LOTRFaction.ROHAN).isLeader(keeper.func_110124_au()));
		// The owner set through OwnedFaction is read back through getPledgeFaction.
		assertEquals(LOTRFaction.MORDOR, TerritoryData.of(shire).getPledgeFaction());
		assertEquals(77, GARBEVEXServerData.of().Capture_Z);
		assertEquals(3, GARBEVEXServerData.of().getIconData("Keep").icon);
	}

	/** Sets every public number and flag of a to a value unlike b's, copies a into b through NBT and compares. */
	static void roundTrip(Object a, Object b) throws Exception {
		// n starts at 3 and rises once for every field, static and final ones included, so each
		// field gets a different number. If the first field is an int it gets 4, a long gets 4 +
		// 2^40 = 1099511627780, a float 4.5 and a double 4.25.
		int n = 3;
		Field[] fields = a.getClass().getFields();
		for (Field f : fields) {
			Class<?> t = f.getType();
			n++;
			if ((f.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) != 0) continue;
			// A boolean takes the opposite of b's current value, so it differs from b whatever the
			// default. Object fields are not set here but are still compared after the read, so
			// callers fill them on a beforehand.
			if (t == boolean.class) f.setBoolean(a, !f.getBoolean(b));
			else if (t == int.class) f.setInt(a, n);
			else if (t == long.class) f.setLong(a, n + (1L << 40));
			else if (t == float.class) f.setFloat(a, n + .5F);
			else if (t == double.class) f.setDouble(a, n + .25);
		}
		NBTTagCompound nbt = new NBTTagCompound();
		// The two methods are found by name through reflection, so this works for any class with
		// public writeToNBT and readFromNBT taking an NBTTagCompound. b must be an instance of a's
		// class, because its fields are read with a's Field objects.
		a.getClass().getMethod("writeToNBT", NBTTagCompound.class).invoke(a, nbt);
		b.getClass().getMethod("readFromNBT", NBTTagCompound.class).invoke(b, nbt);
		for (Field f : fields) {
			// assertEquals compares with equals, so lists, enums and UUIDs pass when b holds an
			// equal value, and a null on a must come out as null on b.
			if ((f.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) == 0) assertEquals(f.getName(), f.get(a), f.get(b));
		}
	}

	/** NBT round trip of the player, faction, territory and server data, unset roles, owner and pledge included. */
	@Test
	public void nbtRoundTripKeepsEveryField() throws Exception {
		// Two logins give two separate records. b starts with state that a lacks, so each unset
		// value on a must overwrite b's.
		GARBEVEXPlayerData a = GARBEVEXPlayerData.of(login("Alpha")), b = GARBEVEXPlayerData.of(login("Beta"));
		a.calender.add(CalenderCore.MIDSUMMER);
		a.getForodwaithObelisks().add(new ForodwaithObeliskData(9, 1, 2, 3));
		a.setPlayerTitle(new RALNOVIKPlayerTitle.PlayerTitle(RALNOVIKPlayerTitle.LEADER, EnumChatFormatting.GOLD), null);
		a.setFactionTitle(new RALNOVIKFactionTitle.FactionTitle(RALNOVIKFactionTitle.ROHAN, null), null);
		b.setPledgeFaction(LOTRFaction.GONDOR);
		b.calender.add(CalenderCore.YEAR_END);
		roundTrip(a, b);
		// a never pledged, so b's Gondor pledge must be replaced by no pledge.
		assertNull(b.getPledgeFaction());
		assertEquals(a.calender, b.calender);
		assertEquals(2, b.getForodwaithObelisks().get(0).PosY);
		assertEquals(9, b.getForodwaithObelisks().get(0).uniqueID);
		assertSame(RALNOVIKPlayerTitle.LEADER, b.getPlayerTitle().title);
		assertEquals(EnumChatFormatting.GOLD, b.getPlayerTitle().colour);
		assertSame(RALNOVIKFactionTitle.ROHAN, b.getFactionTitle().title);
		assertNull(b.getFactionTitle().colour);

		GARBEVEXFactionData fa = GARBEVEXFactionData.of(LOTRFaction.HIGH_ELF), fb = GARBEVEXFactionData.of(LOTRFaction.WOOD_ELF);
		// fa holds only a leader and fb only an officer, so after the copy fb's officer must be
		// gone.
		fa.leader = keeper.func_110124_au();
		fb.officer = keeper.func_110124_au();
		roundTrip(fa, fb);
		assertNull(fb.officer);

		TerritoryData ta = TerritoryData.of(LOTRTerritory.forName("gondor")), tb = TerritoryData.of(LOTRTerritory.forName("mordor"));
		ta.OwnedFaction = RALNOVIKFactions.Istari;
		roundTrip(ta, tb);
		// The second pass copies an unset owner over the Istari owner tb took in the first pass.
		ta.OwnedFaction = null;
		roundTrip(ta, tb);

		GARBEVEXServerData.mapIcons.clear();
		GARBEVEXServerData.mapIcons.add(new GARBEVEXMapIconsData("Tower", "old", 4, -5, 6));
		NBTTagCompound nbt = new NBTTagCompound();
		// sa is written while mapIcons holds only Tower. The list is static and shared by every
		// GARBEVEXServerData, so Junk added afterwards is seen by both sides of roundTrip.
		GARBEVEXServerData sa = new GARBEVEXServerData(GARBEVEXServerData.Server.SERVER);
		sa.writeToNBT(nbt);
		GARBEVEXServerData.mapIcons.add(new GARBEVEXMapIconsData("Junk", "", 1, 0, 0));
		roundTrip(sa, GARBEVEXServerData.of());
		// Reading the earlier NBT must replace the icon list rather than extend it: Junk is gone
		// and Tower keeps every field.
		GARBEVEXServerData.of().readFromNBT(nbt);
		assertEquals(1, GARBEVEXServerData.mapIcons.size());
		GARBEVEXMapIconsData icon = GARBEVEXServerData.mapIcons.get(0);
		assertEquals(Arrays.asList("Tower", "old", 4, -5, 6), Arrays.asList(icon.Name, icon.Lore, icon.icon, icon.PosX, icon.PosZ));
	}

	/** markDirty (through updateFactionData) saves 40 ticks later, and the icons go to every client. */
	@Test
	public void updateFactionDataSavesSoonAndSendsIcons() throws Exception {
		GARBEVEXServerData sd = GARBEVEXServerData.of();
		GARBEVEXServerData.mapIcons.clear();
		GARBEVEXServerData.mapIcons.add(new GARBEVEXMapIconsData("Camp", "", 2, 1, 1));
		sd.Capture_Y = 4242;
		// The icons reach the client list at once, while the file write waits for ticks.
		sd.updateFactionData(null);
		assertEquals("Camp", RALNOVIKGuiMapWithTerritory.mapIconsClient.get(0).Name);
		// After 40 ticks the file still holds an older Capture_Y; one more tick and it holds 4242,
		// so the save lands on the 41st tick after the call.
		tick(40);
		assertNotEquals(4242, read(sd.file()).func_74762_e("Capture_Y"));
		tick(1);
		assertEquals(4242, read(sd.file()).func_74762_e("Capture_Y"));
	}

	/** getIconData matches a name part (last match wins); cleanAllButKeepThese saves and drops the others. */
	@Test
	public void iconLookupAndCacheCleaning() {
		GARBEVEXServerData sd = GARBEVEXServerData.of();
		GARBEVEXServerData.mapIcons.clear();
		// Fort is part of both names, and the later entry, Fortress with icon 2, wins; Old matches
		// only Old Fort, giving 1.
		GARBEVEXServerData.mapIcons.addAll(Arrays.asList(new GARBEVEXMapIconsData("Old Fort", "", 1, 0, 0), new GARBEVEXMapIconsData("Fortress", "", 2, 0, 0)));
		assertEquals(2, sd.getIconData("Fort").icon);
		assertEquals(1, sd.getIconData("Old").icon);
		assertNull(sd.getIconData("Harbour"));
		// Keeping SERVER leaves the cached object in place.
		GARBEVEXServerData.cleanAllButKeepThese(Collections.singletonList(GARBEVEXServerData.Server.SERVER));
		assertSame(sd, GARBEVEXServerData.of());
		sd.Capture_X = 55;
		// With nothing kept the cached object is dropped, yet of() then reads Capture_X 55, so the
		// clean saves each record before dropping it.
		GARBEVEXServerData.cleanAllButKeepThese(Collections.emptyList());
		assertNotSame(sd, GARBEVEXServerData.of());
		assertEquals(55, GARBEVEXServerData.of().Capture_X);
	}

	/** The first run writes the defaults, the mod builds the faction effects from them, and setup reads the file. */
	@Test
	public void factionEffectsConfigWritesDefaultsAndReadsTheFile() throws Exception {
		// dir is the run folder from the harness; this file exists because loading the mod wrote
		// the defaults there.
		File cfg = new File(dir, "config/ralnovik_factioneffects.cfg");
		String text = new String(Files.readAllBytes(cfg.toPath()), "UTF-8");
		assertTrue(text.contains("MENOFTHEWESTBREW") && text.contains("ISTARIEFFECT"));
		assertEquals(30, RALNOVIKConfigFactionEffects.getConfigElements().size());
		assertArrayEquals(new String[] { "damageBoost:20", "moveSlowdown:15" }, RALNOVIKConfigFactionEffects.factionBrew_MENOFTHEWEST);
		assertTrue(RALNOVIKEventLoader.factionEffects.get(LOTRFaction.GONDOR).removeWither);
		assertEquals(60, RALNOVIKEventLoader.factionEffects.get(RALNOVIKFactions.Istari).healthBoost);
		// Swapping the %recoil token for @Poison and loading again shows that setupAndLoad takes
		// factioneffects_DURINSFOLK from the file, not from the built-in defaults.
		Files.write(cfg.toPath(), text.replace("%recoil", "@Poison").getBytes("UTF-8"));
		RALNOVIKConfigFactionEffects.setupAndLoad(new FMLPreInitializationEvent(cfg.getParentFile()));
		assertArrayEquals(new String[] { "@Poison" }, RALNOVIKConfigFactionEffects.factioneffects_DURINSFOLK);
	}

	/** FactionEffects parses @Wither, @Poison, *Label:N and %potion; bad formats and unknown potions add nothing. */
	@Test
	public void factionEffectsParsing() {
		// Only three of the seven strings count: @Wither sets a flag, *Label:25 sets healthBoost
		// and %moveSpeed gives one potion. %nopotion, *bad, %a%b and junk leave no trace.
		FactionEffects e = new FactionEffects(new String[] { "@Wither", "*Label:25", "%moveSpeed", "%nopotion", "*bad", "%a%b", "junk" });
		assertTrue(e.removeWither);
		assertFalse(e.removePoison);
		assertEquals(25, e.healthBoost);
		assertEquals(Collections.singletonList(Potion.field_76425_a[1]), e.potions);
		// A * entry with no :N leaves healthBoost at 0, and @Poison sets only removePoison.
		e = new FactionEffects(new String[] { "@Poison", "*MaxHealth" });
		assertTrue(e.removePoison && !e.removeWither);
		assertEquals(0, e.healthBoost);
	}

	/** A biome's colours come from its BiomeColors where set, otherwise from the server fallbacks. */
	@Test
	public void biomeColoursUseSetColoursOrFallbacks() {
		// Only biomes passed to addBiomeStats get a holder; gondor is never added, so both its
		// lookup and a null lookup give null.
		BiomeDataHolder.addBiomeStats(LOTRBiome.forodwaith);
		BiomeDataHolder.addBiomeStats(LOTRBiome.forodwaithCoast);
		BiomeDataHolder.addBiomeStats(LOTRBiome.entwashMouth);
		BiomeColorDataHolder set = BiomeDataHolder.getData(LOTRBiome.forodwaith), plain = BiomeDataHolder.getData(LOTRBiome.forodwaithCoast);
		assertEquals(new Color(0x8FA3BA).getRGB(), set.sky);
		assertEquals(new Color(0xD6DFE8).getRGB(), set.fog);
		assertTrue(set.foggy);
		// forodwaithCoast sets no colours, so each value comes from a fallback; its water falls
		// back to the biome's own water colour field, not to a fixed number.
		assertEquals(Color.getHSBColor(0.62222224F, 0.5F, 1F).getRGB(), plain.sky);
		assertEquals(16777215, plain.fog);
		assertEquals(16777215, plain.clouds);
		assertEquals(0x80B497, plain.grass);
		assertEquals(0x60A17B, plain.foliage);
		assertFalse(plain.foggy || plain.standard_water);
		assertEquals(LOTRBiome.forodwaithCoast.field_76759_H, plain.water);
		// entwashMouth sets its own water colour, and standard_water is true for it.
		assertEquals(0x4D6B5E, BiomeDataHolder.getData(LOTRBiome.entwashMouth).water);
		assertTrue(BiomeDataHolder.getData(LOTRBiome.entwashMouth).standard_water);
		assertNull(BiomeDataHolder.getData(LOTRBiome.gondor));
		assertNull(BiomeDataHolder.getData(null));
	}
}
