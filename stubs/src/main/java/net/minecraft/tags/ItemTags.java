// Stand-in for Minecraft's ItemTags.
package net.minecraft.tags;
import net.minecraft.world.item.*;

public interface ItemTags {
    TagKey<Item> AXES = create("axes"), PICKAXES = create("pickaxes"), SHOVELS = create("shovels");
    private static TagKey<Item> create(String name) { return TagKey.create(net.minecraft.core.registries.Registries.ITEM, net.minecraft.resources.Identifier.withDefaultNamespace(name)); }
}
