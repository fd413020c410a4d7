// Stand-in for Minecraft's ServerGamePacketListenerImpl: the server end of one client's connection.
package net.minecraft.server.network;

import java.util.Set;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    public final Set<Identifier> clientChannels;
    public ClientPacketListener client;

    public ServerGamePacketListenerImpl(ServerPlayer player, Set<Identifier> clientChannels) {
        this.player = player;
        this.clientChannels = clientChannels;
        player.connection = this;
    }

    public void send(CustomPacketPayload payload) { client.handle(PayloadTypeRegistry.clientboundPlay().transfer(payload)); }

    public void handle(CustomPacketPayload payload) { ServerPlayNetworking.receive(this, payload); }
}
