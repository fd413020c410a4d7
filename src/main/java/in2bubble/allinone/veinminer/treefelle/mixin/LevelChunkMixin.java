/*
 * Clears a position's player-placed marker whenever a chunk block change replaces a log with
 * something that is not a log, covering removals that do not go through a player break event.
 */
package in2bubble.allinone.veinminer.treefelle.mixin;

import in2bubble.allinone.veinminer.treefelle.logic.ChainBreakerLogic;
import in2bubble.allinone.veinminer.treefelle.logic.PlayerPlacedLogTracker;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LevelChunk.class)
public abstract class LevelChunkMixin {
    @Inject(method = "setBlockState", at = @At("RETURN"))
    private void clearPlacedLogMarker(BlockPos pos, BlockState newState, int flags, CallbackInfoReturnable<BlockState> cir) {
        // The returned value is the previous block state; a null return skips the work.
        BlockState oldState = cir.getReturnValue();
        // A log replaced by another log state keeps its marker, while a log replaced by air is
        // unmarked.
        if (oldState == null || !ChainBreakerLogic.isLog(oldState) || ChainBreakerLogic.isLog(newState)) {
            return;
        }

        Level world = ((LevelChunk) (Object) this).getLevel();
        if (!world.isClientSide()) {
            PlayerPlacedLogTracker.unmark(world, pos);
        }
    }
}
