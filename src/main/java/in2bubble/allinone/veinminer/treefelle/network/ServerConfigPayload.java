/*
 * Server-to-client packet. The codec writes the fields in declaration order, two booleans then a
 * UTF-8 string, and reads them back into the constructor in the same order.
 */
package in2bubble.allinone.veinminer.treefelle.network;

import in2bubble.allinone.veinminer.treefelle.AllInOneVeinMinerTreeFelle;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Server to client: whether the server controls the settings, whether this player may edit them, and the settings. */
public record ServerConfigPayload(boolean serverControlled, boolean operator, String data) implements CustomPacketPayload {
    public static final Type<ServerConfigPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath(AllInOneVeinMinerTreeFelle.MOD_ID, "server_config"));
    /**
     * STRING_UTF8 caps data at the library's default length of 32767 characters, which bounds how
     * large the sent settings can be.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ServerConfigPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, ServerConfigPayload::serverControlled,
            ByteBufCodecs.BOOL, ServerConfigPayload::operator,
            ByteBufCodecs.STRING_UTF8, ServerConfigPayload::data,
            ServerConfigPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
