// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayer;

/** Posted before the in-block overlay is drawn for the player; cancelling hides it. */
@Cancelable
public class RenderBlockOverlayEvent extends Event {
    public final EntityPlayer player;

    public RenderBlockOverlayEvent(EntityPlayer player) {
        this.player = player;
    }
}
