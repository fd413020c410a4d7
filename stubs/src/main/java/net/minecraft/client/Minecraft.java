// Stand-in for Minecraft's client; getInstance() is the last one made.
package net.minecraft.client;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.server.level.*;
import net.minecraft.server.network.*;

public class Minecraft {
    static Minecraft instance;
    public final Font font = new Font();
    public Screen screen;
    public ServerGamePacketListenerImpl connection;
    public Minecraft() { instance = this; }
    public static Minecraft getInstance() { return instance; }
    /**
     * Runs the task at once on the calling thread, where Minecraft hands tasks from other threads
     * to its main thread.
     */
    public void execute(Runnable r) { r.run(); }
    public void setScreenAndShow(Screen s) { screen = s; if (s != null) s.init(this, 427, 240); }
    public ServerPlayer connect(net.minecraft.server.MinecraftServer server, String name, boolean modded) {
        var p = new ServerPlayer(server.overworld(), new com.mojang.authlib.GameProfile(UUID.randomUUID(), name));
        connection = new ServerGamePacketListenerImpl(p, this, modded);
        server.getPlayerList().placeNewPlayer(p);
        return p;
    }
    public List<String> draw(int mx, int my) { var g = new GuiGraphicsExtractor(); screen.extractRenderState(g, mx, my, 0); return g.lines; }
}
