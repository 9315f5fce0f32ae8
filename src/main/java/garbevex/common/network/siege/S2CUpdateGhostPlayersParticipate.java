package garbevex.common.network.siege;

import java.util.ArrayList;
import java.util.List;

/**
 * The battle's participants (SiegeEvents.PVPFIGHT), kept on the client in PVPPARTICIPATE.
 */
public class S2CUpdateGhostPlayersParticipate extends S2CUpdateGhostPlayers
{
	public static List<String> PVPPARTICIPATE = new ArrayList<>();

	@Override
	protected List<String> clientList()
	{
		return PVPPARTICIPATE;
	}
}
