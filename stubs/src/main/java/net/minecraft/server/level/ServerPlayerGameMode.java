// Stand-in for Minecraft's ServerPlayerGameMode.
package net.minecraft.server.level;
import net.minecraft.stats.*;
import net.minecraft.world.level.*;

public class ServerPlayerGameMode {
    protected ServerPlayer player;
    GameType mode = GameType.SURVIVAL;
    ServerPlayerGameMode(ServerPlayer p) { player = p; }
    public GameType getGameModeForPlayer() { return mode; }
    public boolean changeGameModeForPlayer(GameType type) { boolean changed = type != mode; mode = type; return changed; }
    public boolean destroyBlock(net.minecraft.core.BlockPos pos) {
        // Adventure mode always refuses here; Minecraft checks the held item's can-break rule.
        if (mode == GameType.ADVENTURE) return false;
        var level = player.level();
        var state = level.getBlockState(pos);
        var removed = state.getBlock().playerWillDestroy(level, pos, state, player);
        boolean changed = level.removeBlock(pos, false);
        if (!player.isCreative()) {
            var tool = player.getMainHandItem();
            var copy = tool.copy();
            if (tool.has(net.minecraft.core.component.DataComponents.TOOL)) {
                tool.hurtAndBreak(1, player, net.minecraft.world.entity.EquipmentSlot.MAINHAND);
                player.awardStat(Stats.ITEM_USED.get(copy.getItem()));
            }
            // Drops come whatever the tool; Minecraft drops only with a suitable tool.
            if (changed) {
                player.awardStat(Stats.BLOCK_MINED.get(state.getBlock()));
                net.minecraft.world.level.block.Block.dropResources(removed, level, pos, null, player, copy);
            }
        }
        if (changed) net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents.AFTER.listeners.forEach(l -> l.afterBlockBreak(level, player, pos, state, null));
        return true;
    }
}
