// Stand-in for Minecraft's ServerPlayerGameMode.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class ServerPlayerGameMode {
    protected ServerPlayer player;
    GameType gameModeForPlayer = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }
    public GameType getGameModeForPlayer() { return gameModeForPlayer; }
    public boolean changeGameModeForPlayer(GameType gameType) { boolean changed = gameType != gameModeForPlayer; gameModeForPlayer = gameType; return changed; }

    public boolean destroyBlock(BlockPos pos) {
        if (gameModeForPlayer == GameType.ADVENTURE) return false;
        ServerLevel level = player.level();
        BlockState state = level.getBlockState(pos), removed = state.getBlock().playerWillDestroy(level, pos, state, player);
        boolean changed = level.removeBlock(pos, false);
        if (!player.isCreative()) {
            ItemStack tool = player.getMainHandItem(), copy = tool.copy();
            if (tool.has(DataComponents.TOOL)) {
                tool.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
                player.awardStat(Stats.ITEM_USED.get(copy.getItem()));
            }
            if (changed) player.awardStat(Stats.BLOCK_MINED.get(state.getBlock()));
            if (changed) Block.dropResources(removed, level, pos, null, player, copy);
        }
        if (changed) PlayerBlockBreakEvents.AFTER.listeners.forEach(l -> l.afterBlockBreak(level, player, pos, state, null));
        return true;
    }
}
