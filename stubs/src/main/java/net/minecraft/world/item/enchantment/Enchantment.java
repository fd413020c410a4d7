// Stand-in for Minecraft's Enchantment: a registry entry only.
package net.minecraft.world.item.enchantment;

public final class Enchantment {}
