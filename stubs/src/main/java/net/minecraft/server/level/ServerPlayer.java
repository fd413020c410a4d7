// Stand-in for Minecraft's ServerPlayer: system messages are kept in a public list.
package net.minecraft.server.level;

import java.util.*;
import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode;
    public final List<Component> messages = new ArrayList<>();
    public ServerGamePacketListenerImpl connection;

    public ServerPlayer(ServerLevel level, GameProfile profile) {
        super(level, profile);
        gameMode = new ServerPlayerGameMode(this);
    }

    public ServerLevel level() { return (ServerLevel) super.level(); }

    public boolean isCreative() { return gameMode.getGameModeForPlayer() == GameType.CREATIVE; }

    public void sendSystemMessage(Component message) { messages.add(message); }
}
