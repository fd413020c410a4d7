// Stand-in for Minecraft's LevelChunk.
package net.minecraft.world.level.chunk;
import java.util.*;
import net.fabricmc.fabric.api.attachment.v1.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class LevelChunk {
    Level level;
    Map<BlockPos, BlockState> blocks = new HashMap<>();
    Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    public LevelChunk(Level l) { level = l; }
    public Level getLevel() { return level; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState()); }
    /**
     * Flags are ignored, so no neighbour updates follow.
     */
    public BlockState setBlockState(BlockPos pos, BlockState state, int flags) { var old = getBlockState(pos); blocks.put(pos, state); return old.equals(state) ? null : old; }
    public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }
    public <A> A setAttached(AttachmentType<A> type, A value) { return (A) attachments.put(type, value); }
    public <A> A removeAttached(AttachmentType<A> type) { return (A) attachments.remove(type); }
}
