// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Compound tags to and from streams: a root entry (type 10, empty name, payload), gzipped for the
 * compressed pair. The compressed methods close the stream.
 */
public class CompressedStreamTools {
    /** Reads a gzipped compound and closes the stream. */
    public static NBTTagCompound func_74796_a(InputStream in) throws IOException {
        try (InputStream source = in;
             DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(source)))) {
            return func_74794_a(data);
        }
    }

    /** Writes the compound gzipped and closes the stream. */
    public static void func_74799_a(NBTTagCompound tag, OutputStream out) throws IOException {
        try (OutputStream target = out;
             DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(target)))) {
            func_74800_a(tag, data);
        }
    }

    /** Reads an uncompressed compound. */
    public static NBTTagCompound func_74794_a(DataInput in) throws IOException {
        byte id = in.readByte();
        if (id != 10) {
            throw new IOException("Root tag must be a compound, got type " + id);
        }
        in.readUTF();
        NBTTagCompound tag = new NBTTagCompound();
        tag.read(in);
        return tag;
    }

    /** Writes an uncompressed compound. */
    public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        tag.write(out);
    }
}
