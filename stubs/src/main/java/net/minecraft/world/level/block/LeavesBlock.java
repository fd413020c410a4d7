// Stand-in for Minecraft's LeavesBlock.
package net.minecraft.world.level.block;

public class LeavesBlock extends Block {
    /**
     * Leaves always drop nothing; Minecraft sometimes drops saplings or sticks.
     */
    LeavesBlock(String name) { super(name, net.minecraft.sounds.SoundEvents.GRASS_BREAK, () -> net.minecraft.world.item.Items.AIR, 0, net.minecraft.tags.BlockTags.LEAVES); }
}
