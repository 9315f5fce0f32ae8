// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class ServerConfigurationManager {
    /** Online players. */
    public final List<EntityPlayerMP> field_72404_b = new ArrayList<EntityPlayerMP>();
}
