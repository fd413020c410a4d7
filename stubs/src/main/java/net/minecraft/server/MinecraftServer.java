// Stand-in for Minecraft's MinecraftServer: tasks wait for the next tickServer().
package net.minecraft.server;

import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;

public class MinecraftServer {
    boolean dedicated;
    String owner;
    ServerLevel overworld = new ServerLevel(this);
    PlayerList playerList = new PlayerList();
    Queue<Runnable> tasks = new ArrayDeque<>();

    // owner: null on a dedicated server.
    public MinecraftServer(boolean dedicated, String owner) { this.dedicated = dedicated; this.owner = owner; }
    public boolean isDedicatedServer() { return dedicated; }
    public boolean isSingleplayerOwner(NameAndId profile) { return profile.name().equals(owner); }
    public PlayerList getPlayerList() { return playerList; }
    public ServerLevel overworld() { return overworld; }
    public void execute(Runnable task) { tasks.add(task); }
    public void tickServer() { while (!tasks.isEmpty()) tasks.poll().run(); ServerTickEvents.END_SERVER_TICK.listeners.forEach(l -> l.onEndTick(this)); }
}
