/*
 * Default VersionOverride: returns null for the unbreakable-tool query rather than a decision.
 * Configuration rights go only to players on the server's operator list, and a null server or
 * player gives false.
 */
package in2bubble.allinone.veinminer.treefelle.compat;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.NameAndId;
import net.minecraft.world.item.ItemStack;

/**
 * 默认版本通用实现。
 */
public final class VersionCompatOverride implements VersionOverride {
    @Override
    public Boolean isUnbreakableTool(ItemStack tool) {
        return null;
    }

    @Override
    public Boolean canPlayerConfigure(MinecraftServer server, ServerPlayer player) {
        if (server == null || player == null) {
            return false;
        }

        return server.getPlayerList().isOp(new NameAndId(player.getGameProfile()));
    }
}
