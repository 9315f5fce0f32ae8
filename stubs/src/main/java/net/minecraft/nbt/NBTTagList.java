// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** An ordered list of tags that all have one type (set by the first tag added). */
public class NBTTagList extends NBTBase {
    private final List<NBTBase> tagList = new ArrayList<>();
    private byte tagType;

    @Override
    public byte func_74732_a() {
        return 9;
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : tagList) {
            copy.tagList.add(tag.func_74737_b());
        }
        return copy;
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeByte(tagList.isEmpty() ? 0 : tagType);
        out.writeInt(tagList.size());
        for (NBTBase tag : tagList) {
            tag.write(out);
        }
    }

    @Override
    void read(DataInput in) throws IOException {
        tagList.clear();
        tagType = in.readByte();
        int n = in.readInt();
        for (int i = 0; i < n; i++) {
            NBTBase tag = create(tagType);
            tag.read(in);
            tagList.add(tag);
        }
    }

    /** Appends the tag; a tag of another type than the list's is ignored. */
    public void func_74742_a(NBTBase tag) {
        if (tagList.isEmpty()) {
            tagType = tag.func_74732_a();
        } else if (tag.func_74732_a() != tagType) {
            System.err.println("NBTTagList: adding mismatching tag type " + tag.func_74732_a() + " to a list of " + tagType);
            return;
        }
        tagList.add(tag);
    }

    public int func_74745_c() {
        return tagList.size();
    }

    /** The element type id (0 while empty). */
    public int func_150303_d() {
        return tagList.isEmpty() ? 0 : tagType;
    }

    /** The compound at the index, or an empty compound. */
    public NBTTagCompound func_150305_b(int index) {
        if (index >= 0 && index < tagList.size() && tagList.get(index) instanceof NBTTagCompound) {
            return (NBTTagCompound) tagList.get(index);
        }
        return new NBTTagCompound();
    }

    /** The string at the index, or "". */
    public String func_150307_f(int index) {
        if (index >= 0 && index < tagList.size() && tagList.get(index) instanceof NBTTagString) {
            return ((NBTTagString) tagList.get(index)).func_150285_a_();
        }
        return "";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList && tagList.equals(((NBTTagList) o).tagList);
    }

    @Override
    public int hashCode() {
        return tagList.hashCode();
    }

    @Override
    public String toString() {
        return tagList.toString();
    }
}
