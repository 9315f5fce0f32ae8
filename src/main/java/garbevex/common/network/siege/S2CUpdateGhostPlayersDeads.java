package garbevex.common.network.siege;

import java.util.ArrayList;
import java.util.List;

/**
 * The players who died in the battle (SiegeEvents.PVPFIGHTDEATH), kept on the client in PVPFIGHTDEATHCLIENT.
 */
public class S2CUpdateGhostPlayersDeads extends S2CUpdateGhostPlayers
{
	public static List<String> PVPFIGHTDEATHCLIENT = new ArrayList<>();

	@Override
	protected List<String> clientList()
	{
		return PVPFIGHTDEATHCLIENT;
	}
}
