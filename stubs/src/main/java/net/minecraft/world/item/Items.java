// Stand-in for Minecraft's Items.
package net.minecraft.world.item;
import net.minecraft.world.level.block.*;
import static net.minecraft.tags.ItemTags.*;

public interface Items {
    Item AIR = new Item("air", 0), COAL = new Item("coal", 0);
    Item STONE = new BlockItem(Blocks.STONE), DIRT = new BlockItem(Blocks.DIRT), SAND = new BlockItem(Blocks.SAND), CLAY = new BlockItem(Blocks.CLAY);
    Item OAK_LOG = new BlockItem(Blocks.OAK_LOG), IRON_ORE = new BlockItem(Blocks.IRON_ORE);
    Item IRON_AXE = new Item("iron_axe", 250, AXES), IRON_PICKAXE = new Item("iron_pickaxe", 250, PICKAXES), IRON_SHOVEL = new Item("iron_shovel", 250, SHOVELS);
}
