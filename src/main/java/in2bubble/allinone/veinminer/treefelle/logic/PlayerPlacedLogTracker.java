/*
 * Keeps a per-chunk set of packed block positions marking logs that players placed, stored as a
 * persistent chunk attachment so it survives world save and load. isPlayerPlaced reads the set
 * directly, while mark and unmark change a copy and write it back only when it actually changed.
 * register hooks player block breaks so that breaking a log clears its marker. On the client side
 * every method does nothing, and isPlayerPlaced returns false.
 */
package in2bubble.allinone.veinminer.treefelle.logic;

import com.mojang.serialization.Codec;

import in2bubble.allinone.veinminer.treefelle.AllInOneVeinMinerTreeFelle;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

/**
 * Runtime marker for logs placed by players.
 *
 * Stored as a chunk attachment and backed by AttachmentRegistry persistence for world save/load.
 */
public final class PlayerPlacedLogTracker {
    /**
     * Saves the set as a plain list of longs and reads it back into a HashSet, so the order of
     * entries is not kept.
     */
    private static final Codec<Set<Long>> POSITION_SET_CODEC = Codec.LONG.listOf()
            .xmap(HashSet::new, set -> List.copyOf(set));

    private static final AttachmentType<Set<Long>> PLAYER_PLACED_LOGS = AttachmentRegistry.create(
            Identifier.fromNamespaceAndPath(AllInOneVeinMinerTreeFelle.MOD_ID, "player_placed_logs"),
            builder -> builder
                    .initializer(HashSet::new)
                    .persistent(POSITION_SET_CODEC)
    );

    private PlayerPlacedLogTracker() {
    }

    /** Register cleanup listeners for log removal events. */
    public static void register() {
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            if (world.isClientSide()) {
                return;
            }

            if (ChainBreakerLogic.isLog(state)) {
                unmark(world, pos);
            }
        });
    }

    public static boolean isPlayerPlaced(Level world, BlockPos pos) {
        if (world.isClientSide()) {
            return false;
        }

        LevelChunk chunk = world.getChunkAt(pos);
        Set<Long> positions = chunk.getAttached(PLAYER_PLACED_LOGS);
        // pos.asLong packs x, y and z into one long, the same key that mark and unmark use, so a
        // lookup matches only that exact block.
        return positions != null && positions.contains(pos.asLong());
    }

    public static void mark(Level world, BlockPos pos) {
        if (world.isClientSide()) {
            return;
        }

        LevelChunk chunk = world.getChunkAt(pos);
        // Changes a copy so the stored set is replaced only through setAttached, and only when add
        // inserted a new key; marking an already marked position writes nothing.
        Set<Long> positions = copyPositions(chunk);
        if (positions.add(pos.asLong())) {
            chunk.setAttached(PLAYER_PLACED_LOGS, positions);
        }
    }

    public static void unmark(Level world, BlockPos pos) {
        if (world.isClientSide()) {
            return;
        }

        LevelChunk chunk = world.getChunkAt(pos);
        Set<Long> positions = copyPositions(chunk);
        if (!positions.remove(pos.asLong())) {
            return;
        }

        // Dropping the attachment once the last marker goes means a chunk with no player-placed
        // logs saves no empty list.
        if (positions.isEmpty()) {
            chunk.removeAttached(PLAYER_PLACED_LOGS);
        } else {
            chunk.setAttached(PLAYER_PLACED_LOGS, positions);
        }
    }

    private static Set<Long> copyPositions(LevelChunk chunk) {
        Set<Long> existing = chunk.getAttached(PLAYER_PLACED_LOGS);
        return existing == null ? new HashSet<>() : new HashSet<>(existing);
    }
}
