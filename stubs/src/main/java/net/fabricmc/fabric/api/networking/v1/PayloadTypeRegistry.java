// Stand-in for Fabric API's PayloadTypeRegistry.
package net.fabricmc.fabric.api.networking.v1;
import io.netty.buffer.*;
import java.util.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;

public class PayloadTypeRegistry<B extends ByteBuf> {
    static final PayloadTypeRegistry<RegistryFriendlyByteBuf> SERVERBOUND = new PayloadTypeRegistry<>(), CLIENTBOUND = new PayloadTypeRegistry<>();
    Map<CustomPacketPayload.Type<?>, StreamCodec> codecs = new HashMap<>();
    public static PayloadTypeRegistry<RegistryFriendlyByteBuf> serverboundPlay() { return SERVERBOUND; }
    public static PayloadTypeRegistry<RegistryFriendlyByteBuf> clientboundPlay() { return CLIENTBOUND; }
    /**
     * A second register for the same type replaces the codec here, where Fabric API throws on a
     * duplicate.
     */
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super B, T> codec) { codecs.put(type, codec); }
    public CustomPacketPayload transfer(CustomPacketPayload p) {
        var codec = codecs.get(p.type());
        var buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        codec.encode(buf, p);
        return (CustomPacketPayload) codec.decode(buf);
    }
}
