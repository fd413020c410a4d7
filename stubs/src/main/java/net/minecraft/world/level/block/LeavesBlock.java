// Stand-in for Minecraft's LeavesBlock: only what the mod and the example call.
package net.minecraft.world.level.block;

import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.phys.shapes.Shapes;

public class LeavesBlock extends Block {
    public LeavesBlock(String name, Set<TagKey<Block>> tags) {
        super(name, SoundType.GRASS, Shapes.block(), "", 0, tags);
    }
}
