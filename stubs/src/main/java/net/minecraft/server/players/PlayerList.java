// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;
import java.util.*;
import net.minecraft.server.level.*;

public class PlayerList {
    List<ServerPlayer> players = new ArrayList<>();
    Set<NameAndId> ops = new HashSet<>();
    public List<ServerPlayer> getPlayers() { return players; }
    public boolean isOp(NameAndId p) { return ops.contains(p); }
    public void op(NameAndId p) { ops.add(p); }
    /**
     * Fires JOIN at once, without Minecraft's login steps.
     */
    public void placeNewPlayer(ServerPlayer p) {
        players.add(p);
        net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents.JOIN.listeners.forEach(l -> l.onPlayReady(p.connection, p.connection::send, p.level().getServer()));
    }
}
