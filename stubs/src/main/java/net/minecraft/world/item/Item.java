// Stand-in for Minecraft's Item.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public class Item {
    final Identifier id;
    final Set<TagKey<Item>> tags;
    Map<DataComponentType<?>, Object> components = new HashMap<>();
    /**
     * Tags are fixed here; Minecraft loads them from data packs.
     */
    Item(String name, int maxDamage, TagKey<Item>... tags) {
        this.tags = Set.of(tags);
        if (maxDamage > 0) components.putAll(Map.of(DataComponents.MAX_DAMAGE, maxDamage, DataComponents.TOOL, true));
        net.minecraft.core.registries.BuiltInRegistries.ITEM.register(id = Identifier.withDefaultNamespace(name), this);
    }
    public String toString() { return id.toString(); }
}
