// Stand-in for Minecraft's Level.
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;

public class Level {
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    Map<List<Integer>, LevelChunk> chunks = new HashMap<>();
    public boolean isClientSide() { return false; }
    public ResourceKey<Level> dimension() { return new ResourceKey<>(null, Identifier.withDefaultNamespace("overworld")); }
    public RegistryAccess registryAccess() { return RegistryAccess.BUILTIN; }
    public LevelChunk getChunkAt(BlockPos pos) { return chunks.computeIfAbsent(List.of(pos.getX() >> 4, pos.getZ() >> 4), k -> new LevelChunk(this)); }
    public BlockState getBlockState(BlockPos pos) { return getChunkAt(pos).getBlockState(pos); }
    /**
     * Always null, so no block in this world has a block entity.
     */
    public net.minecraft.world.level.block.entity.BlockEntity getBlockEntity(BlockPos pos) { return null; }
    public boolean setBlock(BlockPos pos, BlockState state, int flags) { return getChunkAt(pos).setBlockState(pos, state, flags) != null; }
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), 3); }
    /**
     * Only the sound is kept; position, volume and pitch are dropped.
     */
    public void playSound(net.minecraft.world.entity.player.Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(new PlayedSound(sound)); }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    /**
     * Only blocks are checked here; Minecraft's noCollision also counts entities.
     */
    public boolean noCollision(net.minecraft.world.phys.AABB b) {
        for (int x = (int) Math.floor(b.minX()); x < b.maxX(); x++) for (int y = (int) Math.floor(b.minY()); y < b.maxY(); y++) for (int z = (int) Math.floor(b.minZ()); z < b.maxZ(); z++)
            if (!getBlockState(new BlockPos(x, y, z)).getCollisionShape(this, null).isEmpty()) return false;
        return true;
    }
    public record PlayedSound(SoundEvent sound) {}
}
