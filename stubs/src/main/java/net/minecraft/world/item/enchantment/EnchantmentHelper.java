// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import static net.minecraft.core.component.DataComponents.*;

public interface EnchantmentHelper {
    static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) { return stack.getOrDefault(ENCHANTMENTS, ItemEnchantments.EMPTY).getLevel(enchantment); }

    static ItemEnchantments updateEnchantments(ItemStack stack, Consumer<ItemEnchantments.Mutable> updater) {
        Map<Holder<Enchantment>, Integer> levels = new HashMap<>(stack.getOrDefault(ENCHANTMENTS, ItemEnchantments.EMPTY).levels());
        updater.accept(new ItemEnchantments.Mutable(levels));
        ItemEnchantments e = new ItemEnchantments(levels);
        stack.set(ENCHANTMENTS, e);
        return e;
    }
}
