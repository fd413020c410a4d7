// Stand-in for Minecraft's BlockState: one per block, no properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

public record BlockState(Block getBlock) {
    public boolean is(TagKey<Block> tag) { return getBlock.tags.contains(tag); }

    public boolean is(Block block) { return getBlock == block; }

    public boolean isAir() { return getBlock == Blocks.AIR; }

    public SoundType getSoundType() { return getBlock.soundType; }

    public VoxelShape getCollisionShape(Level level, BlockPos pos) { return getBlock.shape; }

    public FluidState getFluidState() { return getBlock == Blocks.LAVA ? FluidState.LAVA : FluidState.EMPTY; }

    public String toString() { return getBlock.toString(); }
}
