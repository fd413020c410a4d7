// Stand-in for Fabric API's ServerPlayConnectionEvents.
package net.fabricmc.fabric.api.networking.v1;
import net.fabricmc.fabric.api.event.*;

public interface ServerPlayConnectionEvents {
    Event<Join> JOIN = new Event<>();
    interface Join { void onPlayReady(net.minecraft.server.network.ServerGamePacketListenerImpl handler, PacketSender sender, net.minecraft.server.MinecraftServer server); }
}
