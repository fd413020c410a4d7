// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

public interface DataComponents {
    DataComponentType<Integer> MAX_DAMAGE = new DataComponentType<>(), DAMAGE = new DataComponentType<>();
    /**
     * TOOL holds a Boolean here, not Minecraft's Tool.
     */
    DataComponentType<Boolean> UNBREAKABLE = new DataComponentType<>(), TOOL = new DataComponentType<>();
    DataComponentType<net.minecraft.world.item.enchantment.ItemEnchantments> ENCHANTMENTS = new DataComponentType<>();
}
