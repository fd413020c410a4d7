// Stand-in for Minecraft's BlockItem; place(...) is how the host has a player place the block.
package net.minecraft.world.item;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block) {
        super(block.id, 0, Set.of());
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return block; }

    public boolean place(Level level, Player player, BlockPos pos, ItemStack stack) {
        BlockState state = block.defaultBlockState();
        if (!level.getBlockState(pos).isAir() || !level.setBlock(pos, state, 3)) {
            return false;
        }
        block.setPlacedBy(level, pos, state, player, stack);
        if (!player.isCreative()) {
            stack.shrink(1);
        }
        return true;
    }
}
