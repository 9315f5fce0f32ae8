// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

/** Strings on a ByteBuf: a varint byte length, then the UTF-8 bytes. */
public class ByteBufUtils {
    public static int readVarInt(ByteBuf buf, int maxSize) {
        int result = 0;
        for (int i = 0; ; i++) {
            if (i >= maxSize) {
                throw new IllegalArgumentException("Varint longer than " + maxSize + " bytes");
            }
            byte b = buf.readByte();
            result |= (b & 0x7F) << (7 * i);
            if ((b & 0x80) == 0) {
                return result;
            }
        }
    }

    public static void writeVarInt(ByteBuf buf, int value, int maxSize) {
        int written = 0;
        while ((value & ~0x7F) != 0) {
            buf.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
            written++;
        }
        if (written >= maxSize) {
            throw new IllegalArgumentException("Varint does not fit in " + maxSize + " bytes");
        }
        buf.writeByte(value);
    }

    public static String readUTF8String(ByteBuf from) {
        int length = readVarInt(from, 5);
        if (length < 0 || length > from.readableBytes()) {
            throw new IllegalArgumentException("Bad string length " + length);
        }
        byte[] bytes = new byte[length];
        from.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static void writeUTF8String(ByteBuf to, String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        // The length varint may take up to five bytes here, unlike FML, which limits string
        // lengths to a two-byte varint and rejects longer strings.
        writeVarInt(to, bytes.length, 5);
        to.writeBytes(bytes);
    }
}
