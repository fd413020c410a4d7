// Stand-in for Minecraft's MinecraftServer: tasks wait for the next tickServer().
package net.minecraft.server;
import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;

public class MinecraftServer {
    String owner;
    ServerLevel overworld = new ServerLevel(this);
    PlayerList playerList = new PlayerList();
    Queue<Runnable> tasks = new ArrayDeque<>();
    public MinecraftServer(boolean dedicated, String name) { owner = dedicated ? null : name; }
    /**
     * Dedicated means no owner name here; in Minecraft the subclass decides.
     */
    public boolean isDedicatedServer() { return owner == null; }
    public boolean isSingleplayerOwner(NameAndId p) { return p.name().equals(owner); }
    public PlayerList getPlayerList() { return playerList; }
    public ServerLevel overworld() { return overworld; }
    public void execute(Runnable r) { tasks.add(r); }
    public void tickServer() { while (!tasks.isEmpty()) tasks.poll().run(); net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents.END_SERVER_TICK.listeners.forEach(l -> l.onEndTick(this)); }
}
