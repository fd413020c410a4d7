// Stand-in for Minecraft's Items, registered once all exist.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;

public final class Items {
    private static final List<Item> ALL = new ArrayList<>();
    public static final Item AIR = add("air", 0, Set.of());
    public static final Item STONE = add(Blocks.STONE);
    public static final Item DIRT = add(Blocks.DIRT);
    public static final Item GRASS_BLOCK = add(Blocks.GRASS_BLOCK);
    public static final Item SAND = add(Blocks.SAND);
    public static final Item GRAVEL = add(Blocks.GRAVEL);
    public static final Item CLAY = add(Blocks.CLAY);
    public static final Item OAK_LOG = add(Blocks.OAK_LOG);
    public static final Item OAK_LEAVES = add(Blocks.OAK_LEAVES);
    public static final Item COAL_ORE = add(Blocks.COAL_ORE);
    public static final Item IRON_ORE = add(Blocks.IRON_ORE);
    public static final Item COBBLESTONE = add("cobblestone", 0, Set.of());
    public static final Item CLAY_BALL = add("clay_ball", 0, Set.of());
    public static final Item COAL = add("coal", 0, Set.of());
    public static final Item RAW_IRON = add("raw_iron", 0, Set.of());
    public static final Item STICK = add("stick", 0, Set.of());
    public static final Item DIAMOND_AXE = add("diamond_axe", 1561, Set.of(ItemTags.AXES));
    public static final Item IRON_AXE = add("iron_axe", 250, Set.of(ItemTags.AXES));
    public static final Item IRON_PICKAXE = add("iron_pickaxe", 250, Set.of(ItemTags.PICKAXES));
    public static final Item IRON_SHOVEL = add("iron_shovel", 250, Set.of(ItemTags.SHOVELS));

    static {
        ALL.forEach(item -> BuiltInRegistries.ITEM.register(item.id, item));
    }

    public static void bootstrap() {}

    private static Item add(String name, int maxDamage, Set<TagKey<Item>> tags) { return add(new Item(Identifier.withDefaultNamespace(name), maxDamage, tags)); }

    private static Item add(Block block) { return add(new BlockItem(block)); }

    private static Item add(Item item) {
        ALL.add(item);
        return item;
    }
}
