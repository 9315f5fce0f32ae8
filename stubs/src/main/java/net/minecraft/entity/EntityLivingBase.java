// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** A living entity: health and max-health attribute, potion effects, equipment, damage and death. */
public class EntityLivingBase extends Entity {
    private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<IAttribute, IAttributeInstance>();
    private final Map<Integer, PotionEffect> activePotions = new LinkedHashMap<Integer, PotionEffect>();
    /** 0 = held item, 1-4 = armour. */
    private final ItemStack[] equipment = new ItemStack[5];
    private final Random rand = new Random();
    private float health;
    private int deathTime;

    public EntityLivingBase(World world) {
        super(world);
        health = func_110138_aP();
    }

    /**
     * Any attribute is created here on first request with its default value, unlike Minecraft,
     * which gives null for an attribute the entity never registered.
     */
    public IAttributeInstance func_110148_a(IAttribute attribute) {
        IAttributeInstance instance = attributes.get(attribute);
        if (instance == null) {
            instance = new AttributeInstance(attribute.func_111110_b());
            attributes.put(attribute, instance);
        }
        return instance;
    }

    public float func_110143_aJ() {
        return health;
    }

    public float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b();
    }

    /** Sets health, kept within 0 and the max health. */
    public void func_70606_j(float value) {
        health = Math.max(0.0F, Math.min(value, func_110138_aP()));
    }

    @Override
    public boolean func_70089_S() {
        return super.func_70089_S() && health > 0.0F;
    }

    public Random func_70681_au() {
        return rand;
    }

    public boolean func_70631_g_() {
        return false;
    }

    public ItemStack func_70694_bm() {
        return equipment[0];
    }

    /** Slot 0 is the held item, 1-4 the armour. */
    public ItemStack func_71124_b(int slot) {
        return equipment[slot];
    }

    public void func_70062_c(int slot, ItemStack stack) {
        equipment[slot] = stack;
    }

    public boolean func_82165_m(int potionId) {
        return activePotions.containsKey(potionId);
    }

    public void func_82170_o(int potionId) {
        activePotions.remove(potionId);
    }

    public PotionEffect func_70660_b(Potion potion) {
        return activePotions.get(potion.field_76415_H);
    }

    /** Adds an effect; an existing one of that potion keeps the stronger amplifier / longer duration. */
    public void func_70690_d(PotionEffect effect) {
        PotionEffect old = activePotions.get(effect.func_76456_a());
        if (old != null && (old.func_76458_c() > effect.func_76458_c()
                || (old.func_76458_c() == effect.func_76458_c() && old.func_76459_b() >= effect.func_76459_b()))) {
            return;
        }
        activePotions.put(effect.func_76456_a(), effect);
    }

    /** Active effects (a live view: clearing it removes them). */
    public Collection<PotionEffect> func_70651_bq() {
        return activePotions.values();
    }

    /** Posts LivingHurtEvent (cancel: no damage), lowers health, and dies at 0. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p != null && field_70170_p.field_72995_K) {
            return false;
        }
        if (health <= 0.0F) {
            return false;
        }
        // Unlike Minecraft, this stub posts no LivingAttackEvent, applies no armour reduction or
        // hurt cooldown, and always subtracts the original amount, so a changed amount in the hurt
        // event has no effect.
        if (MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source, amount))) {
            return false;
        }
        func_70606_j(health - amount);
        if (health <= 0.0F) {
            func_70645_a(source);
        }
        return true;
    }

    /** Death: LivingDeathEvent (cancel: nothing more), then a LivingDropsEvent (no drops of its own). */
    public void func_70645_a(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            return;
        }
        if (field_70170_p == null || field_70170_p.field_72995_K) {
            return;
        }
        ArrayList<EntityItem> drops = new ArrayList<EntityItem>();
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, 0, true, 0))) {
            for (EntityItem drop : drops) {
                field_70170_p.func_72838_d(drop);
            }
        }
    }

    /** Posts LivingUpdateEvent (cancel: no update), then counts down potion effects. */
    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) {
            return;
        }
        super.func_70071_h_();
        Iterator<PotionEffect> it = activePotions.values().iterator();
        while (it.hasNext()) {
            if (!it.next().tick()) {
                it.remove();
            }
        }
        if (health <= 0.0F && !(this instanceof EntityPlayer) && ++deathTime >= 20) {
            func_70106_y();
        }
    }

    private static class AttributeInstance implements IAttributeInstance {
        private double base;

        AttributeInstance(double base) {
            this.base = base;
        }

        @Override
        public double func_111125_b() {
            return base;
        }

        @Override
        public void func_111128_a(double value) {
            base = value;
        }
    }
}
