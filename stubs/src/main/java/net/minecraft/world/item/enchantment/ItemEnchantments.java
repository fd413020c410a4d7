// Stand-in for Minecraft's ItemEnchantments.
package net.minecraft.world.item.enchantment;
import java.util.*;
import net.minecraft.core.*;

public record ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
    public int getLevel(Holder<Enchantment> e) { return levels.getOrDefault(e, 0); }
    public record Mutable(Map<Holder<Enchantment>, Integer> levels) {
        /**
         * Keeps zero or negative levels; Minecraft removes them.
         */
        public void set(Holder<Enchantment> e, int level) { levels.put(e, level); }
    }
}
