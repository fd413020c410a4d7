// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;
import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
    Block block;
    BlockItem(Block block) { super(block.id.path(), 0); this.block = block; block.item = this; }
    public boolean place(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.core.BlockPos pos, ItemStack stack) {
        var state = block.defaultBlockState();
        // Only air is replaced; Minecraft also replaces grass-like blocks.
        if (!level.getBlockState(pos).isAir() || !level.setBlock(pos, state, 3)) return false;
        block.setPlacedBy(level, pos, state, player, stack);
        return true;
    }
}
