// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;
import net.minecraft.world.level.block.*;

public interface BlockTags {
    TagKey<Block> LOGS = create("logs"), LEAVES = create("leaves"), SAND = create("sand"), DIRT = create("dirt");
    TagKey<Block> MINEABLE_WITH_PICKAXE = create("mineable/pickaxe"), MINEABLE_WITH_SHOVEL = create("mineable/shovel");
    private static TagKey<Block> create(String name) { return TagKey.create(net.minecraft.core.registries.Registries.BLOCK, net.minecraft.resources.Identifier.withDefaultNamespace(name)); }
}
