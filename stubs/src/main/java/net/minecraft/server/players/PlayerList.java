// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.server.level.*;

public class PlayerList {
    List<ServerPlayer> players = new ArrayList<>();
    Set<UUID> ops = new HashSet<>();

    public List<ServerPlayer> getPlayers() { return players; }
    public boolean isOp(NameAndId profile) { return ops.contains(profile.id()); }
    public void op(NameAndId profile) { ops.add(profile.id()); }

    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        ServerPlayConnectionEvents.JOIN.listeners.forEach(l -> l.onPlayReady(player.connection, player.connection::send, player.level().getServer()));
    }
}
