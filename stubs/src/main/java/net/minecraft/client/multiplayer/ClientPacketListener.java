// Stand-in for Minecraft's ClientPacketListener: the client end of a connection.
package net.minecraft.client.multiplayer;

import java.util.Set;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class ClientPacketListener {
    public final Set<Identifier> serverChannels;
    private final Minecraft minecraft;
    private final ServerGamePacketListenerImpl server;

    public ClientPacketListener(Minecraft minecraft, ServerGamePacketListenerImpl server, Set<Identifier> serverChannels) {
        this.minecraft = minecraft;
        this.server = server;
        this.serverChannels = serverChannels;
    }

    public void send(CustomPacketPayload payload) { server.handle(PayloadTypeRegistry.serverboundPlay().transfer(payload)); }

    public void handle(CustomPacketPayload payload) {
        ClientPlayNetworking.PlayPayloadHandler<CustomPacketPayload> receiver = ClientPlayNetworking.RECEIVERS.get(payload.type().id());
        if (receiver != null) {
            receiver.receive(payload, () -> minecraft);
        }
    }
}
