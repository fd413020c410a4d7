// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
    Block block;

    public BlockItem(Block block) { super(block.id.path(), 0); this.block = block; block.item = this; }

    public boolean place(Level level, Player player, BlockPos pos, ItemStack stack) {
        if (!level.getBlockState(pos).isAir() || !level.setBlock(pos, block.defaultBlockState(), 3)) return false;
        block.setPlacedBy(level, pos, block.defaultBlockState(), player, stack);
        return true;
    }
}
