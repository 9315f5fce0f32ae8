/*
 * Checks territory rules enforced on the server. These cover map hiding for pledged, creative and
 * freeblade players by where they stand, and altar structures that place a shrine and a protected
 * banner or report an existing shrine. They also cover Forodwaith obelisk fast travel, the obelisk
 * activation item table, tile updates limited to one territory, and the hidden-biome list.
 * Breeland is given to Gondor before any test, and positions choose the territory: 10,10 counts as
 * Gondor's own land, -1000,0 is the unowned shire and 1000,0 is rivendell.
 */
package ralnovik.server.territory;

import static org.junit.Assert.*;
import static ralnovik.test.ModHarness.*;

import java.util.*;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.relauncher.Side;
import garbevex.common.GARBEVEXFactionData;
import garbevex.common.GARBEVEXPlayerData;
import garbevex.common.biomes.blocks.kits.TileEntityLibraryBlock;
import lotr.common.*;
import lotr.common.entity.item.LOTREntityBanner;
import lotr.common.item.LOTRItemBanner.BannerType;
import lotr.common.world.biome.LOTRBiome;
import lotr.common.world.map.LOTRWaypoint;
import lotr.common.world.structure2.LOTRWorldGenStructureBase2;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.*;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldSettings;
import ralnovik.common.RALNOVIKLastVersionItems;
import ralnovik.common.RALNOVIKNetwork;
import ralnovik.common.config.GARBEVEXConfig;
import ralnovik.common.loading.util.RALNOVIKHelperClass;
import ralnovik.common.structures.structures.altars.*;
import ralnovik.forodwaith.map.*;
import ralnovik.forodwaith.network.ForodwaithFastTravel;

import static lotr.common.fac.LOTRFaction.*;
import static ralnovik.server.territory.LOTRTerritory.forName;

public class TerritoryTest {
	/**
	 * The player every altar is built for, and the one whose chat the altars write to.
	 */
	static EntityPlayerMP ann;

	@BeforeClass
	public static void startMod() throws Exception {
		start(Side.CLIENT);
		ann = login("Ann");
		TerritoryData.of(forName("breeland")).OwnedFaction = GONDOR;
	}

	static EntityPlayerMP at(String name, double x, double z) {
		EntityPlayerMP p = login(name);
		// Placed at height 64, the same height the altars and blocks in these tests use.
		p.func_70107_b(x, 64, z);
		return p;
	}

	static boolean hidden(EntityPlayer p) {
		// The LOTR map-hiding flag that the territory check sets or clears.
		return LOTRLevelData.getData(p).getHideMapLocation();
	}

	static boolean build(LOTRWorldGenStructureBase2 altar, int x, int z) {
		altar.usingPlayer = ann;
		// Built at y 64 with rotation 0 and a fresh Random, so the parts above the origin land at
		// y 65 and 66, where the tests look; the result is whatever generation returns.
		return altar.generateWithSetRotation(world, new Random(), x, 64, z, 0);
	}

	static LOTREntityBanner lastBanner() {
		LOTREntityBanner b = null;
		// Scans every loaded entity and keeps the last banner in the list, which the tests take to
		// be the one just built.
		for (Entity e : world.field_72996_f) if (e instanceof LOTREntityBanner) b = (LOTREntityBanner) e;
		return b;
	}

	static void travel(int id) {
		// The server goes by the id; the position in the message is left at zero.
		RALNOVIKNetwork.INSTANCE.sendToServer(new ForodwaithFastTravel(new ForodwaithObeliskData(id, 0, 0, 0)));
	}

	@Test
	public void pledgedHiddenInOwnTerritoryOnlyCreativeStaysHidden() {
		EntityPlayerMP p = at("Hider", 10, 10), c = at("Maker", -1000, 0);
		LOTRLevelData.getData(p).setPledgeFaction(GONDOR);
		c.func_71033_a(WorldSettings.GameType.CREATIVE);
		tick(20);
		assertTrue(hidden(p));
		assertEquals("ralnovik.hide.on", lastChat(p));
		assertTrue(hidden(c));
		// A second check with nothing changed sends no chat, so the messages come only when the
		// state changes.
		int chats = p.receivedChat.size();
		tick(20);
		assertEquals(chats, p.receivedChat.size());
		p.func_70107_b(-1000, 64, 0);
		tick(20);
		assertFalse(hidden(p));
		assertEquals("ralnovik.hide.off", lastChat(p));
	}

