/*
 * Carries one territory's new owner from the server to every client. C2STerritoryUpdate builds it
 * after changing the server's TerritoryData and calls sendToAll, and each client writes the same
 * owner into its own cached TerritoryData, so map screens there see the change.
 */
package ralnovik.server.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import lotr.common.fac.LOTRFaction;

import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKNetwork;
import ralnovik.server.territory.LOTRTerritory;
import ralnovik.server.territory.TerritoryData;

import net.minecraft.network.PacketBuffer;

/**
 * Server-to-client owner of a territory, stored in the client's TerritoryData.OwnedFaction.
 * On the wire: the territory's ID, then the faction's ordinal (-1 for none).
 */
public class S2CTerritoryOwner implements RALNOVIKNetwork.RALNOVIKMessage {
    private int territory;
    private int faction;

    public S2CTerritoryOwner() {
    }

    /**
     * The territory must not be null, because its ID is read here; only the two ints travel, so
     * both sides need the same territory and faction lists.
     */
    public S2CTerritoryOwner(LOTRTerritory territory, LOTRFaction faction) {
        this.territory = territory.TerritoryID;
        this.faction = faction == null ? -1 : faction.ordinal();
    }

    @Override
    public void readBuffer(PacketBuffer packet) throws IOException {
        this.territory = packet.readInt();
        this.faction = packet.readInt();
    }

    @Override
    public void writeBuffer(PacketBuffer packet) throws IOException {
        packet.writeInt(this.territory);
        packet.writeInt(this.faction);
    }

    @Override
    public IMessage process(MessageContext ctx) {
        // The work is queued through execute for the client side, and process returns null, so
        // nothing is sent back to the server.
        RALNOVIK.instance.network.execute(Side.CLIENT, () -> () -> {
            TerritoryData.of(LOTRTerritory.forID(this.territory)).OwnedFaction = this.faction < 0 ? null : LOTRFaction.forID(this.faction);
        });
        return null;
    }
}
