/*
 * Carries one UTF-8 string of settings JSON from the client. The sync tests show the server
 * applying and clamping it for an operator, and answering a non-operator with the server's own
 * settings instead.
 */
package in2bubble.allinone.veinminer.treefelle.network;

import in2bubble.allinone.veinminer.treefelle.AllInOneVeinMinerTreeFelle;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Client to server: every setting, as ModConfig.serializeAllSettings writes them. */
public record SyncCustomBlocksPayload(String data) implements CustomPacketPayload {
    public static final Type<SyncCustomBlocksPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath(AllInOneVeinMinerTreeFelle.MOD_ID, "sync_custom_blocks"));
    /**
     * Single-field codec: the string is the whole packet, bounded like any STRING_UTF8 value by
     * the library's default maximum length.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncCustomBlocksPayload> STREAM_CODEC =
            StreamCodec.composite(ByteBufCodecs.STRING_UTF8, SyncCustomBlocksPayload::data, SyncCustomBlocksPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
