// Stand-in for Minecraft's client; getInstance() is the last one made.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.server.network.*;

public class Minecraft {
    static Minecraft instance;
    public final Font font = new Font();
    public Screen screen;
    public ServerGamePacketListenerImpl connection;

    public Minecraft() { instance = this; }
    public static Minecraft getInstance() { return instance; }
    public void execute(Runnable task) { task.run(); }
    public void setScreenAndShow(Screen screen) { this.screen = screen; if (screen != null) screen.init(this, 427, 240); }

    public ServerPlayer connect(MinecraftServer server, String name, boolean moddedServer) {
        ServerPlayer player = new ServerPlayer(server.overworld(), new com.mojang.authlib.GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        connection = new ServerGamePacketListenerImpl(player, this, moddedServer);
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    public List<String> draw(int mouseX, int mouseY) { GuiGraphicsExtractor g = new GuiGraphicsExtractor(); screen.extractRenderState(g, mouseX, mouseY, 0); return g.lines; }
}
