// Stand-in for Minecraft's FluidState: its fluid's tags only.
package net.minecraft.world.level.material;

import java.util.Set;
import net.minecraft.tags.*;

public record FluidState(Set<TagKey<Fluid>> tags) {
    public static final FluidState EMPTY = new FluidState(Set.of());
    public static final FluidState LAVA = new FluidState(Set.of(FluidTags.LAVA));

    public boolean is(TagKey<Fluid> tag) { return tags.contains(tag); }
}
