package in2bubble.allinone.veinminer.treefelle.compat;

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
    public Boolean canPlayerConfigure(net.minecraft.server.MinecraftServer server,
                                      net.minecraft.server.level.ServerPlayer player) {
        if (server == null || player == null) {
            return false;
        }

        // Configuration rights here mean operator status in the player list. A null server or
        // player is denied.
        return server.getPlayerList().isOp(new net.minecraft.server.players.NameAndId(player.getGameProfile()));
    }
}
