// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public class Item {
    public final Identifier id;
    public final Set<TagKey<Item>> tags;
    Map<DataComponentType<?>, Object> components = new HashMap<>();

    public Item(String name, int maxDamage, TagKey<Item>... tags) {
        id = Identifier.withDefaultNamespace(name);
        this.tags = Set.of(tags);
        if (maxDamage > 0) components.putAll(Map.of(DataComponents.MAX_DAMAGE, maxDamage, DataComponents.TOOL, true));
        net.minecraft.core.registries.BuiltInRegistries.ITEM.register(id, this);
    }

    public String toString() { return id.toString(); }
}
