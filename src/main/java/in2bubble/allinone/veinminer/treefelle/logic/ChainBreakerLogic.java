/*
 * Starts a chain after a player's break on the server. The break event checks the activation mode.
 * startChain then chooses, from the broken block and the held tool, which blocks spread the chain
 * and which only join it. It walks outward from the broken block and hands the positions, nearest
 * first, to ChainBreakScheduler. A matching custom entry takes precedence over the built-in tree,
 * ore and shovel rules, and the shared inChainBreaking flag keeps breaks made by the scheduler
 * from starting chains of their own.
 */
package in2bubble.allinone.veinminer.treefelle.logic;

import in2bubble.allinone.veinminer.treefelle.compat.VersionCompat;
import in2bubble.allinone.veinminer.treefelle.config.ModConfig;
import in2bubble.allinone.veinminer.treefelle.logic.ChainBreakScheduler.AnimationStyle;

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

/** Finds the blocks that a player's break chains to, for ChainBreakScheduler. */
public final class ChainBreakerLogic {
    /**
     * The common c:ores tag, so a block counts as ore when it is in that tag, whichever mod adds
     * it.
     */
    private static final TagKey<Block> ORES = TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("c", "ores"));

    /** Set while the scheduler breaks a block. */
    public static boolean inChainBreaking = false;

    private ChainBreakerLogic() {
    }

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // Only server-side breaks by a ServerPlayer count, and none made while inChainBreaking
            // is set. Without that check, each block the scheduler breaks would start a nested
            // chain.
            if (!world.isClientSide() && !inChainBreaking && player instanceof ServerPlayer serverPlayer
                    && (ModConfig.activationTriggerMode == ModConfig.ActivationMode.ALWAYS_ACTIVE || player.isCrouching())) {
                startChain(world, serverPlayer, pos, state);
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

    public static ModConfig.CustomEntry findMatchingEntry(BlockState state) {
        // Matches on the full registry id, such as minecraft:clay, so entries must store ids with
        // their namespace.
        String id = BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString();
        // When several entries list the block, the first one wins; the result is null when none
        // lists it.
        return ModConfig.customEntries.stream().filter(entry -> entry.blocks.contains(id)).findFirst().orElse(null);
    }

    public static boolean customToolMatchesEntry(ItemStack tool, Player player, ModConfig.CustomEntry entry) {
        // An empty tool list accepts any item, even an empty hand.
        return entry.tools.isEmpty() || entry.tools.contains(BuiltInRegistries.ITEM.getKey(tool.getItem()).toString());
    }

    private static void startChain(Level world, ServerPlayer player, BlockPos origin, BlockState state) {
        ItemStack tool = player.getMainHandItem();
        // Defaults for the built-in modes: chain up to maxChainBlocks blocks, at a cost of 1
        // durability each, spreading only through the broken block's own type. That is why coal
        // ore does not pull in touching iron ore.
        int limit = ModConfig.maxChainBlocks;
        int cost = 1;
        Predicate<BlockState> spreads = s -> s.getBlock() == state.getBlock();
        // Blocks that are added to the chain but never expanded from; only the tree mode sets
        // this.
        Predicate<BlockState> joins = s -> false;
        AnimationStyle style;
        // A matching custom entry decides alone, as in ServerPlayerGameModeMixin.
        ModConfig.CustomEntry entry = findMatchingEntry(state);
        if (entry != null) {
            // On a tool mismatch the block gets no chain at all, even with a tool a built-in mode
            // would accept, as the shovel-on-clay test shows.
            if (!customToolMatchesEntry(tool, player, entry)) return;
            // Spreads through every block listed in the same entry, so one entry can chain several
            // block types together.
            spreads = s -> findMatchingEntry(s) == entry;
            limit = ModConfig.customEntryLimit;
            cost = ModConfig.getCustomBlockDurabilityMultiplier(world);
            // The animation style comes from the kind of tool alone, whatever blocks the entry
            // lists.
            style = tool.is(ItemTags.AXES) ? AnimationStyle.CUSTOM_TREE
                    : tool.is(ItemTags.PICKAXES) ? AnimationStyle.CUSTOM_ORE
                    : tool.is(ItemTags.SHOVELS) ? AnimationStyle.CUSTOM_SHOVEL : AnimationStyle.CUSTOM;
        } else if (ModConfig.isTreeEnabled && tool.is(ItemTags.AXES) && isLog(state)) {
            // Any log spreads, not only the type that was broken, so touching trees of different
            // woods fall together.
            spreads = ChainBreakerLogic::isLog;
            joins = ChainBreakerLogic::isTreeFoliage;
            style = AnimationStyle.TREE;
        } else if (ModConfig.isOreEnabled && tool.is(ItemTags.PICKAXES) && isOre(state)) {
            style = AnimationStyle.ORE;
        } else if (ModConfig.isShovelEnabled && tool.is(ItemTags.SHOVELS) && isShovelMineable(state)) {
            style = AnimationStyle.SHOVEL;
        } else {
            return;
        }

        // Through the 26 neighbours of each block that spreads; foliage joins without spreading.
        List<BlockPos> found = new ArrayList<>();
        // The origin is marked seen but never added to found, because the player's own break has
        // already removed it.
        Set<BlockPos> seen = new HashSet<>(List.of(origin));
        ArrayDeque<BlockPos> queue = new ArrayDeque<>(seen);
        // The limit is checked both between blocks and inside each neighbour scan, so found never
        // grows past limit.
        while (!queue.isEmpty() && found.size() < limit) {
            BlockPos current = queue.poll();
            for (int i = 0; i < 27 && found.size() < limit; i++) {
                // i runs from 0 to 26 over dx, dy and dz in -1..1. For example, i = 0 gives (-1,
                // -1, -1). i = 13 gives (0, 0, 0), the current block itself, which is already in
                // seen.
                BlockPos next = current.offset(i % 3 - 1, i / 3 % 3 - 1, i / 9 - 1);
                BlockState nextState = world.getBlockState(next);
                // Each position is tested only once. A log marked as player-placed is skipped and
                // also stays in seen, so the chain never spreads through it.
                if (!seen.add(next) || isLog(nextState) && PlayerPlacedLogTracker.isPlayerPlaced(world, next)) continue;
                // Spreading blocks are queued and found. Joining blocks fall through to be found
                // without being queued. Anything else is skipped.
                if (spreads.test(nextState)) {
                    queue.add(next);
                } else if (!joins.test(nextState)) {
                    continue;
                }
                found.add(next);
            }
        }
        // Sorted nearest first by squared distance, so blocks break outward from the origin.
        found.sort(Comparator.comparingDouble(pos -> pos.distSqr(origin)));

        List<ChainBreakScheduler.Step> steps = new ArrayList<>();
        for (BlockPos pos : found) {
            BlockState foundState = world.getBlockState(pos);
            // A felled tree's foliage costs the tool nothing.
            steps.add(new ChainBreakScheduler.Step(pos, style != AnimationStyle.TREE || isLog(foundState), cost, foundState.getBlock()));
        }
        ChainBreakScheduler.submit(world, player, tool, steps, style);
    }
}
