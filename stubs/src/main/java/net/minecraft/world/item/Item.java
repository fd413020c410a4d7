// Stand-in for Minecraft's Item: id, tags and default components (a tool has durability and TOOL).
package net.minecraft.world.item;

import java.util.*;
import com.mojang.datafixers.util.Unit;
import net.minecraft.core.component.*;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class Item {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    public final Identifier id;
    public final Set<TagKey<Item>> tags;
    final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public Item(Identifier id, int maxDamage, Set<TagKey<Item>> tags) {
        this.id = id;
        this.tags = tags;
        if (maxDamage > 0) {
            components.put(DataComponents.MAX_DAMAGE, maxDamage);
            components.put(DataComponents.DAMAGE, 0);
            components.put(DataComponents.TOOL, Unit.INSTANCE);
        }
    }

    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    public String toString() { return id.toString(); }
}
