// Stand-in for Minecraft's LeavesBlock: drops itself only with Silk Touch.
package net.minecraft.world.level.block;

import java.util.Set;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.phys.shapes.Shapes;

public class LeavesBlock extends Block {
    public LeavesBlock(String name) { super(name, SoundType.GRASS, Shapes.block(), "", 0, Set.of(BlockTags.LEAVES)); }
}
