// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;
import net.minecraft.tags.*;
import static net.minecraft.sounds.SoundEvents.*;
import static net.minecraft.tags.BlockTags.*;
import static net.minecraft.world.phys.shapes.VoxelShape.*;

public interface Blocks {
    Block AIR = bare("air");
    /**
     * Stone drops itself here, not cobblestone as in Minecraft.
     */
    Block STONE = new Block("stone", STONE_BREAK, null, 0, MINEABLE_WITH_PICKAXE);
    Block DIRT = new Block("dirt", GRAVEL_BREAK, null, 0, BlockTags.DIRT, MINEABLE_WITH_SHOVEL);
    Block SAND = new Block("sand", SAND_BREAK, null, 0, BlockTags.SAND, MINEABLE_WITH_SHOVEL);
    Block CLAY = new Block("clay", GRAVEL_BREAK, null, 0, MINEABLE_WITH_SHOVEL);
    Block OAK_LOG = new Block("oak_log", WOOD_BREAK, null, 0, LOGS);
    Block OAK_LEAVES = new LeavesBlock("oak_leaves");
    Block COAL_ORE = new Block("coal_ore", STONE_BREAK, () -> net.minecraft.world.item.Items.COAL, 1, ores(), MINEABLE_WITH_PICKAXE);
    Block IRON_ORE = new Block("iron_ore", STONE_BREAK, null, 0, ores(), MINEABLE_WITH_PICKAXE);
    Block MAGMA_BLOCK = new Block("magma_block", STONE_BREAK, null, 0, MINEABLE_WITH_PICKAXE);
    /**
     * Cactus and campfires collide with nothing here; in Minecraft both have collision shapes.
     */
    Block FIRE = bare("fire"), SOUL_FIRE = bare("soul_fire"), CAMPFIRE = bare("campfire"), SOUL_CAMPFIRE = bare("soul_campfire"), CACTUS = bare("cactus");
    Block SWEET_BERRY_BUSH = bare("sweet_berry_bush"), WITHER_ROSE = bare("wither_rose"), POWDER_SNOW = bare("powder_snow"), LAVA = bare("lava");
    private static TagKey<Block> ores() { return TagKey.create(net.minecraft.core.registries.Registries.BLOCK, net.minecraft.resources.Identifier.fromNamespaceAndPath("c", "ores")); }
    private static Block bare(String name) { var b = new Block(name, STONE_BREAK, null, 0); b.shape = EMPTY; return b; }
}
