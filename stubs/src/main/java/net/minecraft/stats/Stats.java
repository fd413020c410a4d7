// Stand-in for Minecraft's Stats.
package net.minecraft.stats;

public interface Stats {
    StatType<net.minecraft.world.level.block.Block> BLOCK_MINED = new StatType<>();
    StatType<net.minecraft.world.item.Item> ITEM_USED = new StatType<>();
}
