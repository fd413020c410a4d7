// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;
import io.netty.buffer.*;
import static java.nio.charset.StandardCharsets.*;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    /**
     * Plain int length prefix; Minecraft writes a capped VarInt.
     */
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((b, s) -> b.writeInt(ByteBufUtil.utf8Bytes(s)).writeCharSequence(s, UTF_8), b -> b.readCharSequence(b.readInt(), UTF_8).toString());
}
