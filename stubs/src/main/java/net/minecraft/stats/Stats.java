// Stand-in for Minecraft's Stats.
package net.minecraft.stats;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public interface Stats {
    StatType<Block> BLOCK_MINED = new StatType<>();
    StatType<Item> ITEM_USED = new StatType<>();
}
