// Stand-in for Minecraft's Blocks, registered once all exist.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.*;
import net.minecraft.world.phys.shapes.*;

public final class Blocks {
    private static final List<Block> ALL = new ArrayList<>();
    private static final TagKey<Block> ORES = TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("c", "ores"));
    private static final TagKey<Block> PICKAXE = BlockTags.MINEABLE_WITH_PICKAXE;
    private static final TagKey<Block> SHOVEL = BlockTags.MINEABLE_WITH_SHOVEL;
    private static final VoxelShape FULL = Shapes.block();
    private static final VoxelShape NONE = Shapes.empty();
    public static final Block AIR = none("air", NONE);
    public static final Block STONE = add("stone", SoundType.STONE, FULL, "cobblestone", 0, PICKAXE);
    public static final Block DIRT = add("dirt", SoundType.GRAVEL, FULL, null, 0, BlockTags.DIRT, SHOVEL);
    public static final Block GRASS_BLOCK = add("grass_block", SoundType.GRASS, FULL, "dirt", 0, BlockTags.DIRT, SHOVEL);
    public static final Block SAND = add("sand", SoundType.SAND, FULL, null, 0, BlockTags.SAND, SHOVEL);
    public static final Block GRAVEL = add("gravel", SoundType.GRAVEL, FULL, null, 0, SHOVEL);
    public static final Block CLAY = add("clay", SoundType.GRAVEL, FULL, "clay_ball", 0, SHOVEL);
    public static final Block OAK_LOG = add("oak_log", SoundType.WOOD, FULL, null, 0, BlockTags.LOGS, BlockTags.MINEABLE_WITH_AXE);
    public static final Block OAK_LEAVES = add(new LeavesBlock("oak_leaves"));
    public static final Block COAL_ORE = add("coal_ore", SoundType.STONE, FULL, "coal", 1, ORES, PICKAXE);
    public static final Block IRON_ORE = add("iron_ore", SoundType.STONE, FULL, "raw_iron", 0, ORES, PICKAXE);
    public static final Block FIRE = none("fire", NONE);
    public static final Block SOUL_FIRE = none("soul_fire", NONE);
    public static final Block CAMPFIRE = none("campfire", Shapes.box(0, 0, 0, 1, 0.4375, 1));
    public static final Block SOUL_CAMPFIRE = none("soul_campfire", Shapes.box(0, 0, 0, 1, 0.4375, 1));
    public static final Block MAGMA_BLOCK = add("magma_block", SoundType.STONE, FULL, "", 0, PICKAXE);
    public static final Block CACTUS = none("cactus", Shapes.box(0.0625, 0, 0.0625, 0.9375, 0.9375, 0.9375));
    public static final Block SWEET_BERRY_BUSH = none("sweet_berry_bush", NONE);
    public static final Block WITHER_ROSE = none("wither_rose", NONE);
    public static final Block POWDER_SNOW = none("powder_snow", NONE);
    public static final Block LAVA = none("lava", NONE);

    static {
        ALL.forEach(block -> BuiltInRegistries.BLOCK.register(block.id, block));
    }

    @SafeVarargs
    private static Block add(String name, SoundType sound, VoxelShape shape, String drop, int experience, TagKey<Block>... tags) {
        return add(new Block(name, sound, shape, drop, experience, Set.of(tags)));
    }

    private static Block none(String name, VoxelShape shape) { return add(new Block(name, SoundType.STONE, shape, "", 0, Set.of())); }

    private static Block add(Block block) {
        ALL.add(block);
        return block;
    }
}
