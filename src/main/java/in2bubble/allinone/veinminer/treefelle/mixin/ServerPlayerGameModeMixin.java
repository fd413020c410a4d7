package in2bubble.allinone.veinminer.treefelle.mixin;

import in2bubble.allinone.veinminer.treefelle.config.ModConfig;
import in2bubble.allinone.veinminer.treefelle.logic.ChainBreakerLogic;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin to intercept block breaking and prevent chain-breaking from causing tool breakage.
 *
 * When a tool has low durability and a player breaks a block that would trigger chain-breaking,
 * this mixin cancels the break to prevent the tool from breaking.
 *
 * If the chain would consume more durability than the tool has remaining, we block the break entirely.
 */
@Mixin(ServerPlayerGameMode.class)
public class ServerPlayerGameModeMixin {

    @Shadow protected ServerPlayer player;
    
    /**
     * Inject at the start of destroyBlock to check for potential tool breakage.
     * If the tool would break from chain-breaking, cancel the destroy.
     */
    @Inject(method = "destroyBlock", at = @At("HEAD"), cancellable = true)
    private void onDestroyBlock(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        // If we're already in chain-breaking mode, let it through
        if (ChainBreakerLogic.inChainBreaking) return;
        
        // Check if chain-breaking would be triggered for this block
        if (!isActivationRequested()) return;
        // Other game modes return early and are never blocked.
        if (player.gameMode.getGameModeForPlayer() != GameType.SURVIVAL) return;
        
        ItemStack tool = player.getMainHandItem();
        
        // Check if tool protection is enabled
        if (!ModConfig.toolProtectionEnabled) return;
        
        // Exempt unbreakable and no-durability tools
        if (ChainBreakerLogic.isUnbreakableTool(tool)) return;
        if (!tool.isDamageableItem()) return;
        
        Level world = player.level();
        BlockState state = world.getBlockState(pos);
        
        // Check if this block would trigger chain-breaking for the current tool
        int durabilityCost = modDurabilityCost(tool, state);
        // A cost of 0 means no chain would start, so a normal break is never blocked.
        if (durabilityCost == 0) return; // Not a chain-breaking block

        // Example: max 250, damage 240 gives 10 remaining. With a cost of 1 and a reserve of 5, 10
        // <= 6 is false, so the break goes ahead.
        int durabilityRemaining = tool.getMaxDamage() - tool.getDamageValue();

        // If the chain would use up the tool or leave only the reserve, block the break
        if (durabilityRemaining <= durabilityCost + ModConfig.toolDurabilityReserve) {
            // Cancel the block break
            player.sendSystemMessage(Component.literal("Tool durability too low - chain break blocked!"));
            if (ModConfig.lowDurabilityWarningSound) {
                // A null source player plays the sound to everyone nearby, including this player.
                player.level().playSound(null, player.blockPosition(), SoundEvents.ITEM_BREAK.value(), SoundSource.PLAYERS, 0.8f, 0.75f);
            }
            // Returning false reports the break as failed, so the block and tool stay as they
            // were.
            cir.setReturnValue(false);
            cir.cancel();
        }
    }

    private boolean isActivationRequested() {
        return ModConfig.activationTriggerMode == ModConfig.ActivationMode.ALWAYS_ACTIVE || player.isCrouching();
    }

    /**
     * Determines the durability cost this block would incur through chain-breaking.
     * Returns 0 if no chain-breaking would occur.
     */
    private int modDurabilityCost(ItemStack tool, BlockState state) {
        // A matching custom entry decides alone: with the wrong tool the cost is 0 and the
        // built-in categories are not checked.
        ModConfig.CustomEntry customEntry = ChainBreakerLogic.findMatchingEntry(state);
        if (customEntry != null) {
            return ChainBreakerLogic.customToolMatchesEntry(tool, player, customEntry)
                    ? ModConfig.getCustomBlockDurabilityMultiplier(player.level())
                    : 0;
        }

        // Check tree chopping
        if (ModConfig.isTreeEnabled && tool.is(ItemTags.AXES) && ChainBreakerLogic.isLog(state)) {
            // The built-in categories count a flat 1, not the number of blocks in the chain.
            return 1;
        }
        
        // Check ore vein mining
        if (ModConfig.isOreEnabled && tool.is(ItemTags.PICKAXES) && ChainBreakerLogic.isOre(state)) {
            return 1;
        }
        
        // Check shovel vein mining
        if (ModConfig.isShovelEnabled && tool.is(ItemTags.SHOVELS) && ChainBreakerLogic.isShovelMineable(state)) {
            return 1;
        }
        
        return 0;
    }
}
