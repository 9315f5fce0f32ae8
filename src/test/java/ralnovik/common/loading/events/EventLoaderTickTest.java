/*
 * Drives the per-player tick handler by posting one END-phase PlayerTickEvent at a time, with the
 * player's tick counter set by hand. The tests pick counts that are multiples of 20 for the
 * once-a-second work: online time, pledge upkeep and restoring lost pledges. They pick multiples
 * of 200 for mana and faction effects. Counts off those multiples are used to show nothing runs.
 */
package ralnovik.common.loading.events;

import static lotr.common.fac.LOTRFaction.*;
import static org.junit.Assert.*;
import static ralnovik.test.ModHarness.*;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import garbevex.common.GARBEVEXPlayerData;
import lotr.common.LOTRLevelData;
import lotr.common.LOTRPlayerData;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.WorldSettings;
import ralnovik.common.RALNOVIKFactions;
import ralnovik.common.items.sam.commands.S2CMana;

public class EventLoaderTickTest {
	static final int WITHER = Potion.field_82731_v.field_76415_H, POISON = Potion.field_76436_u.field_76415_H, SATURATION = 23;

	@BeforeClass
	public static void startMod() throws Exception {
		start(Side.SERVER);
	}

	/**
	 * The handler reads `field_70173_aa`, so setting it picks which scheduled work runs on this
	 * single END-phase post.
	 */
	static void tickAt(EntityPlayerMP pl, int age) {
		pl.field_70173_aa = age;
		FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(Side.SERVER, TickEvent.Phase.END, pl));
	}

	@Test
	public void onlineTimeAndPledgeUpkeepEverySecond() {
		EntityPlayerMP u = login("Upkeep");
		LOTRPlayerData l = LOTRLevelData.getData(u);
		GARBEVEXPlayerData d = GARBEVEXPlayerData.of(u);
		l.setPledgeFaction(ROHAN);
		l.setAlignment(ROHAN, 300);
		l.setAlignment(ISENGARD, 50);
		l.setAlignment(DUNLAND, 50);
		l.setAlignment(GONDOR, -10);
		d.selectfaction = true;
		// At count 20, online time reaches 1 and `alignmentfaction` copies Rohan's 300. Isengard
		// drops from 50 to 0, Dunland keeps 50 and Gondor rises from -10 to 100.
		tickAt(u, 20);
		assertEquals(1, d.fullonlinetime);
		assertEquals(300, d.alignmentfaction, 0);
		assertEquals(0, l.getAlignment(ISENGARD), 0);
		assertEquals(50, l.getAlignment(DUNLAND), 0);
		assertEquals(100, l.getAlignment(GONDOR), 0);
		assertSame(ROHAN, d.getPledgeFaction());
		// Count 21 is not a multiple of 20, so online time stays at 1.
		tickAt(u, 21);
		assertEquals(1, d.fullonlinetime);
		// A server tick posts START and END, with the counter moving between them.
		tick(20);
		assertEquals(2, d.fullonlinetime);
	}

	@Test
	public void lostHostPledgeIsRestoredOnlyWithSelectFaction() {
		EntityPlayerMP r = login("Restore");
		LOTRPlayerData l = LOTRLevelData.getData(r);
		GARBEVEXPlayerData d = GARBEVEXPlayerData.of(r);
		d.setPledgeFaction(DALE);
		d.alignmentfaction = 250;
		l.setPledgeBreakCooldown(500);
		// Without `selectfaction` the mod's own Dale pledge is not copied into the host data.
		tickAt(r, 40);
		assertNull(l.getPledgeFaction());
		d.selectfaction = true;
		tickAt(r, 60);
		// With the flag set, the pledge returns with the stored alignment of 250, and the break
		// cooldown is reset to 0.
		assertSame(DALE, l.getPledgeFaction());
		assertEquals(250, l.getAlignment(DALE), 0);
		assertEquals(0, l.getPledgeBreakCooldown());
	}

	@Test
	public void istariRegainManaEvery200TicksUpToMax() {
		EntityPlayerMP m = login("Mage");
		LOTRLevelData.getData(m).setPledgeFaction(RALNOVIKFactions.Istari);
		GARBEVEXPlayerData d = GARBEVEXPlayerData.of(m);
		d.setPledgeFaction(RALNOVIKFactions.Istari);
		d.mana = d.maxMana - 1;
		// 220 is not a multiple of 200, so no mana is regained.
		tickAt(m, 220);
		assertEquals(d.maxMana - 1, d.mana);
		sent.clear();
		// At 400 the mana rises by one to the maximum and an S2CMana packet carries the new value.
		// At 600 it stays capped.
		tickAt(m, 400);
		assertEquals(d.maxMana, d.mana);
		assertEquals(d.maxMana, lastSent(S2CMana.class).value);
		tickAt(m, 600);
		assertEquals(d.maxMana, d.mana);
	}

	@Test
	public void pledgedFactionEffectsApply() {
		EntityPlayerMP f = login("Effects");
		LOTRPlayerData l = LOTRLevelData.getData(f);
		l.setPledgeFaction(GONDOR);
		f.func_70690_d(new PotionEffect(WITHER, 400, 0));
		f.func_70690_d(new PotionEffect(POISON, 400, 0));
		// A Gondor pledge removes wither, keeps poison and gives no saturation.
		tickAt(f, 200);
		assertFalse(f.func_82165_m(WITHER));
		assertTrue(f.func_82165_m(POISON));
		assertFalse(f.func_82165_m(SATURATION));
		l.setPledgeFaction(ROHAN);
		tickAt(f, 400);
		// A Rohan pledge gives saturation with a duration of 1000000.
		assertEquals(1000000, f.func_70660_b(Potion.field_76425_a[SATURATION]).func_76459_b());
		l.setPledgeFaction(RALNOVIKFactions.Istari);
		tickAt(f, 600);
		// An Istari pledge gives the value 60 from `func_110138_aP`.
		assertEquals(60, f.func_110138_aP(), 0);
	}

	@Test
	public void factionEffectsSkipCreativeAndUnflaggedPlayers() {
		EntityPlayerMP f = login("NoEffects");
		LOTRLevelData.getData(f).setPledgeFaction(ROHAN);
		// With `factioneffects` false, no effect is given. A creative player gets none either,
		// even with the flag back on.
		GARBEVEXPlayerData.of(f).factioneffects = false;
		tickAt(f, 200);
		assertFalse(f.func_82165_m(SATURATION));
		GARBEVEXPlayerData.of(f).factioneffects = true;
		f.func_71033_a(WorldSettings.GameType.CREATIVE);
		tickAt(f, 400);
		assertFalse(f.func_82165_m(SATURATION));
	}
}
