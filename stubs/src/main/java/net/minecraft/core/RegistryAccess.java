// Stand-in for Minecraft's RegistryAccess: BUILTIN, shared by all levels, holds the blocks, items and Silk Touch.
package net.minecraft.core;

import java.util.Map;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.*;

public final class RegistryAccess {
    public static final RegistryAccess BUILTIN = new RegistryAccess();
    private final Map<ResourceKey<?>, Registry<?>> registries;

    private RegistryAccess() {
        Registry<Enchantment> enchantments = new Registry<>(null);
        enchantments.register(Enchantments.SILK_TOUCH.location(), new Enchantment());
        registries = Map.of(Registries.BLOCK, BuiltInRegistries.BLOCK, Registries.ITEM, BuiltInRegistries.ITEM, Registries.ENCHANTMENT, enchantments);
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        if (!registries.containsKey(key)) {
            throw new IllegalStateException("Missing registry: " + key);
        }
        return (Registry<E>) registries.get(key);
    }
}
