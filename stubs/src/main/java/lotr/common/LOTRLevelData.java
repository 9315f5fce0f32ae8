// Stand-in for the host mod (lotr): plain replacement written from the mod's calls.
package lotr.common;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Holds one LOTRPlayerData per player UUID for the whole run.
 */
public class LOTRLevelData {
	private static final Map<UUID, LOTRPlayerData> playerDataMap = new HashMap<UUID, LOTRPlayerData>();

	public static LOTRPlayerData getData(EntityPlayer player) {
		return getData(player.func_110124_au());
	}

	public static synchronized LOTRPlayerData getData(UUID uuid) {
		LOTRPlayerData data = playerDataMap.get(uuid);
		if (data == null) {
			data = new LOTRPlayerData(uuid);
			playerDataMap.put(uuid, data);
		}
		return data;
	}
}
