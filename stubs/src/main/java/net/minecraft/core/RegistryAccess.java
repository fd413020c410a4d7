// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.enchantment.*;

public class RegistryAccess {
    public static final RegistryAccess BUILTIN = new RegistryAccess();
    Registry<Enchantment> enchantments = new Registry<>();

    RegistryAccess() { enchantments.register(Enchantments.SILK_TOUCH.location(), new Enchantment()); }
    public <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key) { return key.equals(Registries.ENCHANTMENT) ? (Registry) enchantments : null; }
}
