// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A typed tag. Type ids: 1 byte, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound,
 * 11 int array.
 */
public abstract class NBTBase {
    /** The type id. */
    public abstract byte func_74732_a();

    /** A deep copy. */
    public abstract NBTBase func_74737_b();

    abstract void write(DataOutput out) throws IOException;

    abstract void read(DataInput in) throws IOException;

    static NBTBase create(byte id) throws IOException {
        switch (id) {
            case 1: return new NBTTagByte((byte) 0);
            case 3: return new NBTTagInt(0);
            case 4: return new NBTTagLong(0);
            case 5: return new NBTTagFloat(0);
            case 6: return new NBTTagDouble(0);
            case 8: return new NBTTagString("");
            case 9: return new NBTTagList();
            case 10: return new NBTTagCompound();
            case 11: return new NBTTagIntArray(new int[0]);
            default: throw new IOException("Unknown tag type " + id);
        }
    }

    /** A number tag (byte, int, long, float, double): readable as any number type. */
    public abstract static class NBTPrimitive extends NBTBase {
        public abstract Number number();

        @Override
        public boolean equals(Object o) {
            return o != null && o.getClass() == getClass() && number().equals(((NBTPrimitive) o).number());
        }

        @Override
        public int hashCode() {
            return number().hashCode();
        }

        @Override
        public String toString() {
            return number().toString();
        }
    }
}
