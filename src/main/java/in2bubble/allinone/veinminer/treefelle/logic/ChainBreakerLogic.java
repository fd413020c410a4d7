package in2bubble.allinone.veinminer.treefelle.logic;

import in2bubble.allinone.veinminer.treefelle.compat.VersionCompat;
import in2bubble.allinone.veinminer.treefelle.config.ModConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Decides which blocks a player's break chains to and hands them to ChainBreakScheduler.
 */
public final class ChainBreakerLogic {
    /** Ores under the shared convention tag, so modded ores count too. */
    private static final TagKey<Block> ORES = TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("c", "ores"));

    /** Set while the scheduler breaks a chain's block, so those breaks start no chain. */
    public static boolean inChainBreaking = false;

    private ChainBreakerLogic() {
    }

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            if (!world.isClientSide() && !inChainBreaking && player instanceof ServerPlayer serverPlayer) {
                onBlockBroken(world, serverPlayer, pos, state);
            }
        });
    }

    public static boolean isLog(BlockState state) {
        return state.is(BlockTags.LOGS);
    }

    public static boolean isTreeFoliage(BlockState state) {
        return state.is(BlockTags.LEAVES);
    }

    public static boolean isOre(BlockState state) {
        return state.is(ORES);
    }

    public static boolean isShovelMineable(BlockState state) {
        return state.is(BlockTags.MINEABLE_WITH_SHOVEL);
    }

    public static boolean isUnbreakableTool(ItemStack tool) {
        return VersionCompat.isUnbreakableTool(tool);
    }

    /** The first custom entry that lists the block, or null. */
    public static ModConfig.CustomEntry findMatchingEntry(BlockState state) {
        String id = BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString();
        for (ModConfig.CustomEntry entry : ModConfig.customEntries) {
            if (entry.blocks.contains(id)) {
                return entry;
            }
        }
        return null;
    }

    public static boolean customToolMatchesEntry(ItemStack tool, Player player, ModConfig.CustomEntry entry) {
        return entry.tools.isEmpty() || entry.tools.contains(BuiltInRegistries.ITEM.getKey(tool.getItem()).toString());
    }

    private static void onBlockBroken(Level world, ServerPlayer player, BlockPos origin, BlockState state) {
        if (ModConfig.activationTriggerMode != ModConfig.ActivationMode.ALWAYS_ACTIVE && !player.isCrouching()) {
            return;
        }
        ItemStack tool = player.getMainHandItem();
        Block block = state.getBlock();
        int cost = 1;
        List<BlockPos> found;
        ChainBreakScheduler.AnimationStyle style;
        // A matching custom entry decides alone, as in ServerPlayerGameModeMixin.
        ModConfig.CustomEntry entry = findMatchingEntry(state);
        if (entry != null) {
            if (!customToolMatchesEntry(tool, player, entry)) {
                return;
            }
            found = collect(world, origin, ModConfig.customEntryLimit, s -> findMatchingEntry(s) == entry, s -> false);
            style = customStyle(tool);
            cost = ModConfig.getCustomBlockDurabilityMultiplier(world);
        } else if (ModConfig.isTreeEnabled && tool.is(ItemTags.AXES) && isLog(state)) {
            found = collect(world, origin, ModConfig.maxChainBlocks, ChainBreakerLogic::isLog, ChainBreakerLogic::isTreeFoliage);
            style = ChainBreakScheduler.AnimationStyle.TREE;
        } else if (ModConfig.isOreEnabled && tool.is(ItemTags.PICKAXES) && isOre(state)) {
            found = collect(world, origin, ModConfig.maxChainBlocks, s -> s.is(block), s -> false);
            style = ChainBreakScheduler.AnimationStyle.ORE;
        } else if (ModConfig.isShovelEnabled && tool.is(ItemTags.SHOVELS) && isShovelMineable(state)) {
            found = collect(world, origin, ModConfig.maxChainBlocks, s -> s.is(block), s -> false);
            style = ChainBreakScheduler.AnimationStyle.SHOVEL;
        } else {
            return;
        }

        List<ChainBreakScheduler.Step> steps = new ArrayList<>();
        for (BlockPos pos : found) {
            BlockState foundState = world.getBlockState(pos);
            // A felled tree's foliage costs the tool nothing.
            boolean damageTool = style != ChainBreakScheduler.AnimationStyle.TREE || isLog(foundState);
            steps.add(new ChainBreakScheduler.Step(pos, damageTool, cost, foundState.getBlock()));
        }
        ChainBreakScheduler.submit(world, player, tool, steps, style);
    }

    private static ChainBreakScheduler.AnimationStyle customStyle(ItemStack tool) {
        if (tool.is(ItemTags.AXES)) return ChainBreakScheduler.AnimationStyle.CUSTOM_TREE;
        if (tool.is(ItemTags.PICKAXES)) return ChainBreakScheduler.AnimationStyle.CUSTOM_ORE;
        if (tool.is(ItemTags.SHOVELS)) return ChainBreakScheduler.AnimationStyle.CUSTOM_SHOVEL;
        return ChainBreakScheduler.AnimationStyle.CUSTOM;
    }

    /**
     * Walks outwards from the broken block through the 26 neighbours of each block that
     * {@code spreads} accepts; blocks that only {@code joins} accepts are taken but not walked
     * through, and player-placed logs are neither. Returns at most {@code limit} positions,
     * nearest first, without the origin.
     */
    private static List<BlockPos> collect(Level world, BlockPos origin, int limit,
            Predicate<BlockState> spreads, Predicate<BlockState> joins) {
        List<BlockPos> found = new ArrayList<>();
        Set<BlockPos> seen = new HashSet<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        seen.add(origin);
        queue.add(origin);
        while (!queue.isEmpty() && found.size() < limit) {
            BlockPos current = queue.poll();
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        BlockPos next = current.offset(dx, dy, dz);
                        if (found.size() >= limit || !seen.add(next)) continue;
                        BlockState state = world.getBlockState(next);
                        if (spreads.test(state) && !(isLog(state) && PlayerPlacedLogTracker.isPlayerPlaced(world, next))) {
                            found.add(next);
                            queue.add(next);
                        } else if (joins.test(state)) {
                            found.add(next);
                        }
                    }
                }
            }
        }
        found.sort(Comparator.comparingDouble(pos -> pos.distSqr(origin)));
        return found;
    }
}
