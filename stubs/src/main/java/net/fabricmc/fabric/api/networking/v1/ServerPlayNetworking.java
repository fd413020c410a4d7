// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;
import java.util.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;

public interface ServerPlayNetworking {
    Map<CustomPacketPayload.Type<?>, PlayPayloadHandler> RECEIVERS = new HashMap<>();
    static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> h) { return RECEIVERS.putIfAbsent(type, h) == null; }
    static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) { return player.connection.modded && net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.RECEIVERS.containsKey(type); }
    static void send(ServerPlayer player, CustomPacketPayload p) { player.connection.send(p); }
    static void receive(ServerPlayer player, CustomPacketPayload p) {
        var h = RECEIVERS.get(p.type());
        if (h != null) h.receive(PayloadTypeRegistry.serverboundPlay().transfer(p), new Context(player.level().getServer(), player));
    }
    interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }
    /**
     * Has no responseSender(), unlike Fabric API's Context, which also offers one.
     */
    record Context(net.minecraft.server.MinecraftServer server, ServerPlayer player) {}
}
