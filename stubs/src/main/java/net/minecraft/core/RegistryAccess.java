// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;
import net.minecraft.world.item.enchantment.*;

public class RegistryAccess {
    public static final RegistryAccess BUILTIN = new RegistryAccess();
    Registry<Enchantment> enchantments = new Registry<>();
    RegistryAccess() { enchantments.register(Enchantments.SILK_TOUCH.location(), new Enchantment()); }
    /**
     * Any other key gives null here, where Minecraft's lookupOrThrow throws.
     */
    public <E> Registry<E> lookupOrThrow(net.minecraft.resources.ResourceKey<? extends Registry<? extends E>> key) { return key.equals(net.minecraft.core.registries.Registries.ENCHANTMENT) ? (Registry) enchantments : null; }
}
