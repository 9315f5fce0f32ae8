package garbevex.common.network.siege;

import java.util.ArrayList;
import java.util.List;

/**
 * The good army (SiegeEvents.PVPFIGHTGOOD), kept on the client in PVPFIGHTGOOD.
 */
public class S2CUpdateGhostPlayersGood extends S2CUpdateGhostPlayers
{
	public static List<String> PVPFIGHTGOOD = new ArrayList<>();

	@Override
	protected List<String> clientList()
	{
		return PVPFIGHTGOOD;
	}
}
