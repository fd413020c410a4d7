// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;

public interface ClientPlayNetworking {
    Map<Identifier, PlayPayloadHandler> RECEIVERS = new HashMap<>();

    static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { return RECEIVERS.putIfAbsent(type.id(), handler) == null; }
    static boolean canSend(CustomPacketPayload.Type<?> type) { return Minecraft.getInstance().connection.modded && ServerPlayNetworking.RECEIVERS.containsKey(type.id()); }
    static void send(CustomPacketPayload payload) { ServerPlayNetworking.receive(Minecraft.getInstance().connection.player, payload); }

    static void receive(Minecraft client, CustomPacketPayload payload) {
        PlayPayloadHandler h = RECEIVERS.get(payload.type().id());
        if (h != null) h.receive(PayloadTypeRegistry.clientboundPlay().transfer(payload), () -> client);
    }

    interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    interface Context {
        Minecraft client();
    }
}
