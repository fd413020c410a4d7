// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;
import java.util.*;
import net.minecraft.world.item.*;
import static net.minecraft.core.component.DataComponents.*;

public interface EnchantmentHelper {
    static int getItemEnchantmentLevel(net.minecraft.core.Holder<Enchantment> e, ItemStack stack) { return stack.getOrDefault(ENCHANTMENTS, ItemEnchantments.EMPTY).getLevel(e); }
    /**
     * Always uses ENCHANTMENTS; Minecraft uses stored enchantments for enchanted books.
     */
    static ItemEnchantments updateEnchantments(ItemStack stack, java.util.function.Consumer<ItemEnchantments.Mutable> update) {
        var levels = new HashMap<>(stack.getOrDefault(ENCHANTMENTS, ItemEnchantments.EMPTY).levels());
        update.accept(new ItemEnchantments.Mutable(levels));
        var e = new ItemEnchantments(levels);
        stack.set(ENCHANTMENTS, e);
        return e;
    }
}
