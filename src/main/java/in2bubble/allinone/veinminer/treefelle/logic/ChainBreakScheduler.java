/*
 * Runs chained block breaks over several server ticks instead of all at once, one queued job per
 * player. A caller passes a list of steps to submit, which picks a sound and particle profile from
 * the animation style and the first non-air block. The end-of-server-tick handler then advances
 * every job by a small batch of blocks per tick. Each job stops when its list runs out, the tool
 * would drop below its durability limit, or the player, dimension, game mode or held tool changes.
 * While drops are spawned, a thread-local holds the spot chosen for focused drops, so code running
 * during the drop can read it.
 */
package in2bubble.allinone.veinminer.treefelle.logic;

import in2bubble.allinone.veinminer.treefelle.config.ModConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class ChainBreakScheduler {
    /**
     * Set only around the Block.dropResources call in breakBlock and cleared in a finally block,
     * so outside that call it holds null.
     */
    private static final ThreadLocal<Vec3> FOCUSED_EXPERIENCE_POSITION = new ThreadLocal<>();

    /**
     * TREE, ORE and SHOVEL use fixed profiles. The CUSTOM_ variants build a profile from the
     * sampled block and then apply that tool's accent. CUSTOM infers the tool style from the block
     * itself.
     */
    public enum AnimationStyle {
        TREE,
        ORE,
        SHOVEL,
        CUSTOM_TREE,
        CUSTOM_ORE,
        CUSTOM_SHOVEL,
        CUSTOM
    }

    /**
     * expectedBlock lets a job skip a position whose block was changed after the job was queued.
     * The compact constructor stores an immutable copy of pos, so a mutable BlockPos reused by the
     * caller cannot move queued steps.
     */
    public record Step(BlockPos pos, boolean damageTool, int durabilityCost, Block expectedBlock) {
        public Step {
            pos = pos.immutable();
        }
    }

    /**
     * Holds at most one job per player UUID. tickJobs removes an entry as soon as its job reports
     * that it is finished.
     */
    private static final Map<UUID, BreakJob> ACTIVE_JOBS = new HashMap<>();

    private ChainBreakScheduler() {}

    /**
     * Returns a non-null value only while breakBlock is spawning drops with focused drops enabled
     * on this thread.
     */
    public static Vec3 currentFocusedExperiencePosition() {
        return FOCUSED_EXPERIENCE_POSITION.get();
    }

    /**
     * Must be called once at startup. Without it, submitted jobs are stored but never advance.
     */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> tickJobs());
    }

    /**
     * Returns false only when the call is on the client, the list is empty, or the game mode is
     * not allowed. If the player already has a running job, the new steps are ignored but true is
     * still returned.
     */
    public static boolean submit(Level world, Player player, ItemStack tool, List<Step> steps,
            AnimationStyle style) {
        if (world.isClientSide() || steps.isEmpty() || !supportsChainBreaking(player)) return false;
        UUID id = player.getUUID();
        if (ACTIVE_JOBS.containsKey(id)) return true;

        // Only the plain TREE style marks the job as a tree feller. CUSTOM_TREE gets tree visuals,
        // but its felled leaves keep Silk Touch loot.
        ACTIVE_JOBS.put(id, new BreakJob(world, player, tool, steps, profile(world, steps, style),
                style == AnimationStyle.TREE));
        return true;
    }

    /**
     * The explicit iterator allows a finished job to be removed during the loop without a
     * ConcurrentModificationException.
     */
    private static void tickJobs() {
        Iterator<Map.Entry<UUID, BreakJob>> it = ACTIVE_JOBS.entrySet().iterator();
        while (it.hasNext()) {
            BreakJob job = it.next().getValue();
            if (job.tick()) it.remove();
        }
    }

    /**
     * Spectator and adventure players are refused. A player that is not a ServerPlayer is let
     * through.
     */
    private static boolean supportsChainBreaking(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            GameType gameType = serverPlayer.gameMode.getGameModeForPlayer();
            return gameType == GameType.SURVIVAL || gameType == GameType.CREATIVE;
        }
        return true;
    }

    /**
     * Reads the server-side game mode when it is available and falls back to the player's own
     * creative flag otherwise.
     */
    private static boolean isCreativePlayer(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            return serverPlayer.gameMode.getGameModeForPlayer() == GameType.CREATIVE;
        }
        return player.isCreative();
    }

    /**
     * The sample is the first non-air block. The CUSTOM style passes the style inferred from it as
     * the tool override, and a CUSTOM result there applies no override.
     */
    private static VisualProfile profile(Level world, List<Step> steps, AnimationStyle style) {
        BlockState sample = sampleState(world, steps);
        return switch (style) {
            case TREE -> treeProfile(steps.size());
            case ORE -> oreProfile(steps.size());
            case SHOVEL -> shovelProfile(sample, steps.size());
            case CUSTOM_TREE -> customProfile(sample, steps.size(), AnimationStyle.TREE);
            case CUSTOM_ORE -> customProfile(sample, steps.size(), AnimationStyle.ORE);
            case CUSTOM_SHOVEL -> customProfile(sample, steps.size(), AnimationStyle.SHOVEL);
            case CUSTOM -> customProfile(sample, steps.size(), inferStyleFromState(sample));
        };
    }

    /**
     * Tree profile: a quiet wood break sound with a cherry-wood hit as the accent on every third
     * played sound. Leaves get sakura particles.
     */
    private static VisualProfile treeProfile(int size) {
        int batch = batchSize(size);
        int soundEvery = soundEvery(size);
        return new VisualProfile(SoundEvents.WOOD_BREAK, 0.14F, 1.20F,
                SoundEvents.CHERRY_WOOD_HIT, 0.07F, 1.42F,
                batch, soundEvery, 3, true);
    }

    /**
     * Ore profile: a louder stone break with an amethyst chime on every second played sound.
     * Sounds are spaced by oreSoundEvery rather than soundEvery.
     */
    private static VisualProfile oreProfile(int size) {
        int batch = batchSize(size);
        int soundEvery = oreSoundEvery(size);
        return new VisualProfile(SoundEvents.STONE_BREAK, 0.48F, 0.92F,
                SoundEvents.AMETHYST_BLOCK_CHIME, 0.26F, 1.18F,
                batch, soundEvery, 2, false);
    }

    /**
     * The sand and dirt tags are checked in that order, and anything else gets gravel sounds. A
     * block in both tags therefore sounds like sand.
     */
    private static VisualProfile shovelProfile(BlockState sample, int size) {
        int batch = batchSize(size);
        int soundEvery = soundEvery(size);
        if (sample.is(BlockTags.SAND)) {
            return new VisualProfile(SoundEvents.SAND_BREAK, 0.10F, 1.14F,
                    SoundEvents.BRUSH_SAND, 0.055F, 1.04F,
                    batch, soundEvery, 4, false);
        }
        if (sample.is(BlockTags.DIRT)) {
            return new VisualProfile(SoundEvents.GRASS_BREAK, 0.10F, 1.15F,
                    SoundEvents.GRASS_STEP, 0.055F, 1.38F,
                    batch, soundEvery, 4, false);
        }
        return new VisualProfile(SoundEvents.GRAVEL_BREAK, 0.10F, 1.12F,
                SoundEvents.BRUSH_GRAVEL, 0.055F, 0.96F,
                batch, soundEvery, 4, false);
    }

    /**
     * Starts from quiet stone defaults, switches the base sounds by the block family, then lets
     * the tool style override the accent. For example, a CUSTOM_ORE job on dirt keeps the grass
     * break sound but adds a chime every second sound, with release volume raised to at least
     * 0.38.
     */
    private static VisualProfile customProfile(BlockState sample, int size, AnimationStyle toolStyle) {
        int batch = batchSize(size);
        int soundEvery = soundEvery(size);
        int accentEvery = 4;
        SoundEvent releaseSound = SoundEvents.STONE_BREAK;
        float releaseVolume = 0.11F;
        float releasePitch = 1.25F;
        SoundEvent accentSound = SoundEvents.STONE_STEP;
        float accentVolume = 0.055F;
        float accentPitch = 1.24F;
        boolean treeStyle = false;

        if (ChainBreakerLogic.isLog(sample) || ChainBreakerLogic.isTreeFoliage(sample)) {
            releaseSound = SoundEvents.WOOD_BREAK;
            releaseVolume = 0.13F;
            releasePitch = 1.22F;
            accentSound = SoundEvents.CHERRY_WOOD_HIT;
            accentPitch = 1.38F;
            treeStyle = true;
        } else if (sample.is(BlockTags.SAND)) {
            releaseSound = SoundEvents.SAND_BREAK;
            releasePitch = 1.14F;
            accentSound = SoundEvents.BRUSH_SAND;
            accentPitch = 1.0F;
        } else if (sample.is(BlockTags.DIRT)) {
            releaseSound = SoundEvents.GRASS_BREAK;
            releasePitch = 1.16F;
            accentSound = SoundEvents.GRASS_STEP;
            accentPitch = 1.36F;
        } else if (isOreLike(sample) || sample.is(BlockTags.MINEABLE_WITH_PICKAXE)) {
            soundEvery = oreSoundEvery(size);
            accentEvery = 2;
            releaseSound = SoundEvents.STONE_BREAK;
            releaseVolume = 0.42F;
            releasePitch = 0.96F;
            accentSound = SoundEvents.AMETHYST_BLOCK_CHIME;
            accentVolume = 0.22F;
            accentPitch = 1.16F;
        }

        if (toolStyle == AnimationStyle.TREE) {
            accentSound = SoundEvents.CHERRY_WOOD_HIT;
            accentPitch = 1.48F;
        } else if (toolStyle == AnimationStyle.SHOVEL) {
            // The shovel accent only tells sand from everything else, so dirt under CUSTOM_SHOVEL
            // gets the gravel brush sound.
            accentSound = sample.is(BlockTags.SAND) ? SoundEvents.BRUSH_SAND : SoundEvents.BRUSH_GRAVEL;
            accentPitch = 1.06F;
        } else if (toolStyle == AnimationStyle.ORE) {
            soundEvery = oreSoundEvery(size);
            accentEvery = 2;
            releaseVolume = Math.max(releaseVolume, 0.38F);
            accentSound = SoundEvents.AMETHYST_BLOCK_CHIME;
            accentVolume = 0.22F;
            accentPitch = 1.16F;
        }

        return new VisualProfile(releaseSound, releaseVolume, releasePitch,
                accentSound, accentVolume, accentPitch,
                batch, soundEvery, accentEvery, treeStyle);
    }

    /**
     * Blocks broken per tick: 5 steps give 1 per tick, 20 give 2, and 30 give 3, so a 30-block job
     * finishes in about 10 ticks.
     */
    private static int batchSize(int size) {
        return size <= 8 ? 1 : (size <= 24 ? 2 : 3);
    }

    /**
     * Plays every second release sound for jobs of up to 12 blocks and every fourth for larger
     * ones.
     */
    private static int soundEvery(int size) {
        return size <= 12 ? 2 : 4;
    }

    /**
     * Ore jobs stay denser: every sound up to 16 blocks, every second up to 40, then every third.
     */
    private static int oreSoundEvery(int size) {
        return size <= 16 ? 1 : (size <= 40 ? 2 : 3);
    }

    /**
     * Needs a non-empty list, which submit ensures. If every position is air, it returns the first
     * step's air state, so the profile falls to its default branch.
     */
    private static BlockState sampleState(Level world, List<Step> steps) {
        for (Step step : steps) {
            BlockState state = world.getBlockState(step.pos());
            if (!state.isAir()) return state;
        }
        return world.getBlockState(steps.get(0).pos());
    }

    private static boolean isOreLike(BlockState state) {
        return ChainBreakerLogic.isOre(state);
    }

    /**
     * Logs and foliage are checked before the shovel tag, and the shovel tag before ores and the
     * pickaxe tag, so a block in several groups takes the first match.
     */
    private static AnimationStyle inferStyleFromState(BlockState state) {
        if (ChainBreakerLogic.isLog(state) || ChainBreakerLogic.isTreeFoliage(state)) {
            return AnimationStyle.TREE;
        }
        if (state.is(BlockTags.MINEABLE_WITH_SHOVEL)) {
            return AnimationStyle.SHOVEL;
        }
        if (isOreLike(state) || state.is(BlockTags.MINEABLE_WITH_PICKAXE)) {
            return AnimationStyle.ORE;
        }
        return AnimationStyle.CUSTOM;
    }

    /**
     * Sound settings, blocks per tick, and how often release and accent sounds play. treeStyle
     * enables sakura particles for leaves.
     */
    private record VisualProfile(SoundEvent sound, float volume, float pitch,
                                 SoundEvent accentSound, float accentVolume, float accentPitch,
                                 int batchSize, int soundEvery, int accentEvery, boolean treeStyle) {}

    /**
     * Holds one player's queued steps and the progress made through them across ticks.
     */
    private static final class BreakJob {
        private final Level world;
        private final Player player;
        private final ItemStack tool;
        private final List<Step> steps;
        private final VisualProfile profile;
        private final boolean treeFeller;
        /**
         * Computed once on the first drop and then reused, so all drops of a job land in one spot
         * even if the player moves.
         */
        private Vec3 focusedDropTarget;
        /**
         * Index of the next step to examine. Skipped steps also advance it.
         */
        private int index;
        /**
         * Counts finished ticks. It is only used to play the group sound and particle cue once, on
         * the first tick.
         */
        private int tick;
        /**
         * Counts release sounds requested in mod-sound mode. Spacing and pitch variation are
         * computed from it.
         */
        private int soundsPlayed;

        private BreakJob(Level world, Player player, ItemStack tool, List<Step> steps,
                VisualProfile profile, boolean treeFeller) {
            this.world = world;
            this.player = player;
            this.tool = tool;
            // Copies the list, so later changes to the caller's list do not affect the job.
            this.steps = new ArrayList<>(steps);
            this.profile = profile;
            this.treeFeller = treeFeller;
        }

        /**
         * Returns true when the job should be removed. The main-hand check compares by reference,
         * so swapping to another stack, even an identical one, ends the job.
         */
        private boolean tick() {
            if (player.isRemoved()
                    || !player.level().dimension().equals(world.dimension())
                    || !supportsChainBreaking(player)
                    || tool.isEmpty()
                    || player.getMainHandItem() != tool) {
                return true;
            }

            if (tick == 0) {
                playGroupSound();
                emitGroupCue();
            }

            int brokenThisTick = 0;
            while (index < steps.size() && brokenThisTick < profile.batchSize()) {
                Step step = steps.get(index++);
                BlockState state = world.getBlockState(step.pos());
                // A skipped step does not count toward the batch, so a tick can pass over many
                // vanished blocks before it breaks its quota.
                if (state.isAir() || state.getBlock() != step.expectedBlock()) continue;
                // Ends the whole job rather than skipping, so no later block is broken once the
                // tool hits its limit.
                if (step.damageTool() && !canToolSurvive(step.durabilityCost())) return true;

                breakBlock(step, state);
                brokenThisTick++;
            }

            // The job also ends when the last batch happens to reach the end of the list, without
            // waiting for another tick.
            if (index >= steps.size()) return true;
            tick++;
            return false;
        }

        /**
         * Creative players and unbreakable tools always pass. A non-damageable tool fails, which
         * ends any step that asks for tool damage. With protection on, a tool with max 250 and
         * damage 240 has 10 left: a cost of 1 with a reserve of 5 passes, because 10 > 6.
         */
        private boolean canToolSurvive(int cost) {
            if (isCreativePlayer(player)) return true;
            if (ChainBreakerLogic.isUnbreakableTool(tool)) return true;
            if (!tool.isDamageableItem()) return false;
            if (!ModConfig.toolProtectionEnabled) return tool.getMaxDamage() - tool.getDamageValue() > 0;
            return tool.getMaxDamage() - tool.getDamageValue() > cost + ModConfig.toolDurabilityReserve;
        }

        /**
         * Played once at the first step's position, slightly softer and lower than the per-block
         * release sound.
         */
        private void playGroupSound() {
            if (!ModConfig.modBreakSoundsEnabled) return;
            BlockPos pos = steps.get(0).pos();
            world.playSound(null, pos, profile.sound(), SoundSource.BLOCKS,
                    profile.volume() * 0.90F, profile.pitch() * 0.96F);
        }

        /**
         * With mod sounds off, every block plays its own break sound at the averaged volume and a
         * lowered pitch. With them on, only every soundEvery-th call plays.
         */
        private void playReleaseSound(BlockPos pos, BlockState state) {
            if (!ModConfig.modBreakSoundsEnabled) {
                SoundType soundType = state.getSoundType();
                world.playSound(null, pos, soundType.getBreakSound(), SoundSource.BLOCKS,
                        (soundType.getVolume() + 1.0F) / 2.0F,
                        soundType.getPitch() * 0.80F);
                return;
            }
            int soundIndex = soundsPlayed++;
            if (soundIndex % profile.soundEvery() != 0) return;

            // The played index is a multiple of soundEvery. With soundEvery 2, indices 0, 2, 4 and
            // 6 give offsets of -0.035, +0.035, 0 and -0.035.
            float pitchOffset = ((soundIndex % 3) - 1) * 0.035F;
            world.playSound(null, pos, profile.sound(), SoundSource.BLOCKS,
                    profile.volume(), profile.pitch() + pitchOffset);
            // The accent uses the same index. For a tree job with soundEvery 2 and accentEvery 3,
            // the accent plays at indices 0 and 6.
            if (soundIndex % profile.accentEvery() == 0) {
                world.playSound(null, pos, profile.accentSound(), SoundSource.BLOCKS,
                        profile.accentVolume(), profile.accentPitch());
            }
        }

        private void emitGroupCue() {
            // The stride comes from integer division. 20 steps give stride 1 and cue all 20, while
            // 100 steps give stride 2 and cue 50 positions.
            int maxCue = Math.min(steps.size(), 36);
            int stride = Math.max(1, steps.size() / maxCue);
            for (int i = 0; i < steps.size(); i += stride) {
                Step step = steps.get(i);
                BlockState state = world.getBlockState(step.pos());
                if (!state.isAir()) emitParticles(step.pos(), state, profile.treeStyle() ? 2 : 1, 0.018D);
            }
        }

        /**
         * The shared inChainBreaking flag is raised for the whole break and always cleared in the
         * finally block. This remains true even if a drop or the tool damage throws.
         */
        private void breakBlock(Step step, BlockState state) {
            ChainBreakerLogic.inChainBreaking = true;
            try {
                // Particles and sound come before playerWillDestroy and removal, while the block
                // state is still in the world.
                emitSakuraLeavesParticle(step.pos(), state);
                playReleaseSound(step.pos(), state);
                state.getBlock().playerWillDestroy(world, step.pos(), state, player);
                boolean survivalBreak = !isCreativePlayer(player);
                if (survivalBreak) {
                    player.awardStat(Stats.BLOCK_MINED.get(state.getBlock()));
                    if (tool.has(DataComponents.TOOL)) {
                        player.awardStat(Stats.ITEM_USED.get(tool.getItem()));
                    }
                    player.causeFoodExhaustion(0.005F);
                }
                // Creative breaks get no drops. Otherwise the focus position is published only for
                // the duration of dropResources.
                if (!isCreativePlayer(player)) {
                    if (ModConfig.focusedDropsEnabled) {
                        FOCUSED_EXPERIENCE_POSITION.set(focusedDropPosition());
                    }
                    try {
                        // Non-tree jobs and non-leaf blocks drop with the held tool itself.
                        ItemStack lootTool = tool;
                        if (treeFeller && state.is(BlockTags.LEAVES)) {
                            // Strip Silk Touch on a copy so felled leaves drop their normal loot
                            lootTool = tool.copy();
                            Holder.Reference<Enchantment> silkTouch = world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(Enchantments.SILK_TOUCH);
                            EnchantmentHelper.updateEnchantments(lootTool, enchantments -> enchantments.set(silkTouch, 0));
                        }
                        // Drops are produced before removeBlock, so the block entity passed in is
                        // still present.
                        Block.dropResources(state, world, step.pos(),
                                world.getBlockEntity(step.pos()), player, lootTool);
                    } finally {
                        FOCUSED_EXPERIENCE_POSITION.remove();
                    }
                }
                world.removeBlock(step.pos(), false);
                // Clears any player-placed mark on the position once the block is gone.
                PlayerPlacedLogTracker.unmark(world, step.pos());
                // Durability is taken after the block is removed. Creative players and unbreakable
                // tools are never damaged.
                if (step.damageTool() && survivalBreak && !ChainBreakerLogic.isUnbreakableTool(tool)) {
                    tool.hurtAndBreak(step.durabilityCost(), player, EquipmentSlot.MAINHAND);
                }
            } finally {
                ChainBreakerLogic.inChainBreaking = false;
            }
        }

        /**
         * Uses the player's horizontal look direction. When looking straight up or down, its
         * length is near zero and the direction defaults to +Z. The side vector is that direction
         * turned a quarter turn.
         */
        private Vec3 focusedDropPosition() {
            if (focusedDropTarget != null) return focusedDropTarget;

            Vec3 look = player.getLookAngle();
            double horizontalLength = Math.sqrt(look.x * look.x + look.z * look.z);
            double directionX = horizontalLength > 1.0E-5D ? look.x / horizontalLength : 0.0D;
            double directionZ = horizontalLength > 1.0E-5D ? look.z / horizontalLength : 1.0D;
            double sideX = -directionZ;
            double sideZ = directionX;

            // Each pair is a distance ahead and a distance to the side. Points ahead are tried
            // first, then points diagonal and beside the player, and finally the player's own
            // column.
            double[][] offsets = {
                    {1.50D, 0.00D},
                    {1.00D, 0.00D},
                    {0.50D, 0.00D},
                    {0.50D, 0.85D},
                    {0.50D, -0.85D},
                    {0.00D, 0.80D},
                    {0.00D, -0.80D},
                    {0.00D, 0.00D}
            };

            // The first safe candidate wins. A look vector of (0.6, -0.8, 0) normalises to
            // direction (1, 0), so the first try is 1.5 blocks toward +X.
            for (double[] offset : offsets) {
                double x = player.getX() + directionX * offset[0] + sideX * offset[1];
                double z = player.getZ() + directionZ * offset[0] + sideZ * offset[1];
                Vec3 safe = safeDropPositionAt(x, z);
                if (safe != null) {
                    focusedDropTarget = safe;
                    return focusedDropTarget;
                }
            }

            // Used if no candidate is safe: one block above the player's feet.
            focusedDropTarget = new Vec3(player.getX(), player.getY() + 1.0D, player.getZ());
            return focusedDropTarget;
        }

        /**
         * Returns null unless there is a solid, non-hazardous floor within 0.75 of the player's
         * feet height. The two blocks at item height must also be free of hazards.
         */
        private Vec3 safeDropPositionAt(double x, double z) {
            // Dropping 0.05 below the feet picks the block the player stands on. At y 64.0, that
            // is the block at y 63, whose top surface is 64.
            BlockPos groundPos = BlockPos.containing(x, player.getY() - 0.05D, z);
            BlockState groundState = world.getBlockState(groundPos);
            if (isHazardousDropBlock(groundState)) return null;

            VoxelShape groundShape = groundState.getCollisionShape(world, groundPos);
            if (groundShape.isEmpty()) return null;

            // Using the collision shape height lets slabs and other partial blocks count, with
            // their surface at their real top.
            double surfaceY = groundPos.getY() + groundShape.max(Direction.Axis.Y);
            if (Math.abs(surfaceY - player.getY()) > 0.75D) return null;

            double y = surfaceY + 0.05D;
            BlockPos itemPos = BlockPos.containing(x, y, z);
            if (isHazardousDropBlock(world.getBlockState(itemPos))) return null;
            if (isHazardousDropBlock(world.getBlockState(itemPos.above()))) return null;

            // A quarter-block box just above the surface must be free of collisions for the drop
            // spot to be accepted.
            AABB itemSpace = new AABB(x - 0.125D, y, z - 0.125D, x + 0.125D, y + 0.25D, z + 0.125D);
            return world.noCollision(itemSpace) ? new Vec3(x, y, z) : null;
        }

        /**
         * Blocks that would damage or destroy dropped items or the player collecting them, checked
         * on the block and on its fluid state for lava.
         */
        private boolean isHazardousDropBlock(BlockState state) {
            Block block = state.getBlock();
            return state.getFluidState().is(FluidTags.LAVA)
                    || block == Blocks.FIRE
                    || block == Blocks.SOUL_FIRE
                    || block == Blocks.CAMPFIRE
                    || block == Blocks.SOUL_CAMPFIRE
                    || block == Blocks.MAGMA_BLOCK
                    || block == Blocks.CACTUS
                    || block == Blocks.SWEET_BERRY_BUSH
                    || block == Blocks.WITHER_ROSE
                    || block == Blocks.POWDER_SNOW;
        }

        /**
         * Does nothing on a non-server level. Sends count block-breaking particles spread around
         * the block centre. Tree-style jobs add one cherry-leaf particle for leaf blocks when the
         * sakura option is on.
         */
        private void emitParticles(BlockPos pos, BlockState state, int count, double speed) {
            if (!(world instanceof ServerLevel serverLevel)) return;
            ParticleOptions particle =
                    new BlockParticleOption(ParticleTypes.BLOCK, state);
            double x = pos.getX() + 0.5D;
            double y = pos.getY() + 0.55D;
            double z = pos.getZ() + 0.5D;
            serverLevel.sendParticles(particle, x, y, z, count, 0.34D, 0.26D, 0.34D, speed);
            if (ModConfig.sakuraFallAnimationEnabled && profile.treeStyle() && state.getBlock() instanceof LeavesBlock) {
                serverLevel.sendParticles(ParticleTypes.CHERRY_LEAVES, x, y, z, 1, 0.28D, 0.20D, 0.28D, 0.01D);
            }
        }

        /**
         * Sends one falling cherry leaf per broken leaf block, only for tree-style jobs with the
         * sakura option enabled.
         */
        private void emitSakuraLeavesParticle(BlockPos pos, BlockState state) {
            if (!ModConfig.sakuraFallAnimationEnabled || !profile.treeStyle() || !(state.getBlock() instanceof LeavesBlock)) return;
            if (!(world instanceof ServerLevel serverLevel)) return;
            double x = pos.getX() + 0.5D;
            double y = pos.getY() + 0.55D;
            double z = pos.getZ() + 0.5D;
            serverLevel.sendParticles(ParticleTypes.CHERRY_LEAVES, x, y, z, 1, 0.28D, 0.20D, 0.28D, 0.01D);
        }
    }
}
