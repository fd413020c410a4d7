// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;
import java.util.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;

public interface ClientPlayNetworking {
    Map<CustomPacketPayload.Type<?>, PlayPayloadHandler> RECEIVERS = new HashMap<>();
    static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> h) { return RECEIVERS.putIfAbsent(type, h) == null; }
    static boolean canSend(CustomPacketPayload.Type<?> type) { return Minecraft.getInstance().connection.modded && ServerPlayNetworking.RECEIVERS.containsKey(type); }
    /**
     * Hands the payload straight to the server receiver within this call, where Fabric API sends
     * it over the network connection.
     */
    static void send(CustomPacketPayload p) { ServerPlayNetworking.receive(Minecraft.getInstance().connection.player, p); }
    static void receive(Minecraft client, CustomPacketPayload p) {
        var h = RECEIVERS.get(p.type());
        if (h != null) h.receive(PayloadTypeRegistry.clientboundPlay().transfer(p), () -> client);
    }
    interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }
    interface Context { Minecraft client(); }
}
