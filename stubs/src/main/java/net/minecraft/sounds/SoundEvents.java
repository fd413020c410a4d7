// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;
import net.minecraft.core.*;

public interface SoundEvents {
    SoundEvent WOOD_BREAK = of("block.wood.break"), CHERRY_WOOD_HIT = of("block.cherry_wood.hit");
    SoundEvent STONE_BREAK = of("block.stone.break"), STONE_STEP = of("block.stone.step"), AMETHYST_BLOCK_CHIME = of("block.amethyst_block.chime");
    SoundEvent SAND_BREAK = of("block.sand.break"), BRUSH_SAND = of("item.brush.brushing.sand");
    SoundEvent GRASS_BREAK = of("block.grass.break"), GRASS_STEP = of("block.grass.step");
    SoundEvent GRAVEL_BREAK = of("block.gravel.break"), BRUSH_GRAVEL = of("item.brush.brushing.gravel");
    Holder.Reference<SoundEvent> ITEM_BREAK = new Holder.Reference<>(of("entity.item.break"));
    private static SoundEvent of(String name) { return new SoundEvent(net.minecraft.resources.Identifier.withDefaultNamespace(name)); }
}
