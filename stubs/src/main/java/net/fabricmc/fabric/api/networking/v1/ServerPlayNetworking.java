// Stand-in for Fabric API's ServerPlayNetworking: global receivers; receive(...) is the stand-in connection's delivery.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public final class ServerPlayNetworking {
    public static final Map<Identifier, PlayPayloadHandler<CustomPacketPayload>> RECEIVERS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), (PlayPayloadHandler<CustomPacketPayload>) handler) == null;
    }

    public static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) { return player.connection.clientChannels.contains(type.id()); }

    public static void send(ServerPlayer player, CustomPacketPayload payload) { player.connection.send(payload); }

    public static void receive(ServerGamePacketListenerImpl handler, CustomPacketPayload payload) {
        PlayPayloadHandler<CustomPacketPayload> receiver = RECEIVERS.get(payload.type().id());
        if (receiver != null) {
            receiver.receive(payload, new HostContext(handler.player.level().getServer(), handler.player, handler::send));
        }
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public interface Context {
        MinecraftServer server();

        ServerPlayer player();

        PacketSender responseSender();
    }

    private record HostContext(MinecraftServer server, ServerPlayer player, PacketSender responseSender) implements Context {}
}
