// Stand-in for Fabric API's PayloadTypeRegistry; transfer(...) is how the stand-in connection carries a payload.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class PayloadTypeRegistry<B extends FriendlyByteBuf> {
    private static final PayloadTypeRegistry<RegistryFriendlyByteBuf> SERVERBOUND = new PayloadTypeRegistry<>();
    private static final PayloadTypeRegistry<RegistryFriendlyByteBuf> CLIENTBOUND = new PayloadTypeRegistry<>();
    private final Map<Identifier, CustomPacketPayload.TypeAndCodec<B, ?>> types = new HashMap<>();

    public static PayloadTypeRegistry<RegistryFriendlyByteBuf> serverboundPlay() {
        return SERVERBOUND;
    }

    public static PayloadTypeRegistry<RegistryFriendlyByteBuf> clientboundPlay() {
        return CLIENTBOUND;
    }

    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> CustomPacketPayload.TypeAndCodec<? super B, T> register(CustomPacketPayload.Type<T> type,
            StreamCodec<? super B, T> codec) {
        if (types.containsKey(type.id())) {
            throw new IllegalArgumentException("Packet type " + type.id() + " is already registered!");
        }
        CustomPacketPayload.TypeAndCodec<B, T> entry = new CustomPacketPayload.TypeAndCodec<>(type, (StreamCodec<B, T>) codec);
        types.put(type.id(), entry);
        return entry;
    }

    // Writes the id and the payload into a fresh buffer, then reads them back as the receiving side does.
    @SuppressWarnings("unchecked")
    public CustomPacketPayload transfer(CustomPacketPayload payload, RegistryAccess registryAccess) {
        B buffer = (B) new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess);
        ByteBufCodecs.STRING_UTF8.encode(buffer, payload.type().id().toString());
        codec(payload.type().id()).encode(buffer, payload);
        CustomPacketPayload received = codec(Identifier.parse(ByteBufCodecs.STRING_UTF8.decode(buffer))).decode(buffer);
        if (buffer.isReadable()) {
            throw new IllegalStateException("Payload " + payload.type().id() + " left " + buffer.readableBytes() + " bytes unread");
        }
        return received;
    }

    @SuppressWarnings("unchecked")
    private StreamCodec<B, CustomPacketPayload> codec(Identifier id) {
        CustomPacketPayload.TypeAndCodec<B, ?> entry = types.get(id);
        if (entry == null) {
            throw new IllegalArgumentException("Payload type " + id + " is not registered for this direction");
        }
        return (StreamCodec<B, CustomPacketPayload>) entry.codec();
    }
}
