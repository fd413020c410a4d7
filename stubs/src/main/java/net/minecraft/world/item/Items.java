// Stand-in for Minecraft's Items: the items the mod and the example use, registered once all exist.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    private static final List<Item> ALL = new ArrayList<>();
    public static final Item AIR = item("air", 0, Set.of());
    public static final Item STONE = block(Blocks.STONE);
    public static final Item DIRT = block(Blocks.DIRT);
    public static final Item GRASS_BLOCK = block(Blocks.GRASS_BLOCK);
    public static final Item SAND = block(Blocks.SAND);
    public static final Item GRAVEL = block(Blocks.GRAVEL);
    public static final Item CLAY = block(Blocks.CLAY);
    public static final Item OAK_LOG = block(Blocks.OAK_LOG);
    public static final Item OAK_LEAVES = block(Blocks.OAK_LEAVES);
    public static final Item COAL_ORE = block(Blocks.COAL_ORE);
    public static final Item IRON_ORE = block(Blocks.IRON_ORE);
    public static final Item COBBLESTONE = item("cobblestone", 0, Set.of());
    public static final Item CLAY_BALL = item("clay_ball", 0, Set.of());
    public static final Item COAL = item("coal", 0, Set.of());
    public static final Item RAW_IRON = item("raw_iron", 0, Set.of());
    public static final Item STICK = item("stick", 0, Set.of());
    public static final Item DIAMOND_AXE = item("diamond_axe", 1561, Set.of(ItemTags.AXES));
    public static final Item IRON_AXE = item("iron_axe", 250, Set.of(ItemTags.AXES));
    public static final Item IRON_PICKAXE = item("iron_pickaxe", 250, Set.of(ItemTags.PICKAXES));
    public static final Item IRON_SHOVEL = item("iron_shovel", 250, Set.of(ItemTags.SHOVELS));

    static {
        ALL.forEach(item -> BuiltInRegistries.ITEM.register(item.id, item));
    }

    public static void bootstrap() {
    }

    private static Item item(String name, int maxDamage, Set<TagKey<Item>> tags) {
        Item item = new Item(Identifier.withDefaultNamespace(name), maxDamage, tags);
        ALL.add(item);
        return item;
    }

    private static Item block(Block block) {
        Item item = new BlockItem(block);
        ALL.add(item);
        return item;
    }
}
