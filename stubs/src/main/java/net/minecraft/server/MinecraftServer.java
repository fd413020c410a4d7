// Stand-in for Minecraft's MinecraftServer, dedicated or integrated: tasks wait for the next tickServer().
package net.minecraft.server;

import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.*;

public class MinecraftServer {
    private final boolean dedicated;
    private final String owner;
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList(this);
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    // owner: the singleplayer owner's name, null for none.
    public MinecraftServer(boolean dedicated, String owner) {
        this.dedicated = dedicated;
        this.owner = owner;
    }

    public boolean isDedicatedServer() { return dedicated; }

    public boolean isSingleplayerOwner(NameAndId profile) { return profile.name().equals(owner); }

    public PlayerList getPlayerList() { return playerList; }

    public ServerLevel overworld() { return overworld; }

    public void execute(Runnable task) { tasks.add(task); }

    public void tickServer() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
