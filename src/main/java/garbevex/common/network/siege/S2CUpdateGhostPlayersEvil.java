package garbevex.common.network.siege;

import java.util.ArrayList;
import java.util.List;

/**
 * The evil army (SiegeEvents.PVPFIGHTEVIL), kept on the client in PVPFIGHTEVIL.
 */
public class S2CUpdateGhostPlayersEvil extends S2CUpdateGhostPlayers
{
	public static List<String> PVPFIGHTEVIL = new ArrayList<>();

	@Override
	protected List<String> clientList()
	{
		return PVPFIGHTEVIL;
	}
}
