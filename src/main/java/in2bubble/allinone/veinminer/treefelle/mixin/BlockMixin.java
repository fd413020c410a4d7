/*
 * Injects into Block to support chains in two ways. When a player places a log, its position is
 * recorded in PlayerPlacedLogTracker so that chains later skip it. While ChainBreakScheduler
 * reports a focus position, item and experience drops are spawned there instead of at the broken
 * block, and the normal drop is cancelled.
 */
package in2bubble.allinone.veinminer.treefelle.mixin;

import in2bubble.allinone.veinminer.treefelle.logic.ChainBreakScheduler;
import in2bubble.allinone.veinminer.treefelle.logic.ChainBreakerLogic;
import in2bubble.allinone.veinminer.treefelle.logic.PlayerPlacedLogTracker;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Marks logs that players place; lands a chain's drops where the scheduler says. */
@Mixin(Block.class)
public abstract class BlockMixin {
    @Inject(method = "setPlacedBy", at = @At("HEAD"))
    private void markPlayerPlacedLog(Level world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack, CallbackInfo ci) {
        // Placements by non-player entities leave the log unmarked, so such logs can still be
        // chained.
        if (placer instanceof Player && ChainBreakerLogic.isLog(state)) {
            PlayerPlacedLogTracker.mark(world, pos);
        }
    }

    @Inject(method = "popResource(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/item/ItemStack;)V",
            at = @At("HEAD"), cancellable = true)
    private static void focusItemDrop(Level world, BlockPos pos, ItemStack stack, CallbackInfo ci) {
        Vec3 focus = ChainBreakScheduler.currentFocusedExperiencePosition();
        // Empty stacks and client-side calls fall through to the original method unchanged.
        if (focus != null && !world.isClientSide() && !stack.isEmpty()) {
            world.addFreshEntity(new ItemEntity(world, focus.x, focus.y, focus.z, stack));
            // Cancelling at HEAD skips the normal spawn, so each stack appears once, at the focus.
            ci.cancel();
        }
    }

    @Inject(method = "popExperience", at = @At("HEAD"), cancellable = true)
    private void focusExperienceDrop(ServerLevel world, BlockPos pos, int amount, CallbackInfo ci) {
        Vec3 focus = ChainBreakScheduler.currentFocusedExperiencePosition();
        if (focus != null) {
            // The whole amount is awarded at the focus. Cancelling keeps the original method from
            // also spawning orbs at pos.
            ExperienceOrb.award(world, focus, amount);
            ci.cancel();
        }
    }
}
