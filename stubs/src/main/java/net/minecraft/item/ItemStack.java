// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.item;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

/** A stack: item, size, damage and an optional NBT tag. No value equality. */
public class ItemStack {
    public int field_77994_a;
    private Item item;
    private int damage;
    private NBTTagCompound tag;

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage < 0 ? 0 : damage;
    }

    public ItemStack(Block block) {
        this(Item.func_150898_a(block), 1, 0);
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return damage;
    }

    public int func_77958_k() {
        return item.func_77612_l();
    }

    /** Damageable: the item has a max damage and no subtypes. */
    public boolean func_77984_f() {
        return item.func_77612_l() > 0 && !item.func_77614_k();
    }

    /** Max stack size: 1 for damageable items. */
    public int func_77976_d() {
        return func_77984_f() ? 1 : item.func_77639_j();
    }

    /** Wears the stack down; past its max damage one item of the stack breaks. */
    public void func_77972_a(int amount, EntityLivingBase user) {
        if (!func_77984_f()) {
            return;
        }
        damage += amount;
        if (damage < 0) {
            damage = 0;
        }
        if (damage > func_77958_k()) {
            field_77994_a = Math.max(0, field_77994_a - 1);
            damage = 0;
        }
    }

    /** The custom name (display.Name in the tag), else the item's name. */
    public String func_82833_r() {
        if (tag != null && tag.func_74764_b("display") && tag.func_74775_l("display").func_74764_b("Name")) {
            return tag.func_74775_l("display").func_74779_i("Name");
        }
        return item.func_77653_i(this);
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public boolean func_77942_o() {
        return tag != null;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    /** A copy with its own copy of the tag. */
    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, field_77994_a, damage);
        if (tag != null) {
            copy.tag = copyTag(tag);
        }
        return copy;
    }

    /** Writes id, count, damage and tag into the compound and returns it. */
    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.func_74768_a("id", Item.func_150891_b(item));
        nbt.func_74768_a("Count", field_77994_a);
        nbt.func_74768_a("Damage", damage);
        if (tag != null) {
            nbt.func_74782_a("tag", tag);
        }
        return nbt;
    }

    /** Reads what func_77955_b wrote; null when the item is unknown. */
    public static ItemStack func_77949_a(NBTTagCompound nbt) {
        Item item = Item.func_150899_d(nbt.func_74762_e("id"));
        if (item == null) {
            return null;
        }
        ItemStack stack = new ItemStack(item, nbt.func_74762_e("Count"), nbt.func_74762_e("Damage"));
        if (nbt.func_74764_b("tag")) {
            stack.tag = nbt.func_74775_l("tag");
        }
        return stack;
    }

    private static NBTTagCompound copyTag(NBTTagCompound source) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            CompressedStreamTools.func_74799_a(source, out);
            return CompressedStreamTools.func_74796_a(new ByteArrayInputStream(out.toByteArray()));
        } catch (Exception e) {
            throw new RuntimeException("Could not copy an item tag", e);
        }
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + item + "@" + damage;
    }
}
