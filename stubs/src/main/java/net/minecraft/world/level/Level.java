// Stand-in for Minecraft's Level: chunks made on demand; played sounds and added entities kept in public lists.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final boolean clientSide;

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }

    public ResourceKey<Level> dimension() { return OVERWORLD; }

    public RegistryAccess registryAccess() { return RegistryAccess.BUILTIN; }

    public LevelChunk getChunkAt(BlockPos pos) {
        return chunks.computeIfAbsent((long) (pos.getX() >> 4) << 32 | (pos.getZ() >> 4) & 0xFFFFFFFFL, k -> new LevelChunk(this));
    }

    public BlockState getBlockState(BlockPos pos) { return getChunkAt(pos).getBlockState(pos); }

    public BlockEntity getBlockEntity(BlockPos pos) { return null; }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) { return getChunkAt(pos).setBlockState(pos, state, flags) != null; }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }

    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), isMoving ? 67 : 3); }

    public void playSound(Player source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
        sounds.add(new PlayedSound(source, pos, sound, category, volume, pitch));
    }

    public boolean noCollision(AABB box) {
        for (int x = (int) Math.floor(box.minX()); x <= box.maxX(); x++) {
            for (int y = (int) Math.floor(box.minY()); y <= box.maxY(); y++) {
                for (int z = (int) Math.floor(box.minZ()); z <= box.maxZ(); z++) {
                    VoxelShape shape = getBlockState(new BlockPos(x, y, z)).getCollisionShape(this, null);
                    if (!shape.isEmpty() && shape.box().move(x, y, z).intersects(box)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public record PlayedSound(Player source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {}
}
