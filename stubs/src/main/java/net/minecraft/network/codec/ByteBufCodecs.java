// Stand-in for Minecraft's ByteBufCodecs: strings are UTF-8 bytes after their VarInt length.
package net.minecraft.network.codec;

import java.nio.charset.StandardCharsets;
import io.netty.buffer.ByteBuf;

public interface ByteBufCodecs {
    int MAX_LENGTH = 32767;
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buffer, value) -> {
        if (value.length() > MAX_LENGTH) {
            throw new IllegalArgumentException("String too big (was " + value.length() + " characters, max " + MAX_LENGTH + ")");
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        for (; length > 127; length >>>= 7) {
            buffer.writeByte(length & 127 | 128);
        }
        buffer.writeByte(length);
        buffer.writeBytes(bytes);
    }, buffer -> {
        int length = 0;
        for (int shift = 0, b = 128; (b & 128) != 0; shift += 7) {
            b = buffer.readByte();
            length |= (b & 127) << shift;
        }
        if (length < 0 || length > MAX_LENGTH * 3) {
            throw new IllegalArgumentException("Encoded string length " + length + " is longer than allowed");
        }
        return buffer.readCharSequence(length, StandardCharsets.UTF_8).toString();
    });
}
