// Stand-in for Minecraft's ServerPlayerGameMode: the game mode and a player's block break.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayerGameMode {
    protected ServerLevel level;
    protected ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
        this.level = player.level();
    }

    public GameType getGameModeForPlayer() { return gameModeForPlayer; }

    public boolean changeGameModeForPlayer(GameType gameType) {
        boolean changed = gameType != gameModeForPlayer;
        gameModeForPlayer = gameType;
        return changed;
    }

    public boolean destroyBlock(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, player, pos, state, blockEntity)
                || gameModeForPlayer == GameType.ADVENTURE || gameModeForPlayer == GameType.SPECTATOR) {
            return false;
        }
        Block block = state.getBlock();
        BlockState removed = block.playerWillDestroy(level, pos, state, player);
        boolean changed = level.removeBlock(pos, false);
        if (gameModeForPlayer != GameType.CREATIVE) {
            ItemStack tool = player.getMainHandItem();
            ItemStack toolCopy = tool.copy();
            if (tool.has(DataComponents.TOOL)) {
                tool.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
                player.awardStat(Stats.ITEM_USED.get(toolCopy.getItem()));
            }
            if (changed) {
                player.awardStat(Stats.BLOCK_MINED.get(block));
                player.causeFoodExhaustion(0.005F);
                Block.dropResources(removed, level, pos, blockEntity, player, toolCopy);
            }
        }
        if (changed) {
            PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, player, pos, state, blockEntity);
        }
        return true;
    }
}