	@Test
	public void freebladeHiddenOnlyInFreebladeTerritory() {
		EntityPlayerMP p = at("Blade", 1000, 0);
		GARBEVEXPlayerData.of(p).freeblades = true;
		LOTRLevelData.getData(p).setPledgeFaction(GONDOR);
		// The config field is static; the old name is kept and put back at the end so that other
		// tests see it unchanged.
		String old = GARBEVEXConfig.freeBladeTerritoryName;
		GARBEVEXConfig.freeBladeTerritoryName = "rivendell";
		tick(20);
		assertTrue(hidden(p));
		p.func_70107_b(10, 64, 10);
		tick(20);
		assertFalse(hidden(p));
		GARBEVEXConfig.freeBladeTerritoryName = old;
	}

	@Test
	public void altarBuildsShrineAndStewardBanner() {
		TerritoryData.of(forName("rohan")).OwnedFaction = ROHAN;
		// Rohan is owned and has no shrine yet, so the first build places one at y 66.
		assertTrue(build(new EdhelvirAltar(true), 0, 1000));
		assertSame(LOTRMod.blockOreStorage, world.func_147439_a(0, 65, 1000));
		assertEquals(6, world.func_72805_g(0, 65, 1000));
		assertSame(RALNOVIKLastVersionItems.TERRITORY_SHRINE, world.func_147439_a(0, 66, 1000));
		LOTREntityBanner b = lastBanner();
		// The banner stands at block x 0 plus 1.5.
		assertEquals(1.5, b.field_70165_t, 0);
		assertEquals(BannerType.ROHAN, b.getBannerType());
		assertEquals("DefaultSteward", b.getWhitelistedPlayer(0).getName());
		assertEquals(8, b.getProtectionRange());
		assertTrue(b.isPlayerSpecificProtection());
		TerritoryData rohan = TerritoryData.of(forName("rohan"));
		assertTrue(rohan.hasShrineBlock);
		// A second build in the same territory finds the shrine and reports its position to Ann.
		assertTrue(build(new EdhelvirAltar(true), 0, 1000));
		assertEquals("Shrine location: 0 66 1000", lastChat(ann));
		// Breaking the shrine block clears the territory's flag.
		world.func_147468_f(0, 66, 1000);
		assertFalse(rohan.hasShrineBlock);
	}

	@Test
	public void guldurilAltarWhitelistsLeader() {
		TerritoryData.of(forName("rohan")).OwnedFaction = ROHAN;
		// The leader is set only for the build and reset right after it, so other tests see no
		// Rohan leader.
		GARBEVEXFactionData.of(ROHAN).leader = ann.func_110124_au();
		assertTrue(build(new GuldurilAltar(true), 100, 1000));
		GARBEVEXFactionData.of(ROHAN).leader = null;
		assertEquals(11, world.func_72805_g(100, 65, 1000));
		assertTrue(lastBanner().isPlayerWhitelisted(ann));
		assertEquals("Ann", lastBanner().getWhitelistedPlayer(0).getName());
		// Removing the shrine leaves Rohan without one for the other tests.
		world.func_147468_f(100, 66, 1000);
	}

	@Test
	public void altarOnlyReportsWithShrineOrWithoutOwner() {
		TerritoryData g = TerritoryData.of(forName("gondor"));
		g.OwnedFaction = GONDOR;
		// Gondor is marked as having a shrine at 1,2,3, where no block stands; the altar reports
		// these stored numbers as they are.
		g.hasShrineBlock = true;
		g.shrineBlock_PosX = 1;
		g.shrineBlock_PosY = 2;
		g.shrineBlock_PosZ = 3;
		assertTrue(build(new EdhelvirAltar(true), 3000, 1000));
		assertEquals("Shrine location: 1 2 3", lastChat(ann));
		// 5000,1000 lies in a territory with no owner, so this altar only reports that.
		assertTrue(build(new GuldurilAltar(true), 5000, 1000));
		assertEquals("This territory has no faction!", lastChat(ann));
		// Neither build placed a shrine block.
		assertSame(Blocks.field_150350_a, world.func_147439_a(3000, 66, 1000));
		assertSame(Blocks.field_150350_a, world.func_147439_a(5000, 66, 1000));
	}

