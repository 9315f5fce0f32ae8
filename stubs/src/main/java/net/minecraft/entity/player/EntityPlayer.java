// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldSettings;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;

/** A player: profile, inventory, capabilities, food, received chat, open container. */
public class EntityPlayer extends EntityLivingBase implements ICommandSender {
    /** Called for every chat line a player receives, when set. */
    public static BiConsumer<EntityPlayer, IChatComponent> chatListener;

    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    /** The open container; the player's own when no screen is open. */
    public Container field_71070_bA;
    /** Chat lines received, in order. */
    public final List<IChatComponent> receivedChat = new ArrayList<IChatComponent>();
    private final Container inventoryContainer = new Container();
    private final GameProfile profile;
    private final FoodStats foodStats = new FoodStats();

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.profile = profile;
        this.entityUniqueID = profile.getId();
        this.field_71070_bA = inventoryContainer;
    }

    public GameProfile func_146103_bH() {
        return profile;
    }

    public String getDisplayName() {
        return profile.getName();
    }

    public FoodStats func_71024_bL() {
        return foodStats;
    }

    @Override
    public void func_145747_a(IChatComponent message) {
        receivedChat.add(message);
        if (chatListener != null) {
            chatListener.accept(this, message);
        }
    }

    @Override
    public ChunkCoordinates func_82114_b() {
        return new ChunkCoordinates(MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u + 0.5D),
                MathHelper.func_76128_c(field_70161_v));
    }

    @Override
    public boolean func_70003_b(int level, String commandName) {
        return false;
    }

    /** Sets the capabilities for the game type: creative may fly and takes no damage. */
    public void func_71033_a(WorldSettings.GameType type) {
        boolean creative = type == WorldSettings.GameType.CREATIVE;
        field_71075_bZ.field_75098_d = creative;
        field_71075_bZ.field_75101_c = creative;
        field_71075_bZ.field_75102_a = creative;
        if (!creative) {
            field_71075_bZ.field_75100_b = false;
        }
    }

    @Override
    public ItemStack func_70694_bm() {
        return field_71071_by.func_70448_g();
    }

    public ItemStack func_71045_bC() {
        return field_71071_by.func_70448_g();
    }

    /** Slot 0 is the held item, 1-4 the armour (boots first). */
    @Override
    public ItemStack func_71124_b(int slot) {
        return slot == 0 ? field_71071_by.func_70448_g() : field_71071_by.field_70460_b[slot - 1];
    }

    @Override
    public void func_70062_c(int slot, ItemStack stack) {
        if (slot == 0) {
            field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
        } else {
            field_71071_by.field_70460_b[slot - 1] = stack;
        }
    }

    /** Closes the open screen: back to the player's own container. */
    public void func_71053_j() {
        field_71070_bA = inventoryContainer;
    }

    /**
     * Opens GUI id of the mod through its registered IGuiHandler: on a client world the screen is
     * shown, on a server world the returned container becomes the open container.
     */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) {
            return;
        }
        if (world.field_72995_K) {
            Object gui = handler.getClientGuiElement(id, this, world, x, y, z);
            if (gui instanceof GuiScreen) {
                Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
            }
        } else {
            Object container = handler.getServerGuiElement(id, this, world, x, y, z);
            if (container instanceof Container) {
                field_71070_bA = (Container) container;
            }
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_71075_bZ.field_75102_a) {
            return false;
        }
        return super.func_70097_a(source, amount);
    }

    /**
     * Death: LivingDeathEvent, then (unless the keepInventory rule is on) the whole inventory
     * becomes EntityItems in a PlayerDropsEvent; they are spawned unless it is cancelled.
     */
    @Override
    public void func_70645_a(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            return;
        }
        if (field_70170_p == null || field_70170_p.field_72995_K) {
            return;
        }
        ArrayList<EntityItem> drops = new ArrayList<EntityItem>();
        if (!field_70170_p.func_82736_K().func_82766_b("keepInventory")) {
            for (int i = 0; i < field_71071_by.func_70302_i_(); i++) {
                ItemStack stack = field_71071_by.func_70301_a(i);
                if (stack != null) {
                    drops.add(new EntityItem(field_70170_p, field_70165_t, field_70163_u + 1.3D, field_70161_v, stack));
                    field_71071_by.func_70299_a(i, null);
                }
            }
        }
        if (!MinecraftForge.EVENT_BUS.post(new PlayerDropsEvent(this, source, drops, true))) {
            for (EntityItem drop : drops) {
                field_70170_p.func_72838_d(drop);
            }
        }
    }
}
