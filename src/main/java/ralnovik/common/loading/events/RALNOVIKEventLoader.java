/*
 * Server-side gameplay rules, all run as event handlers on one object that registers itself on
 * both the FML bus and the Forge bus. Each handler reads the event, checks the side and a config
 * flag or game rule, then changes only the world, the player or the event result. State shared
 * across events is kept in this object's maps and UUID list, in static tables filled elsewhere,
 * and in per-player data from GARBEVEXPlayerData and LOTRPlayerData. Many tick handlers work only
 * every 10, 20 or 200 ticks of the player's own age, so their effects come in steps. Where a
 * handler saves state for later (soulbound drops until respawn, online UUIDs until logout, the
 * cart flag until a fast travel ends), the matching handler must also run for that state to be
 * used or cleared.
 */
package ralnovik.common.loading.events;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import lotr.common.LOTRAchievement;
import lotr.common.LOTRBannerProtection;
import lotr.common.LOTRConfig;
import lotr.common.LOTRDamage;
import lotr.common.LOTRDimension;
import lotr.common.LOTRLevelData;
import lotr.common.LOTRMod;
import lotr.common.LOTRPlayerData;
import lotr.common.entity.animal.LOTREntityElk;
import lotr.common.entity.animal.LOTREntityHorse;
import lotr.common.entity.npc.LOTREntityBalrog;
import lotr.common.entity.npc.LOTREntityNPC;
import lotr.common.fac.LOTRFaction;
import lotr.common.fac.LOTRFactionRelations;
import lotr.common.item.LOTRItemLance;
import lotr.common.item.LOTRItemPike;
import lotr.common.item.LOTRMaterial;
import lotr.common.world.biome.LOTRBiome;
import lotr.common.world.biome.LOTRBiomeGenForodwaith;
import lotr.common.world.biome.LOTRBiomeGenForodwaithCoast;
import lotr.common.world.biome.LOTRBiomeGenForodwaithGlacier;
import lotr.common.world.biome.LOTRBiomeGenForodwaithMountains;
import lotr.common.world.biome.LOTRBiomeGenOcean;
import lotr.common.world.map.LOTRAbstractWaypoint;

import garbevex.common.GARBEVEXPlayerData;
import garbevex.common.network.skills.S2CTitlelevelup;

import ralnovik.client.util.handler.FactionColors;
import ralnovik.client.util.handler.titles.RALNOVIKFactionTitle;
import ralnovik.client.util.handler.titles.RALNOVIKPlayerTitle;
import ralnovik.common.RALNOVIK;
import ralnovik.common.RALNOVIKAchievement;
import ralnovik.common.RALNOVIKFactions;
import ralnovik.common.RALNOVIKLastVersionItems;
import ralnovik.common.RALNOVIKNetwork;
import ralnovik.common.SpecialForge.fluids.FluidRegister;
import ralnovik.common.blocks.craftingtable.RALNOVIKCraftingTableHelper;
import ralnovik.common.carts.entity.EntityCargoCart;
import ralnovik.common.carts.entity.EntityCart;
import ralnovik.common.carts.packet.CargoLoadPacket;
import ralnovik.common.carts.packet.EntityCartUpdatePacket;
import ralnovik.common.config.GARBEVEXConfig;
import ralnovik.common.config.RALNOVIKConfigFactionEffects;
import ralnovik.common.items.RALNOVIKItemLoader;
import ralnovik.common.items.RALNOVIKItems;
import ralnovik.common.items.core.RALNOVIKRegisterItem;
import ralnovik.common.items.sam.commands.S2CMana;
import ralnovik.common.loading.util.RALNOVIKHelperClass;
import ralnovik.common.loading.util.RALNOVIKReflection;
import ralnovik.common.map.biomes.RALNOVIKBiomeGenForodwaithCoastLine;
import ralnovik.common.map.biomes.RALNOVIKBiomeGenForodwaithSea;
import ralnovik.common.map.biomes.RALNOVIKBiomeGenLakeTown;
import ralnovik.common.map.biomes.RALNOVIKBiomeStaff;
import ralnovik.common.meteor.entity.EntityComet;
import ralnovik.common.meteor.entity.EntityMeteor;
import ralnovik.server.territory.LOTRTerritory;
import ralnovik.server.territory.TerritoryData;

import net.minecraft.block.Block;
import net.minecraft.block.BlockColored;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityFireworkRocket;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.ExplosionEvent;

import website.common.GlobalFunctions;

/**
 * One instance handles every subscribed event. Creating a second instance would register it again,
 * and every handler would then run twice per event.
 */
public class RALNOVIKEventLoader {
    /**
     * Soulbound drops saved at death, keyed by the dying player entity, and read back by
     * onPlayerRespawn.
     */
    private Map<EntityPlayer, List<EntityItem>> soulboundItemMap = new HashMap<>();
    private Map<EntityPlayer, List<EntityItem>> ArtifactItemMap = new HashMap<>();
    private int ticks = 0;
    private static final int rollover = 200000;