	@Test
	public void forodwaithFastTravelToOwnObelisk() {
		GARBEVEXPlayerData d = GARBEVEXPlayerData.of(ann);
		d.getForodwaithObelisks().add(new ForodwaithObeliskData(7, 100, 70, -1000));
		double x = ann.field_70165_t;
		// Id 8 is not among Ann's obelisks, so Ann does not move.
		travel(8);
		// With fast travel off, the LOTR disabled message is sent and Ann stays put.
		LOTRConfig.enableFastTravel = false;
		travel(7);
		LOTRConfig.enableFastTravel = true;
		assertEquals("chat.lotr.ftDisabled", lastChat(ann));
		assertEquals(x, ann.field_70165_t, 0);
		travel(7);
		// Travel moves Ann to the obelisk's x and z and records it as the selected one.
		assertEquals(100, ann.field_70165_t, 0);
		assertEquals(-1000, ann.field_70161_v, 0);
		assertEquals(7, d.SelectedForodwaithObelisk);
	}

	@Test
	public void obeliskActivationItemsPerBiome() {
		List<ForodwaithObeliskItemActivateData> data = ForodwaithObeliskItemActivateData.data;
		assertEquals(5, data.size());
		// A null biome gives the border entry, while ocean has no entry at all.
		ItemStack[] border = ForodwaithObeliskItemActivateData.getData(null).stack;
		assertSame(Items.field_151032_g, border[0].func_77973_b());
		assertEquals(20, border[1].field_77994_a);
		assertSame(Items.field_151168_bH, ForodwaithObeliskItemActivateData.getData(LOTRBiome.gondor).stack[1].func_77973_b());
		assertNull(ForodwaithObeliskItemActivateData.getData(LOTRBiome.ocean));
		// A second gondor entry added at the end wins the lookup, so getData returns the last
		// match; it is removed again to leave the shared list as it was.
		ForodwaithObeliskItemActivateData last = new ForodwaithObeliskItemActivateData(LOTRBiome.gondor);
		data.add(last);
		assertSame(last, ForodwaithObeliskItemActivateData.getData(LOTRBiome.gondor));
		data.remove(last);
	}

	@Test
	public void tileUpdateOnlyToPlayersInTerritory() {
		EntityPlayerMP in = at("InShire", -1000, 0), out = at("OutShire", 10, 10);
		TileEntityLibraryBlock tile = new TileEntityLibraryBlock();
		// Only the player standing in the shire gets the packet; the one outside gets nothing.
		world.func_147455_a(5, 5, 5, tile);
		int before = in.field_71135_a.sentPackets.size();
		RALNOVIKHelperClass.updateTileEntityNearPlayer(world, tile, 0, forName("shire"));
		assertEquals(before + 1, in.field_71135_a.sentPackets.size());
		assertTrue(out.field_71135_a.sentPackets.isEmpty());
	}

	@Test
	public void hiddenBiomeAppended() {
		// The arguments are the staff flag, a value left null, the waypoint, R and the colour; the
		// new holder goes to the end of the list.
		RALNOVIKHelperClass.addHiddenBiome(true, null, LOTRWaypoint.EREBOR, 40, 0x123456);
		List<RALNOVIKHelperClass.MapHiddenDataHolder> list = RALNOVIKHelperClass.hiddenbiomes;
		RALNOVIKHelperClass.MapHiddenDataHolder h = list.get(list.size() - 1);
		assertTrue(h.isStaff);
		assertSame(LOTRWaypoint.EREBOR, h.waypoint);
		assertEquals(40, h.R);
		assertEquals(0x123456, h.biomeColor);
	}
}
