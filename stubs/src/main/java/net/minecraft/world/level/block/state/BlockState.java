// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;

public record BlockState(Block getBlock) {
    public boolean is(TagKey<Block> tag) { return getBlock.tags.contains(tag); }
    public boolean is(Block b) { return getBlock == b; }
    public boolean isAir() { return getBlock == Blocks.AIR; }
    public SoundType getSoundType() { return getBlock.soundType; }
    public net.minecraft.world.phys.shapes.VoxelShape getCollisionShape(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos) { return getBlock.shape; }
    /**
     * Every block but lava reports no fluid.
     */
    public FluidState getFluidState() { return new FluidState(getBlock == Blocks.LAVA ? FluidTags.LAVA : null); }
}
