// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package net.minecraftforge.event.entity.player;

import java.util.ArrayList;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

/** The drops of a dying player (its inventory as EntityItems). */
public class PlayerDropsEvent extends LivingDropsEvent {
    public final EntityPlayer entityPlayer;

    public PlayerDropsEvent(EntityPlayer entity, DamageSource source, ArrayList<EntityItem> drops, boolean recentlyHit) {
        super(entity, source, drops, 0, recentlyHit, 0);
        this.entityPlayer = entity;
    }
}
