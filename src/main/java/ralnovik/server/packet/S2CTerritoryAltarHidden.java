/*
 * Sends a territory ID and a flag from the server to the client. On processing, the client stores
 * the flag as hasShrineBlock in that territory's TerritoryData. The no-argument constructor lets
 * the message be built empty and then filled by readBuffer.
 */
package ralnovik.server.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKNetwork;
import ralnovik.server.territory.LOTRTerritory;
import ralnovik.server.territory.TerritoryData;

import net.minecraft.network.PacketBuffer;

public class S2CTerritoryAltarHidden implements RALNOVIKNetwork.RALNOVIKMessage {
    private boolean hasAltar;
    private int territory;

    public S2CTerritoryAltarHidden() {
    }

    /**
     * Only the numeric TerritoryID is kept, so the receiving side looks the territory up again
     * with forID.
     */
    public S2CTerritoryAltarHidden(LOTRTerritory territory, boolean hasAltar) {
        this.territory = territory.TerritoryID;
        this.hasAltar = hasAltar;
    }

    @Override
    public void readBuffer(PacketBuffer packet) throws IOException {
        // The read order must match writeBuffer: boolean first, then int. Changing one order
        // without the other garbles both fields.
        this.hasAltar = packet.readBoolean();
        this.territory = packet.readInt();
    }

    @Override
    public void writeBuffer(PacketBuffer packet) throws IOException {
        packet.writeBoolean(this.hasAltar);
        packet.writeInt(this.territory);
    }

    @Override
    public IMessage process(MessageContext ctx) {

        // The flag arrives as hasAltar and is stored under the name hasShrineBlock.
        RALNOVIK.instance.network.execute(Side.CLIENT, () -> () -> {
            TerritoryData.of(LOTRTerritory.forID(this.territory)).hasShrineBlock = this.hasAltar;
        });

        return null;
    }
}
