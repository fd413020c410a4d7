// Stand-in for Minecraft's FluidTags.
package net.minecraft.tags;

public interface FluidTags {
    TagKey<net.minecraft.world.level.material.Fluid> LAVA = TagKey.create(net.minecraft.core.registries.Registries.FLUID, net.minecraft.resources.Identifier.withDefaultNamespace("lava"));
}
