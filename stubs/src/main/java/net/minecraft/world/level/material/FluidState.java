// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;
import net.minecraft.tags.*;

public record FluidState(TagKey<Fluid> tag) {
    public boolean is(TagKey<Fluid> t) { return t.equals(tag); }
}
