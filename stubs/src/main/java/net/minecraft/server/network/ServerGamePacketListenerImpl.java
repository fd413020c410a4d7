// Stand-in for Minecraft's ServerGamePacketListenerImpl.
package net.minecraft.server.network;

import net.minecraft.client.*;
import net.minecraft.server.level.*;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    Minecraft client;
    // Only modded ends learn each other's channels.
    public final boolean modded;

    public ServerGamePacketListenerImpl(ServerPlayer player, Minecraft client, boolean modded) { this.player = player; this.client = client; this.modded = modded; player.connection = this; }
    public void send(net.minecraft.network.protocol.common.custom.CustomPacketPayload payload) { net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.receive(client, payload); }
}
