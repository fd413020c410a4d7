// Stand-in for Minecraft's ServerGamePacketListenerImpl: the server end of one client's connection.
package net.minecraft.server.network;

import java.util.Set;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    // The channels the client announced it can receive.
    public final Set<Identifier> clientChannels;
    public ClientPacketListener client;

    public ServerGamePacketListenerImpl(ServerPlayer player, Set<Identifier> clientChannels) {
        this.player = player;
        this.clientChannels = clientChannels;
        player.connection = this;
    }

    public void send(CustomPacketPayload payload) {
        client.handle(PayloadTypeRegistry.clientboundPlay().transfer(payload, player.level().registryAccess()));
    }

    @SuppressWarnings("unchecked")
    public void handle(CustomPacketPayload payload) {
        ServerPlayNetworking.PlayPayloadHandler<CustomPacketPayload> handler =
                (ServerPlayNetworking.PlayPayloadHandler<CustomPacketPayload>) ServerPlayNetworking.RECEIVERS.get(payload.type().id());
        if (handler != null) {
            handler.receive(payload, new Context(player.level().getServer(), player, this::send));
        }
    }

    private record Context(MinecraftServer server, ServerPlayer player, PacketSender responseSender) implements ServerPlayNetworking.Context {
    }
}