    public RALNOVIKEventLoader() {
        // Two registrations are needed. Tick events, FML player events and config events fire on
        // the FML bus, while living, interact, chat and explosion events fire on the Forge bus.
        FMLCommonHandler.instance().bus().register(this);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onStartTracking(PlayerEvent.StartTracking event) {
        // A player who starts tracking a cart is sent the pull link and, for cargo carts, the
        // load. Without this a client that sees the cart later would miss state set before it was
        // in range.
        if (event.target instanceof EntityCart) {
            EntityCart target = (EntityCart) event.target;

            // The packet carries two entity IDs, the pulling entity first and the cart second. It
            // is sent only while the cart is hitched.
            if (target.getPulling() != null)
                RALNOVIKNetwork.INSTANCE.sendTo(new EntityCartUpdatePacket(target.getPulling().func_145782_y(),
                        target.func_145782_y()), (EntityPlayerMP) event.entityPlayer);
        }
        if (event.target instanceof EntityCargoCart) {
            EntityCargoCart target2 = (EntityCargoCart) event.target;

            // Cargo state is sent on every start of tracking, even when the load has not changed.
            RALNOVIKNetwork.INSTANCE.sendTo(new CargoLoadPacket(target2.getLoad(), target2.func_145782_y()),
                    (EntityPlayerMP) event.entityPlayer);
        }

    }

    @SubscribeEvent
    public void cartTransportEvent(TickEvent.PlayerTickEvent event) {
        // Runs only on the server. Moving the cart here lets the client see it through normal
        // entity tracking.
        if (!event.player.field_70170_p.field_72995_K) {
            EntityPlayer player = event.player;
            LOTRPlayerData lotrData = LOTRLevelData.getData(player);

            // The travel is over: the next fast travel may move a cart again.
            if (lotrData.getTargetFTWaypoint() == null) {
                GARBEVEXPlayerData.of(player).cart = false;
                return;
            }

            // A cart is moved only while the player rides a horse and the fast-travel countdown
            // has reached zero, so it follows the rider to the chosen waypoint.
            if (player.func_70115_ae() && player.field_70154_o instanceof EntityHorse && lotrData.getTicksUntilFT() <= 0) {

                @SuppressWarnings("unchecked")
                List<EntityCart> result = player.field_70170_p.func_72872_a(EntityCart.class,
                        player.field_70121_D.func_72314_b(3D, 3D, 3D));
                if (!result.isEmpty()) {
                    // Falls back to the first cart found. The loop prefers a cart pulled by the
                    // player's mount, and the last such match wins.
                    EntityCart closest = result.get(0);

                    for (EntityCart cart : result) {
                        if (cart.getPulling() == player.field_70154_o)
                            closest = cart;
                    }

                    if (closest != null) {
                        GARBEVEXPlayerData data = GARBEVEXPlayerData.of(player);

                        // The flag is set before the move and cleared once the travel is over,
                        // so later ticks of the same travel do not move another cart.
                        if (!data.cart) {
                            data.cart = true;
                            // The cart is moved by copying it. Its registered name and NBT are
                            // saved, the old entity is killed, and a new entity of the same type
                            // is loaded from that NBT at the waypoint.
                            String entityID = EntityList.func_75621_b(closest);
                            NBTTagCompound nbt = new NBTTagCompound();
                            closest.func_70109_d(nbt);
                            closest.func_70106_y();
                            World world = player.field_70170_p;
                            LOTRAbstractWaypoint waypoint = lotrData.getTargetFTWaypoint();
                            int i = waypoint.getXCoord();
                            int k = waypoint.getZCoord();
                            // The waypoint's Y is looked up from the world at the target X and Z,
                            // so the cart lands on the surface rather than at the rider's old
                            // height.
                            int j = waypoint.getYCoord(world, i, k);
                            EntityCart newEntity = (EntityCart) EntityList.func_75620_a(entityID, world);
                            newEntity.func_70020_e(nbt);
                            // Centres the cart on the block, for example waypoint 100, 64, -20
                            // gives 100.5, 64, -19.5, and keeps the yaw and pitch read from NBT.
                            newEntity.func_70012_b(i + 0.5D, j, k + 0.5D, newEntity.field_70177_z, newEntity.field_70125_A);
                            // Clears the fall distance copied from NBT, so the jump to the new
                            // height does not count as a fall.
                            newEntity.field_70143_R = 0F;
                            world.func_72838_d(newEntity);
                            // Forces one update right after spawning, so the cart's position is
                            // settled at once and not on the next world tick.
                            world.func_72866_a(newEntity, false);
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        EntityLivingBase entity = event.entityLiving;
        // The attacker is the true source entity of the damage, and only when that is a living
        // entity. Damage from blocks or the environment leaves it null.
        EntityLivingBase attacker = event.source.func_76346_g() instanceof EntityLivingBase ? (EntityLivingBase) event.source.func_76346_g() : null;
        World world = entity.field_70170_p;

        // Counts only direct hits, where the immediate damage entity is the attacker itself.
        // Arrows and other projectiles have a different immediate entity and are skipped.
        if (attacker != null && event.source.func_76364_f() == attacker) {
            ItemStack weapon = attacker.func_70694_bm();
            boolean wearingAllMorgul = true;
            // Equipment slots 1 to 4 are the armour slots of the entity being hurt. Every slot
            // must hold armour of the NEW_MORGUL material, and one empty or different slot clears
            // the flag.
            for (int i = 0; i < 4; i++) {
                ItemStack armour = entity.func_71124_b(i + 1);
                if (armour == null || !(armour.func_77973_b() instanceof ItemArmor) || ((ItemArmor) armour.func_77973_b()).func_82812_d() != RALNOVIKItemLoader.NEW_MORGUL.toArmorMaterial()) {
                    wearingAllMorgul = false;
                    break;
                }
            }
            if (wearingAllMorgul) {
                if (!world.field_72995_K) {
                    // Only items that can be damaged are touched, so fists, blocks and unbreakable
                    // items are never changed.
                    if (weapon != null && weapon.func_77984_f()) {
                        int damage = weapon.func_77960_j();
                        int maxDamage = weapon.func_77958_k();
                        float durability = 1.0f - (float) damage / maxDamage;
                        durability *= 1.0f;
                        durability = 1.0f - durability;
                        int newDamage = Math.round(maxDamage * durability);
                        newDamage = Math.min(newDamage, maxDamage);
                        weapon.func_77972_a(newDamage - damage, attacker);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onExplosionDetonate(ExplosionEvent.Detonate event) {
        Explosion expl = event.explosion;
        World world = event.world;
        Entity exploder = expl.field_77283_e;
        // Client explosions and explosions with no exploding entity, such as many block-caused
        // blasts, keep their full block list.
        if (world.field_72995_K || exploder == null) {
            return;
        }
        // Only meteors and comets get a banner filter. Blasts from any other entity pass through
        // with their block list unchanged.
        LOTRBannerProtection.IFilter protectFilter = null;

        if (exploder instanceof EntityMeteor)
            protectFilter = RALNOVIKHelperClass.forEntityMeteor((EntityMeteor) exploder);

        if (exploder instanceof EntityComet)
            protectFilter = RALNOVIKHelperClass.forEntityComet((EntityComet) exploder);

        if (protectFilter != null) {
            // The explosion's affected-block list is edited in place. Positions removed here are
            // not destroyed when the blast is applied.
            List<ChunkPosition> blockList = expl.field_77281_g;
            ArrayList<ChunkPosition> removes = new ArrayList<>();
            for (ChunkPosition blockPos : blockList) {
                int i = blockPos.field_151329_a;
                int j = blockPos.field_151327_b;
                int k = blockPos.field_151328_c;
                // Keeps a position in the blast unless a banner protects it under the filter for
                // this meteor or comet.
                if (!LOTRBannerProtection.isProtected(world, i, j, k, protectFilter, false)) {
                    continue;
                }
                removes.add(blockPos);
            }

            // Removal is done after the loop through a separate list, because removing from
            // blockList while iterating over it would throw ConcurrentModificationException.
            blockList.removeAll(removes);
        }
    }

    @SubscribeEvent
    public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
        // Reloads only for this mod's own config screen, so changes to other mods' settings do not
        // trigger a reload.
        if (event.modID.equals("ralnovik"))
            GARBEVEXConfig.load();
    }

    @SubscribeEvent
    public void ondyeclick(PlayerInteractEvent event) {
        int x = event.x;
        int y = event.y;
        int z = event.z;
        EntityPlayer player = event.entityPlayer;
        ItemStack itemUse = player.func_70694_bm();
        Block clickedBlock = event.world.func_147439_a(event.x, event.y, event.z);
        World world = event.world;

        // Every branch needs a dye in the hand. The clicked block decides which block type is
        // recoloured.
        if (itemUse != null && itemUse.func_77973_b() == Items.field_151100_aR) {
            if (clickedBlock == Blocks.field_150325_L) {
                // Dye damage is mapped to block colour metadata, which runs in reverse order. For
                // example red dye, damage 1, gives metadata 14, which is red wool.
                int color = BlockColored.func_150032_b(itemUse.func_77973_b().getDamage(itemUse));
                int meta = world.func_72805_g(x, y, z);
                // Clicking with the dye that matches the current colour returns early, so no dye
                // is used.
                if (meta == color) {
                    return;
                } else {
                    // Flag 3 both notifies neighbours and sends the change to clients, so the new
                    // colour shows up at once.
                    world.func_72921_c(x, y, z, color, 3);
                    // Takes one dye from the selected hotbar slot, the slot whose item started
                    // this interaction.
                    player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
                }
            } else if (clickedBlock == Blocks.field_150404_cg) {
                int color = BlockColored.func_150032_b(itemUse.func_77973_b().getDamage(itemUse));
                int meta = world.func_72805_g(x, y, z);
                if (meta == color) {
                    return;
                } else {
                    world.func_72921_c(x, y, z, color, 3);
                    player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
                }
            } else if (clickedBlock == Blocks.field_150399_cn) {
                int color = BlockColored.func_150032_b(itemUse.func_77973_b().getDamage(itemUse));
                int meta = world.func_72805_g(x, y, z);
                if (meta == color)
                    return;
                world.func_72921_c(x, y, z, color, 3);
                player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
            } else if (clickedBlock == LOTRMod.glass) {
                int color = BlockColored.func_150032_b(itemUse.func_77973_b().getDamage(itemUse));
                int meta = world.func_72805_g(x, y, z);
                if (meta == color)
                    return;
                world.func_72921_c(x, y, z, color, 3);
                player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
            } else if (clickedBlock == Blocks.field_150410_aZ) {
                int color = BlockColored.func_150032_b(itemUse.func_77973_b().getDamage(itemUse));
                int meta = world.func_72805_g(x, y, z);
                if (meta == color)
                    return;
                world.func_72921_c(x, y, z, color, 3);
                player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
            } else if (clickedBlock == Blocks.field_150397_co) {
                int color = BlockColored.func_150032_b(itemUse.func_77973_b().getDamage(itemUse));
                int meta = world.func_72805_g(x, y, z);
                if (meta == color)
                    return;
                world.func_72921_c(x, y, z, color, 3);
                player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
            } else if (clickedBlock == LOTRMod.glassPane) {
                int color = BlockColored.func_150032_b(itemUse.func_77973_b().getDamage(itemUse));
                int meta = world.func_72805_g(x, y, z);
                if (meta == color)
                    return;
                world.func_72921_c(x, y, z, color, 3);
                player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
            } else if (clickedBlock == LOTRMod.stainedGlass) {
                int color = BlockColored.func_150032_b(itemUse.func_77973_b().getDamage(itemUse));
                int meta = world.func_72805_g(x, y, z);
                if (meta == color)
                    return;
                world.func_72921_c(x, y, z, color, 3);
                player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
            } else if (clickedBlock == LOTRMod.stainedGlassPane) {
                int color = BlockColored.func_150032_b(itemUse.func_77973_b().getDamage(itemUse));
                int meta = world.func_72805_g(x, y, z);
                if (meta == color)
                    return;
                world.func_72921_c(x, y, z, color, 3);
                player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
            }
        }
    }

    @SubscribeEvent
    public void onkebabClick(PlayerInteractEvent event) {
        int x = event.x;
        int y = event.y;
        int z = event.z;
        EntityPlayer player = event.entityPlayer;
        ItemStack itemUse = player.func_70694_bm();
        Block clickedBlock = event.world.func_147439_a(event.x, event.y, event.z);
        World world = event.world;

        // Both actions below change blocks, so they run only on the server and the client sees the
        // result through block updates.
        if (!world.field_72995_K) {
            // An empty hand is required to eat a kebab block, and the block is used up in one go.
            if (itemUse == null && event.action == PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK && clickedBlock == LOTRMod.kebabBlock) {
                // Adds 20 food points and 20 saturation at once, which fills the hunger bar.
                player.func_71024_bL().func_75122_a(20, 20F);
                world.func_147449_b(x, y, z, Blocks.field_150350_a);
                // The volume is 0.5 or 1.0, from nextInt(2) giving 0 or 1. The pitch is 1.0 plus a
                // random spread of at most 0.2 either way.
                player.func_85030_a("random.eat", 0.5F + 0.5F * world.field_73012_v.nextInt(2), (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.2F + 1F);
            }

            // Dye with damage 15 is bone meal. Using it on dirt uses up one item and turns the
            // block into grass.
            if (itemUse != null && clickedBlock == Blocks.field_150346_d && itemUse.func_77973_b() == Items.field_151100_aR && itemUse.func_77960_j() == 15) {
                player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
                world.func_147449_b(x, y, z, Blocks.field_150349_c);
            }
        }
    }

    @SubscribeEvent
    public void onwoodenrailsclick(PlayerInteractEvent event) {
        int x = event.x;
        int y = event.y;
        int z = event.z;
        EntityPlayer player = event.entityPlayer;
        ItemStack itemUse = player.func_70694_bm();
        Block clickedBlock = event.world.func_147439_a(event.x, event.y, event.z);
        World world = event.world;

        if (itemUse != null) {
            //Change wooden rails
            if (clickedBlock == RALNOVIKItems.woodenrails && itemUse.func_77973_b() == LOTRMod.mechanism) {
                int meta = world.func_72805_g(x, y, z);

                // Only metadata 0 to 5 is converted. Any higher value already has the 8 bit set,
                // and those blocks are left as they are.
                if (meta < 0 || meta > 5)
                    return;

                Block setBlock = RALNOVIKItems.woodenrailspoweredoff;
                // Keeps the rail's direction bits and sets bit 8. For example metadata 3 becomes
                // 11 on the powered-off rail block.
                world.func_147465_d(x, y, z, setBlock, meta | 0x8, 3);
                Block.SoundType sound = setBlock.field_149762_H;
                // Plays the new block's sound at the block's centre, using half the step volume
                // plus one half and 0.8 times its pitch.
                world.func_72908_a((float) x + 0.5F, (float) y + 0.5F, (float) z + 0.5F, sound.func_150496_b(), (sound.func_150497_c() + 1.0F) / 2.0F, sound.func_150494_d() * 0.8F);

                // The mechanism is used up by shrinking the held stack directly.
                --itemUse.field_77994_a;
            }

            //Prevent firework usage
            if (clickedBlock != null && itemUse.func_77973_b() == Items.field_151152_bP) {
                if (!GARBEVEXConfig.firework) {
                    event.setCanceled(true);
                    player.func_145747_a(new ChatComponentText("Usage of firework is disabled!"));
                }
            }
        }
    }

    @SubscribeEvent
    public void onFirework(EntityJoinWorldEvent event) {
        // A second check: any rocket entity joining a server world is cancelled while fireworks
        // are off, whatever spawned it.
        if (!GARBEVEXConfig.firework) {
            if (!event.world.field_72995_K) {
                if (event.entity instanceof EntityFireworkRocket) {
                    event.setCanceled(true);
                }
            }
        }
    }

    /**
     * Static table from crafting-table helpers to achievements, shared by all instances and filled
     * outside this class.
     */
    public static Map<RALNOVIKCraftingTableHelper, LOTRAchievement> craftingachievements = new HashMap<>();

    @SuppressWarnings("rawtypes")
    @SubscribeEvent
    public void onCrafting(cpw.mods.fml.common.gameevent.PlayerEvent.ItemCraftedEvent event) {
        EntityPlayer entityplayer = event.player;
        ItemStack itemstack = event.crafting;
        IInventory craftingInventory = event.craftMatrix;

        if (!entityplayer.field_70170_p.field_72995_K) {
            // When the open container is one of the mod's faction crafting tables, its keyname is
            // matched against each AddAll entry found by reflection.
            if (entityplayer.field_71070_bA instanceof RALNOVIKCraftingTableHelper.AllContainer) {
                for (RALNOVIKRegisterItem.AddAll addall : RALNOVIKReflection.getObjectFieldsOfType(
                        RALNOVIKRegisterItem.AddAll.class, RALNOVIKRegisterItem.AddAll.class)) {
                    if (((RALNOVIKCraftingTableHelper.AllContainer) entityplayer.field_71070_bA).keyname.equals(addall.KEYNAME)) {
                        // The first entry whose KEYNAME matches grants its table achievement and
                        // returns, so the catapult check below is skipped for that craft.
                        LOTRLevelData.getData(entityplayer).addAchievement(addall.usetable);
                        return;
                    }
                }
            }
            // Reached only when the craft did not come from a matching faction table.
            if (itemstack.func_77973_b() == RALNOVIKLastVersionItems.catapult) {
                LOTRLevelData.getData(entityplayer).addAchievement(RALNOVIKAchievement.craftCatapult);
            }
        }
    }

    @SuppressWarnings("rawtypes")
    @SubscribeEvent
    public void onSmelting(cpw.mods.fml.common.gameevent.PlayerEvent.ItemSmeltedEvent event) {
        EntityPlayer entityplayer = event.player;
        ItemStack itemstack = event.smelting;

        if (entityplayer.field_70170_p.field_72995_K) {
            return;
        } else {

            // Every AddAll entry is checked, so if several entries name the same smelted item,
            // each of their ingot achievements is granted.
            for (RALNOVIKRegisterItem.AddAll addall : RALNOVIKReflection.getObjectFieldsOfType(
                    RALNOVIKRegisterItem.AddAll.class, RALNOVIKRegisterItem.AddAll.class)) {
                if (itemstack.func_77973_b() == addall.Steel) {
                    LOTRLevelData.getData(entityplayer).addAchievement(addall.craftingot);
                }
            }
        }
    }

    @SubscribeEvent
    public void onPlayerDrops(PlayerDropsEvent event) {
        // Soulbound keeping is switched by config. When it is off, every drop stays on the ground
        // as normal.
        if (GARBEVEXConfig.soulbound) {
            if (!event.entity.field_70170_p.field_72995_K) {
                List<EntityItem> soulboundItems = new ArrayList<>();
                // Soulbound items are collected first and removed in one call after the loop,
                // because drops cannot be removed while iterating over them.
                for (EntityItem drop : event.drops) {
                    //Item is Soulbound, add it to the list
                    if (RALNOVIKFactionItemAssign.isSoulbound(drop.func_92059_d())) {
                        soulboundItems.add(drop);
                    }
                }
                //Removing SoulBoundItems from drops
                event.drops.removeAll(soulboundItems);
                //Set the SoulBound items to respawn
                soulboundItemMap.put(event.entityPlayer, soulboundItems);
            }
        }
    }

    @SubscribeEvent
    public void onPlayerRespawn(cpw.mods.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent event) {
        if (GARBEVEXConfig.soulbound) {
            // Items come back only if the player's drops were saved at death under the same map
            // key.
            if (!event.player.field_70170_p.field_72995_K && soulboundItemMap.containsKey(event.player)) {
                List<EntityItem> items = soulboundItemMap.get(event.player);
                for (EntityItem itemtje : items) {
                    // Each saved entity's item stack is put back into the inventory.
                    event.player.field_71071_by.func_70441_a(itemtje.func_92059_d());
                }
            }
        }
    }

    /**
     * Every 20 ticks in Middle-earth, when the world flag is false, this counts online time and
     * keeps faction alignment in step with the RP pledge data. Only the END phase counts: the
     * tick counter moves between START and END, so both would see each multiple of 20.
     */
    @SubscribeEvent
    public void totalPlayTime(TickEvent.PlayerTickEvent event) {
        EntityPlayer player = event.player;
        if (event.phase == TickEvent.Phase.END && !player.field_70170_p.field_72995_K) {
            // At 20 ticks a second this counts whole seconds spent in Middle-earth, so 60 ticks
            // add 3 to fullonlinetime.
            if (player.field_71093_bK == LOTRDimension.MIDDLE_EARTH.dimensionID && player.field_70173_aa % 20 == 0) {
                GARBEVEXPlayerData data = GARBEVEXPlayerData.of(player);
                data.fullonlinetime += 1;
                LOTRPlayerData lotrData = LOTRLevelData.getData(player);
                // This branch runs when the player holds a LOTR pledge. The else branch below
                // restores a pledge from the RP data when the LOTR one is missing.
                if (lotrData.getPledgeFaction() != null) {
                    if (data.alignmentfaction != lotrData.getAlignment(lotrData.getPledgeFaction())) {
                        // Stores the current pledge alignment so it can be put back later if it
                        // drops.
                        data.alignmentfaction = lotrData.getAlignment(lotrData.getPledgeFaction());
                    }
                    for (LOTRFaction faction : LOTRFaction.values()) {
                        // Factions with fixed alignment, without a map region, and those listed by
                        // name are skipped. Only the rest are forced into line with the pledge's
                        // relations.
                        if (faction != null && !faction.hasFixedAlignment && faction != LOTRFaction.UTUMNO
                                && faction != LOTRFaction.UNALIGNED && faction != LOTRFaction.HOSTILE && faction != LOTRFaction.DARK_HUORN
                                && faction != LOTRFaction.FANGORN && faction.factionRegion != null && faction != LOTRFaction.BREE && faction != LOTRFaction.RANGER_NORTH
                                && faction != LOTRFaction.GUNDABAD && faction != LOTRFaction.DUNLAND && faction != LOTRFaction.DORWINION && faction != LOTRFaction.MORWAITH && faction != LOTRFaction.TAURETHRIM
                                && faction != LOTRFaction.HALF_TROLL && lotrData.getPledgeFaction() != null) {

                            LOTRFactionRelations.Relation rel = LOTRFactionRelations.getRelations(faction, lotrData.getPledgeFaction());

                            // A mortal enemy of the pledge faction whose alignment is 1.0 or more
                            // is reset to 0.
                            if (rel == LOTRFactionRelations.Relation.MORTAL_ENEMY && lotrData.getAlignment(faction) >= 1.0F) {

                                lotrData.setAlignment(faction, 0F);
                            }
                            // An ally of the pledge faction whose alignment is 0 or less is raised
                            // straight to 100.
                            if (rel == LOTRFactionRelations.Relation.ALLY && lotrData.getAlignment(faction) <= 0.0F) {

                                lotrData.setAlignment(faction, 100F);
                            }

                        }
                    }
                    if (lotrData.getPledgeFaction() != null) {
                        // Pledge alignment of 95 or less is set back to the stored value. Because
                        // that value was copied from this same alignment a few lines above, the
                        // two are normally equal by now.
                        if (lotrData.getAlignment(lotrData.getPledgeFaction()) <= 95.0F) {
                            lotrData.setAlignment(lotrData.getPledgeFaction(), data.alignmentfaction);
                        }
                        // Copies the LOTR pledge into the RP data the first time a player who has
                        // chosen a faction has no RP pledge yet.
                        if (data.selectfaction && data.getPledgeFaction() == null) {
                            lotrData.setAlignment(lotrData.getPledgeFaction(), data.alignmentfaction);
                            data.setPledgeFaction(lotrData.getPledgeFaction());

                        }
                    }
                    // The player's tick count is already a multiple of 20 here, so this picks
                    // every 200th tick, which is every 10 seconds.
                    if ((player.field_70173_aa % (10 * 20)) == 0)
                        if ((data.getPledgeFaction() == RALNOVIKFactions.Istari || data.getPledgeFaction() == RALNOVIKFactions.Necromancer) && (data.mana <= data.maxMana - 1)) {
                            // The value is raised before it goes into the packet, so the client
                            // gets the new mana amount.
                            S2CMana packet = new S2CMana(++data.mana);
                            packet.sendTo((EntityPlayerMP) player);
                        }
                } else {
                    // With no LOTR pledge, an RP pledge marked as selected is restored. The break
                    // cooldown is cleared first so that the pledge can be set again at once.
                    if (data.getPledgeFaction() != null && data.selectfaction) {
                        lotrData.setPledgeBreakCooldown(0);
                        lotrData.setAlignment(data.getPledgeFaction(), data.alignmentfaction);
                        lotrData.setPledgeFaction(data.getPledgeFaction());
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onBiomeEnter(TickEvent.PlayerTickEvent event) {
        EntityPlayer player = event.player;
        if (player.field_71093_bK == LOTRDimension.MIDDLE_EARTH.dimensionID) {
            if (player.field_70173_aa % 20 == 0) {
                LOTRPlayerData data = LOTRLevelData.getData(player);
                boolean oldHideState = data.getHideMapLocation();
                // Casting to int truncates toward zero, so the territory lookup uses the truncated
                // X and Z and not their floor.
                int x = (int) player.field_70165_t;
                int z = (int) player.field_70161_v;
                // The territory and its owner are read on both sides, but map-hiding changes are
                // made only inside the server check below.
                LOTRTerritory territory = LOTRTerritory.getTerritory(x, z);
                LOTRFaction pledgeFaction = data.getPledgeFaction();
                TerritoryData biomeData = TerritoryData.of(territory);
                LOTRFaction biomeFaction = biomeData.OwnedFaction;
                if (!player.field_70170_p.field_72995_K) {
                    GARBEVEXPlayerData rpdata = GARBEVEXPlayerData.of(player);
                    // Free blades are hidden inside the configured free-blade territory. Elsewhere
                    // they are shown, unless they are in creative mode.
                    if (rpdata.freeblades) {
                        if (GARBEVEXConfig.freeBladeTerritoryName.equals(territory.Territory_Name)) {
                            // The old hide state is compared first, so the chat message is sent
                            // only when the state actually changes and not every second.
                            if (!oldHideState) {
                                player.func_145747_a(new ChatComponentTranslation("ralnovik.hide.on"));
                                data.setHideMapLocation(true);
                            }

                        } else if (!player.field_71075_bZ.field_75098_d) {
                            if (oldHideState) {
                                data.setHideMapLocation(false);
                                player.func_145747_a(new ChatComponentTranslation("ralnovik.hide.off"));
                            }
                        } else {
                            if (!oldHideState) {
                                player.func_145747_a(new ChatComponentTranslation("ralnovik.hide.on"));
                                data.setHideMapLocation(true);
                            }
                        }
                    } else if (pledgeFaction != null && biomeFaction == pledgeFaction) {
                        if (!player.field_71075_bZ.field_75098_d) {
                            if (!oldHideState) {
                                player.func_145747_a(new ChatComponentTranslation("ralnovik.hide.on"));
                                data.setHideMapLocation(true);
                            }
                        }
                    } else {
                        // Anywhere else, survival players are shown on the map and creative
                        // players are hidden.
                        if (!player.field_71075_bZ.field_75098_d) {
                            if (oldHideState) {
                                data.setHideMapLocation(false);
                                player.func_145747_a(new ChatComponentTranslation("ralnovik.hide.off"));
                            }
                        } else if (!oldHideState) {
                            player.func_145747_a(new ChatComponentTranslation("ralnovik.hide.on"));
                            data.setHideMapLocation(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Static table from pledge faction to configured effects. It is read every 20 and every 200
     * ticks and filled outside this class.
     */
    public static Map<LOTRFaction, RALNOVIKConfigFactionEffects.FactionEffects> factionEffects = new HashMap<>();

    @SubscribeEvent
    public void onEffectStack(TickEvent.PlayerTickEvent event) {
        if (!event.player.field_70170_p.field_72995_K) {
            if (GARBEVEXConfig.factionEffectsEnabled) {
                EntityPlayer player = event.player;
                if (player.field_71093_bK == LOTRDimension.MIDDLE_EARTH.dimensionID) {
                    if (player instanceof EntityPlayer) {

                        // Creative players get no faction effects and no potion removal.
                        if (player.field_71075_bZ.field_75098_d)
                            return;
                        if (player.field_70173_aa % 20 == 0) {
                            LOTRPlayerData data = LOTRLevelData.getData(player);
                            GARBEVEXPlayerData RPdata = GARBEVEXPlayerData.of(player);
                            // Needs three things: the player's own effects toggle, a pledge, and
                            // an effects entry for that faction.
                            if (RPdata.factioneffects && data.getPledgeFaction() != null && factionEffects.get(data.getPledgeFaction()) != null) {
                                RALNOVIKConfigFactionEffects.FactionEffects facEffect = factionEffects.get(data.getPledgeFaction());
                                // Each second, wither and poison are removed if the faction's
                                // config says so.
                                if (facEffect.removeWither && player.func_82165_m(Potion.field_82731_v.field_76415_H)) {
                                    player.func_82170_o(Potion.field_82731_v.field_76415_H);
                                }
                                if (facEffect.removePoison && player.func_82165_m(Potion.field_76436_u.field_76415_H)) {
                                    player.func_82170_o(Potion.field_76436_u.field_76415_H);
                                }
                            }
                        }
                    }
                    if (player instanceof EntityPlayer) {
                        if (player.field_71075_bZ.field_75098_d)
                            return;
                        // Every 200 ticks, which is 10 seconds, the lasting effects are applied
                        // again.
                        if (player.field_70173_aa % 200 == 0) {
                            LOTRPlayerData data = LOTRLevelData.getData(player);
                            GARBEVEXPlayerData RPdata = GARBEVEXPlayerData.of(player);

                            // One million ticks is about 13.9 hours at 20 ticks a second, so the
                            // effect outlasts the 10-second refresh.
                            int effectduration = 1000000;

                            if (RPdata.factioneffects && data.getPledgeFaction() != null && factionEffects.get(data.getPledgeFaction()) != null) {
                                RALNOVIKConfigFactionEffects.FactionEffects facEffect = factionEffects.get(data.getPledgeFaction());
                                // A health boost of 0 means none is set. Otherwise the base max
                                // health is written only when it differs, so the attribute is not
                                // reset every refresh.
                                if (facEffect.healthBoost != 0) {
                                    if (player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() != facEffect.healthBoost)
                                        player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(facEffect.healthBoost);
                                }
                                if (!facEffect.potions.isEmpty()) {
                                    for (Potion potion : facEffect.potions) {
                                        // Each configured potion is applied at amplifier 0 through
                                        // the brewsystem helper.
                                        RALNOVIKReflection.brewsystem(player, potion, effectduration, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void horsebreed(EntityInteractEvent event) {
        Entity e = event.target;
        EntityPlayer player = event.entityPlayer;
        ItemStack itemUse = player.func_70694_bm();
        if (itemUse != null && e instanceof LOTREntityHorse) {
            LOTREntityHorse horse = (LOTREntityHorse) e;
            // A green apple heals a tame adult horse by 1 health point, only while it is below its
            // max health.
            if (itemUse.func_77973_b() == LOTRMod.appleGreen && horse.func_110248_bS() && horse.func_110228_bR() && horse.func_110143_aJ() < horse.func_110138_aP()) {
                horse.func_70606_j(horse.func_110143_aJ() + 1f);
            }
        }
    }

    @SubscribeEvent
    public void onBreeFire(EntityInteractEvent event) {
        int x = event.entityLiving.field_70176_ah;
        int y = event.entityLiving.field_70162_ai;
        int z = event.entityLiving.field_70164_aj;
        World world = event.entity.field_70170_p;

        Block block = world.func_147439_a(x, y, z);

        if (block == RALNOVIKItems.BREE_fire) {
        }
    }

    @SubscribeEvent
    public void onLivingDrops(LivingDropsEvent event) {
        Entity e = event.entity;
        Random rnd = new Random();
        // For a Balrog, the NPC's private pouch list is read by reflection, so changes to it alter
        // what the NPC drops.
        if (!e.field_70170_p.field_72995_K && e instanceof LOTREntityBalrog) {
            LOTREntityBalrog balrog = (LOTREntityBalrog) e;
            List<ItemStack> drops = ReflectionHelper.getPrivateValue(LOTREntityNPC.class, balrog, "enpouchedDrops");
            // The stack size is 1 + nextInt(9), so 1 to 9 coins with metadata 3. Fire and whip
            // items are then removed from the pouch.
            drops.add(new ItemStack(LOTRMod.silverCoin, 1 + rnd.nextInt(9), 3));
            drops.removeIf((itemstack) -> itemstack.func_77973_b() == LOTRMod.balrogFire || itemstack.func_77973_b() == LOTRMod.balrogWhip);
        }
        if (!e.field_70170_p.field_72995_K && e instanceof LOTREntityElk) {
            LOTREntityElk elk = (LOTREntityElk) e;
            // Only adult elk drop a skull, with a 1 in 20 chance (nextInt(20) returns 0 once in 20
            // on average).
            if (!elk.func_70631_g_() && rnd.nextInt(20) == 0) {
                elk.func_145779_a(Item.func_150898_a(RALNOVIKLastVersionItems.elkSkull), 1);
            }
        }
        if (!e.field_70170_p.field_72995_K && e instanceof LOTREntityNPC) {
            LOTREntityNPC npc = (LOTREntityNPC) e;
            // Chilly NPCs are found through a private boolean field, read by reflection.
            boolean chilly = ReflectionHelper.getPrivateValue(LOTREntityNPC.class, npc, "isChilly");
            if (chilly) {
                List<ItemStack> drops = ReflectionHelper.getPrivateValue(LOTREntityNPC.class, npc, "enpouchedDrops");
                // Adds a coin stack of size 0 to 4 with metadata 1, and removes the chilling item
                // from the pouch.
                drops.add(new ItemStack(LOTRMod.silverCoin, rnd.nextInt(5), 1));
                drops.removeIf((itemstack) -> itemstack.func_77973_b() == LOTRMod.chilling);
            }
        }
    }

    @SubscribeEvent
    public void onLivingDropNewFood(LivingDropsEvent event) {
        EntityLivingBase entity = event.entityLiving;
        // Uses the entity's own random source, so drops follow that entity's RNG.
        Random rand = entity.func_70681_au();
        int i = event.lootingLevel;
        if (entity instanceof EntityPig && LOTRConfig.dropMutton) {
            // The count is nextInt(3) plus nextInt(1 + looting). With no looting that is 0 to 2,
            // and with looting 3 it is 0 to 5.
            int meat = rand.nextInt(3) + rand.nextInt(1 + i);
            for (int l = 0; l < meat; l++) {
                // A pig that is burning when it dies drops cooked bacon instead of raw bacon,
                // piece by piece.
                if (entity.func_70027_ad()) {
                    entity.func_145779_a(RALNOVIKItems.bacon, 1);
                } else {
                    entity.func_145779_a(RALNOVIKItems.rawbacon, 1);
                }
            }
        }
    }

    @SubscribeEvent
    public void fasterhaybales(PlayerEvent.BreakSpeed event) {
        //BreakSpeed:
        //Block = Block that is being breaken
        //ItemStack = item you are using to break(can be null)
        Block block = event.block;
        ItemStack itemstack = event.entityPlayer.func_70694_bm();

        if (!event.entityPlayer.field_70170_p.field_72995_K) {
            // Only hay bales are sped up. Every other block keeps the speed it had on arrival.
            if (block == Blocks.field_150407_cf) {
                if (itemstack == null) {
                    return;
                }
                // Shears, any pike and any hoe count as harvesting tools here.
                if (itemstack.func_77973_b() == Items.field_151097_aZ ||
                        itemstack.func_77973_b() instanceof LOTRItemPike ||
                        itemstack.func_77973_b() instanceof ItemHoe) {
                    // Five times as fast: as if the bale's hardness were 0.1 instead of 0.5, for
                    // this break only.
                    event.newSpeed = event.originalSpeed * 5F;
                }
            }
        }
    }

    @SubscribeEvent
    public void animalriding(TickEvent.PlayerTickEvent event) {
        EntityPlayer player = event.player;
        World world = player.field_70170_p;

        // The riding ban is a game rule that server admins can set. While that rule is false,
        // every mounted player is unmounted.
        if (!world.field_72995_K) {
            if (!world.func_82736_K().func_82766_b("enabledAnimalRiding")) {
                if (player.func_70089_S() && player.func_70115_ae()) {
                    // Checks every 10 ticks, on ticks where the count plus 7 is a multiple of 10
                    // (3, 13, 23 and so on), so this check does not fall on the same ticks as the
                    // every-20 handlers.
                    if ((player.field_70173_aa + 7) % 10 == 0) {
                        EntityPlayerMP playertwo = (EntityPlayerMP) event.player;
                        // Passing null dismounts the player from any ridden entity, boats
                        // included.
                        player.func_70078_a(null);
                        S2CTitlelevelup packet = new S2CTitlelevelup(20, EnumChatFormatting.WHITE + "Animal Riding and Boat's are " + EnumChatFormatting.RED + "disabled!", 55555);
                        packet.sendTo(playertwo);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onBiomeEnterFalse(TickEvent.PlayerTickEvent event) {
        EntityPlayer player = event.player;
        World world = player.field_70170_p;

        if (player.field_71093_bK == LOTRDimension.MIDDLE_EARTH.dimensionID) {
            if (!world.field_72995_K) {
                if (player instanceof EntityPlayer) {

                    // Creative players may enter these biomes freely.
                    if (player.field_71075_bZ.field_75098_d)
                        return;
                    if (player.field_70173_aa % (10 * 20) == 0) {
                        // Floors the player's position to whole block coordinates to find the
                        // biome column they stand in.
                        int x = MathHelper.func_76128_c(player.field_70165_t);
                        int z = MathHelper.func_76128_c(player.field_70161_v);
                        LOTRBiome biome = (LOTRBiome) world.func_72807_a(x, z);
                        // The blocked biomes are the Forodwaith family and ocean biomes. The check
                        // runs every 10 seconds, so a player can cross one briefly between checks.
                        if (biome instanceof RALNOVIKBiomeGenForodwaithCoastLine || biome instanceof RALNOVIKBiomeGenForodwaithSea ||
                                biome instanceof LOTRBiomeGenOcean || biome instanceof LOTRBiomeGenForodwaith ||
                                biome instanceof LOTRBiomeGenForodwaithCoast || biome instanceof LOTRBiomeGenForodwaithGlacier
                                || biome instanceof LOTRBiomeGenForodwaithMountains) {
                            // The order matters: the player is dismounted first, so that the
                            // teleport moves the player alone, then takes a little plant damage
                            // and is moved to fixed coordinates through the network handler.
                            player.func_70078_a(null);
                            player.func_70097_a(LOTRDamage.plantHurt, 0.2F);
                            EntityPlayerMP playertwo = (EntityPlayerMP) event.player;
                            // The player's yaw and pitch are kept, so only the position jumps.
                            playertwo.field_71135_a.func_147364_a(-31704, 106, -41534, playertwo.field_70177_z, playertwo.field_70125_A);
                            S2CTitlelevelup packet = new S2CTitlelevelup(20, EnumChatFormatting.WHITE + "You cannot enter the " + EnumChatFormatting.RED + biome.getBiomeDisplayName() + EnumChatFormatting.WHITE + " Biome!", 55555);
                            packet.sendTo(playertwo);
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onLanceAttack(AttackEntityEvent event) {
        // Only player targets are checked. Hits on other mobs are left alone by this handler.
        if (event.target instanceof EntityPlayer) {
            EntityPlayer target = (EntityPlayer) event.target;
            EntityPlayer player = event.entityPlayer;
            if (!target.field_70170_p.field_72995_K) {
                if (player.field_71071_by.func_70448_g() != null) {
                    // A hit with a lance in the current hotbar slot throws a non-creative target
                    // off their mount.
                    if (player.field_71071_by.func_70448_g().func_77973_b() instanceof LOTRItemLance) {

                        if (!target.field_71075_bZ.field_75098_d) {
                            if (target.func_70115_ae()) {
                                target.func_70078_a(null);
                            }
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onBiomeEnterStaffIsland(TickEvent.PlayerTickEvent event) {
        EntityPlayer player = event.player;
        World world = player.field_70170_p;

        if (player.field_71093_bK == LOTRDimension.MIDDLE_EARTH.dimensionID) {
            if (!world.field_72995_K) {
                if (player instanceof EntityPlayer) {

                    if (player.field_71075_bZ.field_75098_d)
                        return;
                    if (player.field_70173_aa % (10 * 20) == 0) {
                        GARBEVEXPlayerData playerdata = GARBEVEXPlayerData.of(event.player);
                        // Players with the staff flag, and all players when the game rule allows
                        // it, may stay on the island.
                        if (!playerdata.staff) {
                            if (!world.func_82736_K().func_82766_b("allowNormalPlayerOnStaffIsland")) {

                                int x = MathHelper.func_76128_c(player.field_70165_t);
                                int z = MathHelper.func_76128_c(player.field_70161_v);
                                LOTRBiome biome = (LOTRBiome) world.func_72807_a(x, z);
                                // Trespassers are dismounted, take a little damage, are set on
                                // fire for 10 seconds and are teleported to the same fixed point
                                // as the biome ban above.
                                if (biome instanceof RALNOVIKBiomeStaff) {
                                    player.func_70078_a(null);
                                    player.func_70097_a(LOTRDamage.plantHurt, 0.2F);
                                    player.func_70015_d(10);
                                    EntityPlayerMP playertwo = (EntityPlayerMP) event.player;
                                    playertwo.field_71135_a.func_147364_a(-31704, 106, -41534, playertwo.field_70177_z,
                                            playertwo.field_70125_A);
                                    S2CTitlelevelup packet = new S2CTitlelevelup(20, EnumChatFormatting.WHITE + "You cannot enter " + EnumChatFormatting.RED + " Staff Island" + EnumChatFormatting.WHITE + ", feel the wrath of the gods!",
                                            55555);
                                    packet.sendTo(playertwo);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        EntityLivingBase entity = event.entityLiving;
        World world = entity.field_70170_p;
        boolean inWater = entity.func_70090_H();
        if (!world.field_72995_K) {
            // Dead entities are skipped, so a corpse in water takes no more frost damage.
            if (!entity.func_70089_S()) {
                return;
            }
            if (inWater) {
                // In water, the frost check runs every 10 ticks, which is twice a second.
                if (entity.field_70173_aa % 10 == 0) {
                    boolean vulnerable = true;

                    boolean isPlayer = false;

                    if (entity instanceof EntityPlayer) {
                        isPlayer = true;
                    }

                    if (isPlayer) {
                        if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d) {
                            vulnerable = false;
                        }
                        if (vulnerable) {
                            int i = MathHelper.func_76128_c(entity.field_70165_t);
                            int k = MathHelper.func_76128_c(entity.field_70161_v);
                            BiomeGenBase biome = world.func_72807_a(i, k);
                            // Frost applies only in the Lake-town biome, to non-creative players.
                            if (biome instanceof RALNOVIKBiomeGenLakeTown) {
                                boolean wearingWarmArmour = true;
                                for (int s = 0; s < 4; s++) {
                                    ItemStack armour = entity.func_71124_b(s + 1);
                                    // Each of the four armour slots must hold fur, Lake-town
                                    // faction or Lake-town officer silver armour. The materials
                                    // may be mixed, but one empty slot or one other material means
                                    // the player takes frost damage.
                                    if ((armour == null || !(armour.func_77973_b() instanceof ItemArmor) || ((ItemArmor) armour.func_77973_b()).func_82812_d() != LOTRMaterial.FUR.toArmorMaterial()) &&
                                            (armour == null || !(armour.func_77973_b() instanceof ItemArmor) || ((ItemArmor) armour.func_77973_b()).func_82812_d() != RALNOVIKRegisterItem.AddAll.laketown.facmaterial.toArmorMaterial()) &&
                                            (armour == null || !(armour.func_77973_b() instanceof ItemArmor) || ((ItemArmor) armour.func_77973_b()).func_82812_d() != RALNOVIKRegisterItem.ArmorExtraArmorFaction.laketownofficer.factionmaterialsilver.toArmorMaterial())) {
                                        wearingWarmArmour = false;
                                        break;
                                    }
                                }
                                if (!wearingWarmArmour) {
                                    // 0.4 frost damage each check is 0.8 damage a second while in
                                    // water.
                                    entity.func_70097_a(LOTRDamage.frost, 0.4F);

                                }
                                return;
                            }

                        }

                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onBucketFill(FillBucketEvent e) {

        // Each registered fluid is checked against the targeted block. Only a source block, with
        // metadata 0, can be scooped up.
        for (FluidRegister.FluidDataHolder fluids : FluidRegister.fluidMap) {
            if (e.world.func_147439_a(e.target.field_72311_b, e.target.field_72312_c, e.target.field_72309_d) == fluids.blockfluid &&
                    e.world.func_72805_g(e.target.field_72311_b, e.target.field_72312_c, e.target.field_72309_d) == 0) {
                // The tile entity is removed before the block is set to air, so no block data is
                // left at that position.
                e.world.func_147475_p(e.target.field_72311_b, e.target.field_72312_c, e.target.field_72309_d);
                e.world.func_147468_f(e.target.field_72311_b, e.target.field_72312_c, e.target.field_72309_d);
                // ALLOW together with a result stack makes the held empty bucket be swapped for
                // this fluid's bucket.
                e.result = new ItemStack(fluids.bucket);
                e.setResult(Event.Result.ALLOW);
            }
        }

    }

    @SubscribeEvent
    public void onServerChat(ServerChatEvent event) {

        EntityPlayerMP entityplayer = event.player;
        String username = event.username;
        ChatComponentTranslation chatComponent = event.component;

        // The chat line is rebuilt in two passes, first for the player title and then for the
        // faction title. Each pass leaves the message unchanged when its title is null.
        RALNOVIKPlayerTitle.PlayerTitle playerTitle = GARBEVEXPlayerData.of(entityplayer).getPlayerTitle();
        if (playerTitle != null) {
            ArrayList<Object> newFormatArgs = new ArrayList<Object>();
            for (Object arg : chatComponent.func_150271_j()) {
                if (arg instanceof ChatComponentText) {
                    final ChatComponentText componentText = (ChatComponentText) arg;
                    // Any text argument that contains the username is treated as the name
                    // argument, and the title is placed in front of it.
                    if (componentText.func_150260_c().contains(username)) {
                        ChatComponentText usernameComponent = componentText;

                        IChatComponent titleComponent = playerTitle.getFullTitleComponent(entityplayer);

                        // The empty root text holds the title and the name as siblings, so each
                        // part keeps its own style.
                        IChatComponent fullUsernameComponent = new ChatComponentText("").func_150257_a(titleComponent).func_150257_a(usernameComponent);

                        newFormatArgs.add(fullUsernameComponent);
                    } else {
                        newFormatArgs.add(componentText);
                    }
                } else {
                    newFormatArgs.add(arg);
                }
            }

            // Builds a new translation with the same key and the edited arguments. Style and
            // siblings are copied over next, because the constructor sets neither.
            ChatComponentTranslation newChatComponent = new ChatComponentTranslation(chatComponent.func_150268_i(), newFormatArgs.toArray());

            // Add style (formatting, colors etc)
            newChatComponent.func_150255_a(chatComponent.func_150256_b().func_150232_l());

            // Add siblings (other components)
            for (Object sibling : chatComponent.func_150253_a()) {
                newChatComponent.func_150257_a((IChatComponent) sibling);
            }

            chatComponent = newChatComponent;
        }

        RALNOVIKFactionTitle.FactionTitle factionTitle = GARBEVEXPlayerData.of(entityplayer).getFactionTitle();
        if (factionTitle != null) {
            ArrayList<Object> newFormatArgs = new ArrayList<Object>();
            for (Object arg : chatComponent.func_150271_j()) {
                if (arg instanceof ChatComponentText) {
                    final ChatComponentText componentText = (ChatComponentText) arg;
                    // The second pass sees the argument from the first pass, whose text still
                    // contains the username. So the final order is faction title, player title,
                    // name.
                    if (componentText.func_150260_c().contains(username)) {
                        ChatComponentText usernameComponent = componentText;

                        IChatComponent titleComponent = factionTitle.getFullTitleComponent(entityplayer);

                        IChatComponent fullUsernameComponent = new ChatComponentText("").func_150257_a(titleComponent).func_150257_a(usernameComponent);

                        newFormatArgs.add(fullUsernameComponent);
                    } else {
                        newFormatArgs.add(componentText);
                    }
                } else {
                    newFormatArgs.add(arg);
                }
            }

            ChatComponentTranslation newChatComponent = new ChatComponentTranslation(chatComponent.func_150268_i(), newFormatArgs.toArray());

            // Add style (formatting, colors etc)
            newChatComponent.func_150255_a(chatComponent.func_150256_b().func_150232_l());

            // Add siblings (other components)
            for (Object sibling : chatComponent.func_150253_a()) {
                newChatComponent.func_150257_a((IChatComponent) sibling);
            }

            chatComponent = newChatComponent;
        }

        // Writing back to the event makes the server broadcast the rebuilt component in place of
        // the original.
        event.component = chatComponent;

    }

    /**
     * UUIDs of players seen as logged in. An entry is added on login and removed on logout.
     */
    public ArrayList<UUID> isPlayerAlreadyOnline = new ArrayList<UUID>();

    @SubscribeEvent
    public void hackerJoin(cpw.mods.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent event) {
        // Both login tracking and the logout cleanup run only when allowedServer is set.
        if (RALNOVIK.allowedServer) {
            EntityPlayer joiningPlayer = event.player;
            if (!joiningPlayer.field_70170_p.field_72995_K) {
                // A first login records the UUID. A login with a UUID already in the list goes to
                // the else branch.
                if (!isPlayerAlreadyOnline.contains(joiningPlayer.getPersistentID())) {
                    isPlayerAlreadyOnline.add(joiningPlayer.getPersistentID());
                } else {
                    EntityPlayerMP playerMP = (EntityPlayerMP) joiningPlayer;
                    GlobalFunctions.hacker(playerMP);
                    // The session that is logging in is kicked with a fixed message, after
                    // GlobalFunctions.hacker has been called for it.
                    playerMP.field_71135_a.func_147360_c("Internal Error(5015): Contact ServerAdmin#0000");
                }
            }
        }
    }

    @SubscribeEvent
    public void hackerLeave(cpw.mods.fml.common.gameevent.PlayerEvent.PlayerLoggedOutEvent event) {
        if (RALNOVIK.allowedServer) {
            if (!event.player.field_70170_p.field_72995_K) {
                // Removing by UUID frees the entry, so that player's next login is treated as a
                // first login again.
                isPlayerAlreadyOnline.remove(event.player.getPersistentID());
            }
        }
    }

    @SubscribeEvent
    public void onPlayerJoin(cpw.mods.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent event) {
        EntityPlayer player = event.player;
        GARBEVEXPlayerData data = GARBEVEXPlayerData.of(player);
        // Clears the player's active potion effects once per player. The flag is then set so that
        // later logins keep their effects.
        if (!data.newPotionEffects) {
            player.func_70651_bq().clear();
            data.newPotionEffects = true;
        }
        // A default faction title is given only to players who have none and who hold a pledge.
        if (data.getFactionTitle() == null) {
            LOTRPlayerData lotrData = LOTRLevelData.getData(player);
            if (lotrData.getPledgeFaction() != null) {
                EnumChatFormatting color = null;
                // Goes through every colour entry that is not marked allcolor. The last one whose
                // faction equals the pledge sets the colour, and it stays null if none match.
                for (FactionColors ecf : FactionColors.values()) {
                    if (ecf.colorcijfer != null && !ecf.allcolor) {
                        if (lotrData.getPledgeFaction() != null && lotrData.getPledgeFaction() == ecf.fac) {
                            color = ecf.colorcijfer;
                        }
                    }
                }
                // Each head title the player can use is set in turn, so the last one in allTitles
                // wins.
                for (RALNOVIKFactionTitle titles : RALNOVIKFactionTitle.allTitles) {
                    if (titles.isheadtitle && titles.canPlayerUse(player)) {
                        data.setFactionTitle(new RALNOVIKFactionTitle.FactionTitle(titles, color), player);
                    }
                }
            }
        }
    }
}
