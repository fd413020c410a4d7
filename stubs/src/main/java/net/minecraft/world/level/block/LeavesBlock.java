// Stand-in for Minecraft's LeavesBlock.
package net.minecraft.world.level.block;

import net.minecraft.sounds.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;

public class LeavesBlock extends Block {
    public LeavesBlock(String name) { super(name, SoundEvents.GRASS_BREAK, () -> Items.AIR, 0, BlockTags.LEAVES); }
}
