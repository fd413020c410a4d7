// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.network.chat.*;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    public final List<Component> messages = new ArrayList<>();
    public net.minecraft.server.network.ServerGamePacketListenerImpl connection;
    public ServerPlayer(ServerLevel level, com.mojang.authlib.GameProfile profile) { super(level, profile); }
    public ServerLevel level() { return (ServerLevel) level; }
    public boolean isCreative() { return gameMode.getGameModeForPlayer() == net.minecraft.world.level.GameType.CREATIVE; }
    /**
     * Messages are only stored in this list, never sent anywhere.
     */
    public void sendSystemMessage(Component message) { messages.add(message); }
}
