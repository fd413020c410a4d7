// Stand-in for Minecraft's client: one instance per stand-in client; the last made or made current is getInstance().
package net.minecraft.client;

import java.nio.charset.StandardCharsets;
import java.util.*;
import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    public Screen screen;
    private ClientPacketListener connection;

    public Minecraft() { instance = this; }

    public static Minecraft getInstance() { return instance; }

    public void makeCurrent() { instance = this; }

    public ClientPacketListener getConnection() { return connection; }

    public void execute(Runnable task) { task.run(); }

    public void setScreenAndShow(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 427, 240);
        }
    }

    // Joins as the named player. A modded server and this client tell each other the channels they have receivers
    // for; with a vanilla server neither side learns any.
    public ServerPlayer connect(MinecraftServer server, String name, boolean moddedServer) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer player = new ServerPlayer(server.overworld(), new GameProfile(id, name));
        ServerGamePacketListenerImpl handler = new ServerGamePacketListenerImpl(player,
                moddedServer ? Set.copyOf(ClientPlayNetworking.RECEIVERS.keySet()) : Set.of());
        connection = new ClientPacketListener(this, handler, moddedServer ? Set.copyOf(ServerPlayNetworking.RECEIVERS.keySet()) : Set.of());
        handler.client = connection;
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    // Draws the open screen with the mouse at (mouseX, mouseY) and returns what was drawn.
    public List<String> draw(int mouseX, int mouseY) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractRenderState(graphics, mouseX, mouseY, 0.0F);
        return graphics.lines;
    }
}
