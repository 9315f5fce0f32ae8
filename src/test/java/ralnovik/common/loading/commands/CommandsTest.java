package ralnovik.common.loading.commands;

import static org.junit.Assert.*;
import static ralnovik.test.ModHarness.*;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.player.EntityPlayerMP;
import ralnovik.common.config.GARBEVEXConfig;

public class CommandsTest {
	static EntityPlayerMP player;

	@BeforeClass
	public static void startMod() throws Exception {
		start(Side.SERVER);
		player = login("Tester");
	}

	/** J2: /factioneffects flips the setting, saves it and says so. */
	@Test
	public void factionEffectsToggles() {
		boolean before = GARBEVEXConfig.factionEffectsEnabled;
		type(player, "/factioneffects");
		assertEquals(!before, GARBEVEXConfig.factionEffectsEnabled);
		assertEquals("You " + (before ? "disabled" : "enabled") + " all the faction effects in the world!", lastChat(player));
	}
}
