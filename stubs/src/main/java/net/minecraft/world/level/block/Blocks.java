// Stand-in for Minecraft's Blocks: the blocks the mod and the example use, registered once all exist.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class Blocks {
    private static final List<Block> ALL = new ArrayList<>();
    private static final TagKey<Block> ORES = TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("c", "ores"));
    private static final TagKey<Block> PICKAXE = BlockTags.MINEABLE_WITH_PICKAXE;
    private static final TagKey<Block> SHOVEL = BlockTags.MINEABLE_WITH_SHOVEL;
    private static final VoxelShape FULL = Shapes.block();
    public static final Block AIR = none("air", Shapes.empty());
    public static final Block STONE = add(new Block("stone", SoundType.STONE, FULL, "cobblestone", 0, Set.of(PICKAXE)));
    public static final Block DIRT = add(new Block("dirt", SoundType.GRAVEL, FULL, null, 0, Set.of(BlockTags.DIRT, SHOVEL)));
    public static final Block GRASS_BLOCK = add(new Block("grass_block", SoundType.GRASS, FULL, "dirt", 0, Set.of(BlockTags.DIRT, SHOVEL)));
    public static final Block SAND = add(new Block("sand", SoundType.SAND, FULL, null, 0, Set.of(BlockTags.SAND, SHOVEL)));
    public static final Block GRAVEL = add(new Block("gravel", SoundType.GRAVEL, FULL, null, 0, Set.of(SHOVEL)));
    public static final Block CLAY = add(new Block("clay", SoundType.GRAVEL, FULL, "clay_ball", 0, Set.of(SHOVEL)));
    public static final Block OAK_LOG = add(new Block("oak_log", SoundType.WOOD, FULL, null, 0, Set.of(BlockTags.LOGS, BlockTags.MINEABLE_WITH_AXE)));
    public static final Block OAK_LEAVES = add(new LeavesBlock("oak_leaves", Set.of(BlockTags.LEAVES)));
    public static final Block COAL_ORE = add(new Block("coal_ore", SoundType.STONE, FULL, "coal", 1, Set.of(ORES, PICKAXE)));
    public static final Block IRON_ORE = add(new Block("iron_ore", SoundType.STONE, FULL, "raw_iron", 0, Set.of(ORES, PICKAXE)));
    public static final Block FIRE = none("fire", Shapes.empty());
    public static final Block SOUL_FIRE = none("soul_fire", Shapes.empty());
    public static final Block CAMPFIRE = none("campfire", Shapes.box(0, 0, 0, 1, 0.4375, 1));
    public static final Block SOUL_CAMPFIRE = none("soul_campfire", Shapes.box(0, 0, 0, 1, 0.4375, 1));
    public static final Block MAGMA_BLOCK = none("magma_block", FULL);
    public static final Block CACTUS = none("cactus", Shapes.box(0.0625, 0, 0.0625, 0.9375, 0.9375, 0.9375));
    public static final Block SWEET_BERRY_BUSH = none("sweet_berry_bush", Shapes.empty());
    public static final Block WITHER_ROSE = none("wither_rose", Shapes.empty());
    public static final Block POWDER_SNOW = none("powder_snow", Shapes.empty());
    public static final Block LAVA = none("lava", Shapes.empty());

    static {
        ALL.forEach(block -> BuiltInRegistries.BLOCK.register(block.id, block));
    }

    private static Block none(String name, VoxelShape shape) {
        return add(new Block(name, SoundType.STONE, shape, "", 0, Set.of()));
    }

    private static Block add(Block block) {
        ALL.add(block);
        return block;
    }
}
