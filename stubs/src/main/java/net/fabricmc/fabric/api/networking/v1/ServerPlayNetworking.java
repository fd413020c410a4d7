// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;

public interface ServerPlayNetworking {
    Map<Identifier, PlayPayloadHandler> RECEIVERS = new HashMap<>();

    static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { return RECEIVERS.putIfAbsent(type.id(), handler) == null; }
    static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) { return player.connection.modded && ClientPlayNetworking.RECEIVERS.containsKey(type.id()); }
    static void send(ServerPlayer player, CustomPacketPayload payload) { player.connection.send(payload); }

    static void receive(ServerPlayer player, CustomPacketPayload payload) {
        PlayPayloadHandler h = RECEIVERS.get(payload.type().id());
        if (h != null) h.receive(PayloadTypeRegistry.serverboundPlay().transfer(payload), new Context(player.level().getServer(), player));
    }

    interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    record Context(MinecraftServer server, ServerPlayer player) {}
}
