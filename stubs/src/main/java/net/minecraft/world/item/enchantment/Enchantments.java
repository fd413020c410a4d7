// Stand-in for Minecraft's Enchantments.
package net.minecraft.world.item.enchantment;
import net.minecraft.resources.*;

public interface Enchantments {
    ResourceKey<Enchantment> SILK_TOUCH = ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, Identifier.withDefaultNamespace("silk_touch"));
}
