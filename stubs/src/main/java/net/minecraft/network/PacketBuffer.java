// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.ByteBufProcessor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.GatheringByteChannel;
import java.nio.channels.ScatteringByteChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

/**
 * A ByteBuf that delegates every buffer method to the wrapped buffer, plus strings (varint byte
 * length + UTF-8) and item stacks (item registry id, size, damage, NBT).
 */
public class PacketBuffer extends ByteBuf {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    private int readVarInt() throws IOException {
        int result = 0;
        for (int i = 0; ; i++) {
            if (i >= 5) {
                // Minecraft throws a RuntimeException for an over-long VarInt; this stub throws
                // IOException, and does so before reading a sixth byte.
                throw new IOException("VarInt too big");
            }
            byte b = buf.readByte();
            result |= (b & 0x7F) << (7 * i);
            if ((b & 0x80) == 0) {
                return result;
            }
        }
    }

    private void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    /** Reads a string of at most maxLength characters. */
    public String func_150789_c(int maxLength) throws IOException {
        int length = readVarInt();
        if (length > maxLength * 4) {
            throw new IOException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 4 + ")");
        }
        // Minecraft rejects only a negative length here and lets a short buffer fail in its own
        // read; this stub turns both into the same IOException.
        if (length < 0 || length > buf.readableBytes()) {
            throw new IOException("The received encoded string buffer length is invalid: " + length);
        }
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (s.length() > maxLength) {
            throw new IOException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        }
        return s;
    }

    /** Writes a string (at most 32767 UTF-8 bytes). */
    public void func_150785_a(String s) throws IOException {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 32767) {
            throw new IOException("String too big (was " + bytes.length + " bytes encoded, max 32767)");
        }
        writeVarInt(bytes.length);
        buf.writeBytes(bytes);
    }

    /** Writes a stack (or null): item id as short (-1 for null), size byte, damage short, NBT. */
    public void func_150788_a(ItemStack stack) throws IOException {
        if (stack == null) {
            buf.writeShort(-1);
            return;
        }
        buf.writeShort(Item.func_150891_b(stack.func_77973_b()));
        buf.writeByte(stack.field_77994_a);
        buf.writeShort(stack.func_77960_j());
        // Minecraft sends the tag only when the item is damageable or shares its tag; this stub
        // always writes the stack's tag.
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) {
            buf.writeShort(-1);
        } else {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Minecraft GZip-compresses the tag before writing its length and bytes; this stub
            // writes it uncompressed, so the short length counts raw NBT bytes.
            CompressedStreamTools.func_74800_a(tag, new DataOutputStream(bytes));
            buf.writeShort(bytes.size());
            buf.writeBytes(bytes.toByteArray());
        }
    }

    /** Reads a stack written by func_150788_a (null for a null stack). */
    public ItemStack func_150791_c() throws IOException {
        short id = buf.readShort();
        if (id < 0) {
            return null;
        }
        byte size = buf.readByte();
        short damage = buf.readShort();
        ItemStack stack = new ItemStack(Item.func_150899_d(id), size, damage);
        short length = buf.readShort();
        if (length >= 0) {
            byte[] bytes = new byte[length];
            buf.readBytes(bytes);
            // Minecraft decompresses these bytes with GZip under a size limit; this stub reads raw
            // NBT with no limit, so it only matches its own writer.
            stack.func_77982_d(CompressedStreamTools.func_74794_a(new DataInputStream(new ByteArrayInputStream(bytes))));
        }
        return stack;
    }

    @Override
    public int capacity() {
        return buf.capacity();
    }

    @Override
    public ByteBuf capacity(int a) {
        return buf.capacity(a);
    }

    @Override
    public int maxCapacity() {
        return buf.maxCapacity();
    }

    @Override
    public ByteBufAllocator alloc() {
        return buf.alloc();
    }

    @Override
    public ByteOrder order() {
        return buf.order();
    }

    @Override
    public ByteBuf order(ByteOrder a) {
        return buf.order(a);
    }

    @Override
    public ByteBuf unwrap() {
        return buf.unwrap();
    }

    @Override
    public boolean isDirect() {
        return buf.isDirect();
    }

    @Override
    public int readerIndex() {
        return buf.readerIndex();
    }

    @Override
    public ByteBuf readerIndex(int a) {
        return buf.readerIndex(a);
    }

    @Override
    public int writerIndex() {
        return buf.writerIndex();
    }

    @Override
    public ByteBuf writerIndex(int a) {
        return buf.writerIndex(a);
    }

    @Override
    public ByteBuf setIndex(int a, int b) {
        return buf.setIndex(a, b);
    }

    @Override
    public int readableBytes() {
        return buf.readableBytes();
    }

    @Override
    public int writableBytes() {
        return buf.writableBytes();
    }

    @Override
    public int maxWritableBytes() {
        return buf.maxWritableBytes();
    }

    @Override
    public boolean isReadable() {
        return buf.isReadable();
    }

    @Override
    public boolean isReadable(int a) {
        return buf.isReadable(a);
    }

    @Override
    public boolean isWritable() {
        return buf.isWritable();
    }

    @Override
    public boolean isWritable(int a) {
        return buf.isWritable(a);
    }

    @Override
    public ByteBuf clear() {
        return buf.clear();
    }

    @Override
    public ByteBuf markReaderIndex() {
        return buf.markReaderIndex();
    }

    @Override
    public ByteBuf resetReaderIndex() {
        return buf.resetReaderIndex();
    }

    @Override
    public ByteBuf markWriterIndex() {
        return buf.markWriterIndex();
    }

    @Override
    public ByteBuf resetWriterIndex() {
        return buf.resetWriterIndex();
    }

    @Override
    public ByteBuf discardReadBytes() {
        return buf.discardReadBytes();
    }

    @Override
    public ByteBuf discardSomeReadBytes() {
        return buf.discardSomeReadBytes();
    }

    @Override
    public ByteBuf ensureWritable(int a) {
        return buf.ensureWritable(a);
    }

    @Override
    public int ensureWritable(int a, boolean b) {
        return buf.ensureWritable(a, b);
    }

    @Override
    public boolean getBoolean(int a) {
        return buf.getBoolean(a);
    }

    @Override
    public byte getByte(int a) {
        return buf.getByte(a);
    }

    @Override
    public short getUnsignedByte(int a) {
        return buf.getUnsignedByte(a);
    }

    @Override
    public short getShort(int a) {
        return buf.getShort(a);
    }

    @Override
    public int getUnsignedShort(int a) {
        return buf.getUnsignedShort(a);
    }

    @Override
    public int getMedium(int a) {
        return buf.getMedium(a);
    }

    @Override
    public int getUnsignedMedium(int a) {
        return buf.getUnsignedMedium(a);
    }

    @Override
    public int getInt(int a) {
        return buf.getInt(a);
    }

    @Override
    public long getUnsignedInt(int a) {
        return buf.getUnsignedInt(a);
    }

    @Override
    public long getLong(int a) {
        return buf.getLong(a);
    }

    @Override
    public char getChar(int a) {
        return buf.getChar(a);
    }

    @Override
    public float getFloat(int a) {
        return buf.getFloat(a);
    }

    @Override
    public double getDouble(int a) {
        return buf.getDouble(a);
    }

    @Override
    public ByteBuf getBytes(int a, ByteBuf b) {
        return buf.getBytes(a, b);
    }

    @Override
    public ByteBuf getBytes(int a, ByteBuf b, int c) {
        return buf.getBytes(a, b, c);
    }

    @Override
    public ByteBuf getBytes(int a, ByteBuf b, int c, int d) {
        return buf.getBytes(a, b, c, d);
    }

    @Override
    public ByteBuf getBytes(int a, byte[] b) {
        return buf.getBytes(a, b);
    }

    @Override
    public ByteBuf getBytes(int a, byte[] b, int c, int d) {
        return buf.getBytes(a, b, c, d);
    }

    @Override
    public ByteBuf getBytes(int a, ByteBuffer b) {
        return buf.getBytes(a, b);
    }

    @Override
    public ByteBuf getBytes(int a, OutputStream b, int c) throws IOException {
        return buf.getBytes(a, b, c);
    }

    @Override
    public int getBytes(int a, GatheringByteChannel b, int c) throws IOException {
        return buf.getBytes(a, b, c);
    }

    @Override
    public ByteBuf setBoolean(int a, boolean b) {
        return buf.setBoolean(a, b);
    }

    @Override
    public ByteBuf setByte(int a, int b) {
        return buf.setByte(a, b);
    }

    @Override
    public ByteBuf setShort(int a, int b) {
        return buf.setShort(a, b);
    }

    @Override
    public ByteBuf setMedium(int a, int b) {
        return buf.setMedium(a, b);
    }

    @Override
    public ByteBuf setInt(int a, int b) {
        return buf.setInt(a, b);
    }

    @Override
    public ByteBuf setLong(int a, long b) {
        return buf.setLong(a, b);
    }

    @Override
    public ByteBuf setChar(int a, int b) {
        return buf.setChar(a, b);
    }

    @Override
    public ByteBuf setFloat(int a, float b) {
        return buf.setFloat(a, b);
    }

    @Override
    public ByteBuf setDouble(int a, double b) {
        return buf.setDouble(a, b);
    }

    @Override
    public ByteBuf setBytes(int a, ByteBuf b) {
        return buf.setBytes(a, b);
    }

    @Override
    public ByteBuf setBytes(int a, ByteBuf b, int c) {
        return buf.setBytes(a, b, c);
    }

    @Override
    public ByteBuf setBytes(int a, ByteBuf b, int c, int d) {
        return buf.setBytes(a, b, c, d);
    }

    @Override
    public ByteBuf setBytes(int a, byte[] b) {
        return buf.setBytes(a, b);
    }

    @Override
    public ByteBuf setBytes(int a, byte[] b, int c, int d) {
        return buf.setBytes(a, b, c, d);
    }

    @Override
    public ByteBuf setBytes(int a, ByteBuffer b) {
        return buf.setBytes(a, b);
    }

    @Override
    public int setBytes(int a, InputStream b, int c) throws IOException {
        return buf.setBytes(a, b, c);
    }

    @Override
    public int setBytes(int a, ScatteringByteChannel b, int c) throws IOException {
        return buf.setBytes(a, b, c);
    }

    @Override
    public ByteBuf setZero(int a, int b) {
        return buf.setZero(a, b);
    }

    @Override
    public boolean readBoolean() {
        return buf.readBoolean();
    }

    @Override
    public byte readByte() {
        return buf.readByte();
    }

    @Override
    public short readUnsignedByte() {
        return buf.readUnsignedByte();
    }

    @Override
    public short readShort() {
        return buf.readShort();
    }

    @Override
    public int readUnsignedShort() {
        return buf.readUnsignedShort();
    }

    @Override
    public int readMedium() {
        return buf.readMedium();
    }

    @Override
    public int readUnsignedMedium() {
        return buf.readUnsignedMedium();
    }

    @Override
    public int readInt() {
        return buf.readInt();
    }

    @Override
    public long readUnsignedInt() {
        return buf.readUnsignedInt();
    }

    @Override
    public long readLong() {
        return buf.readLong();
    }

    @Override
    public char readChar() {
        return buf.readChar();
    }

    @Override
    public float readFloat() {
        return buf.readFloat();
    }

    @Override
    public double readDouble() {
        return buf.readDouble();
    }

    @Override
    public ByteBuf readBytes(int a) {
        return buf.readBytes(a);
    }

    @Override
    public ByteBuf readSlice(int a) {
        return buf.readSlice(a);
    }

    @Override
    public ByteBuf readBytes(ByteBuf a) {
        return buf.readBytes(a);
    }

    @Override
    public ByteBuf readBytes(ByteBuf a, int b) {
        return buf.readBytes(a, b);
    }

    @Override
    public ByteBuf readBytes(ByteBuf a, int b, int c) {
        return buf.readBytes(a, b, c);
    }

    @Override
    public ByteBuf readBytes(byte[] a) {
        return buf.readBytes(a);
    }

    @Override
    public ByteBuf readBytes(byte[] a, int b, int c) {
        return buf.readBytes(a, b, c);
    }

    @Override
    public ByteBuf readBytes(ByteBuffer a) {
        return buf.readBytes(a);
    }

    @Override
    public ByteBuf readBytes(OutputStream a, int b) throws IOException {
        return buf.readBytes(a, b);
    }

    @Override
    public int readBytes(GatheringByteChannel a, int b) throws IOException {
        return buf.readBytes(a, b);
    }

    @Override
    public ByteBuf skipBytes(int a) {
        return buf.skipBytes(a);
    }

    @Override
    public ByteBuf writeBoolean(boolean a) {
        return buf.writeBoolean(a);
    }

    @Override
    public ByteBuf writeByte(int a) {
        return buf.writeByte(a);
    }

    @Override
    public ByteBuf writeShort(int a) {
        return buf.writeShort(a);
    }

    @Override
    public ByteBuf writeMedium(int a) {
        return buf.writeMedium(a);
    }

    @Override
    public ByteBuf writeInt(int a) {
        return buf.writeInt(a);
    }

    @Override
    public ByteBuf writeLong(long a) {
        return buf.writeLong(a);
    }

    @Override
    public ByteBuf writeChar(int a) {
        return buf.writeChar(a);
    }

    @Override
    public ByteBuf writeFloat(float a) {
        return buf.writeFloat(a);
    }

    @Override
    public ByteBuf writeDouble(double a) {
        return buf.writeDouble(a);
    }

    @Override
    public ByteBuf writeBytes(ByteBuf a) {
        return buf.writeBytes(a);
    }

    @Override
    public ByteBuf writeBytes(ByteBuf a, int b) {
        return buf.writeBytes(a, b);
    }

    @Override
    public ByteBuf writeBytes(ByteBuf a, int b, int c) {
        return buf.writeBytes(a, b, c);
    }

    @Override
    public ByteBuf writeBytes(byte[] a) {
        return buf.writeBytes(a);
    }

    @Override
    public ByteBuf writeBytes(byte[] a, int b, int c) {
        return buf.writeBytes(a, b, c);
    }

    @Override
    public ByteBuf writeBytes(ByteBuffer a) {
        return buf.writeBytes(a);
    }

    @Override
    public int writeBytes(InputStream a, int b) throws IOException {
        return buf.writeBytes(a, b);
    }

    @Override
    public int writeBytes(ScatteringByteChannel a, int b) throws IOException {
        return buf.writeBytes(a, b);
    }

    @Override
    public ByteBuf writeZero(int a) {
        return buf.writeZero(a);
    }

    @Override
    public int indexOf(int a, int b, byte c) {
        return buf.indexOf(a, b, c);
    }

    @Override
    public int bytesBefore(byte a) {
        return buf.bytesBefore(a);
    }

    @Override
    public int bytesBefore(int a, byte b) {
        return buf.bytesBefore(a, b);
    }

    @Override
    public int bytesBefore(int a, int b, byte c) {
        return buf.bytesBefore(a, b, c);
    }

    @Override
    public int forEachByte(ByteBufProcessor a) {
        return buf.forEachByte(a);
    }

    @Override
    public int forEachByte(int a, int b, ByteBufProcessor c) {
        return buf.forEachByte(a, b, c);
    }

    @Override
    public int forEachByteDesc(ByteBufProcessor a) {
        return buf.forEachByteDesc(a);
    }

    @Override
    public int forEachByteDesc(int a, int b, ByteBufProcessor c) {
        return buf.forEachByteDesc(a, b, c);
    }

    @Override
    public ByteBuf copy() {
        return buf.copy();
    }

    @Override
    public ByteBuf copy(int a, int b) {
        return buf.copy(a, b);
    }

    @Override
    public ByteBuf slice() {
        return buf.slice();
    }

    @Override
    public ByteBuf slice(int a, int b) {
        return buf.slice(a, b);
    }

    @Override
    public ByteBuf duplicate() {
        return buf.duplicate();
    }

    @Override
    public int nioBufferCount() {
        return buf.nioBufferCount();
    }

    @Override
    public ByteBuffer nioBuffer() {
        return buf.nioBuffer();
    }

    @Override
    public ByteBuffer nioBuffer(int a, int b) {
        return buf.nioBuffer(a, b);
    }

    @Override
    public ByteBuffer internalNioBuffer(int a, int b) {
        return buf.internalNioBuffer(a, b);
    }

    @Override
    public ByteBuffer[] nioBuffers() {
        return buf.nioBuffers();
    }

    @Override
    public ByteBuffer[] nioBuffers(int a, int b) {
        return buf.nioBuffers(a, b);
    }

    @Override
    public boolean hasArray() {
        return buf.hasArray();
    }

    @Override
    public byte[] array() {
        return buf.array();
    }

    @Override
    public int arrayOffset() {
        return buf.arrayOffset();
    }

    @Override
    public boolean hasMemoryAddress() {
        return buf.hasMemoryAddress();
    }

    @Override
    public long memoryAddress() {
        return buf.memoryAddress();
    }

    @Override
    public String toString(Charset a) {
        return buf.toString(a);
    }

    @Override
    public String toString(int a, int b, Charset c) {
        return buf.toString(a, b, c);
    }

    @Override
    public int hashCode() {
        return buf.hashCode();
    }

    @Override
    public boolean equals(Object a) {
        return buf.equals(a);
    }

    @Override
    public int compareTo(ByteBuf a) {
        return buf.compareTo(a);
    }

    @Override
    public String toString() {
        return buf.toString();
    }

    @Override
    public ByteBuf retain(int a) {
        return buf.retain(a);
    }

    @Override
    public ByteBuf retain() {
        return buf.retain();
    }

    @Override
    public int refCnt() {
        return buf.refCnt();
    }

    @Override
    public boolean release() {
        return buf.release();
    }

    @Override
    public boolean release(int a) {
        return buf.release(a);
    }
}
