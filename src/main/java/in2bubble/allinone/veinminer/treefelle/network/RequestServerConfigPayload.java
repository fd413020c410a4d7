/*
 * Carries no data. StreamCodec.unit writes nothing and always decodes to the same instance, so
 * only the payload type on the wire tells the server what is being asked for.
 */
package in2bubble.allinone.veinminer.treefelle.network;

import in2bubble.allinone.veinminer.treefelle.AllInOneVeinMinerTreeFelle;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Client to server: asks for a ServerConfigPayload. */
public record RequestServerConfigPayload() implements CustomPacketPayload {
    /**
     * Identifier in the mod's namespace. The payload can only travel once both sides have
     * registered this type.
     */
    public static final Type<RequestServerConfigPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath(AllInOneVeinMinerTreeFelle.MOD_ID, "request_server_config"));
    public static final StreamCodec<RegistryFriendlyByteBuf, RequestServerConfigPayload> STREAM_CODEC =
            StreamCodec.unit(new RequestServerConfigPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
