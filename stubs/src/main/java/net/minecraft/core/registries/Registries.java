// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public interface Registries {
    ResourceKey<Registry<net.minecraft.world.level.block.Block>> BLOCK = key("block");
    ResourceKey<Registry<net.minecraft.world.item.Item>> ITEM = key("item");
    ResourceKey<Registry<net.minecraft.world.level.material.Fluid>> FLUID = key("fluid");
    ResourceKey<Registry<net.minecraft.world.item.enchantment.Enchantment>> ENCHANTMENT = key("enchantment");
    private static <T> ResourceKey<Registry<T>> key(String name) { return new ResourceKey<>(Identifier.withDefaultNamespace("root"), Identifier.withDefaultNamespace(name)); }
}
