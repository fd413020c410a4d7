// Stand-in for Minecraft's ServerGamePacketListenerImpl.
package net.minecraft.server.network;
import net.minecraft.client.*;
import net.minecraft.server.level.*;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    Minecraft client;
    public final boolean modded;
    public ServerGamePacketListenerImpl(ServerPlayer p, Minecraft c, boolean modded) { player = p; client = c; this.modded = modded; p.connection = this; }
    /**
     * Delivered straight to the client at once; no network is involved.
     */
    public void send(net.minecraft.network.protocol.common.custom.CustomPacketPayload payload) { net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.receive(client, payload); }
}
