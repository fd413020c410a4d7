// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class SoundEvents {
    public static final SoundEvent WOOD_BREAK = of("block.wood.break");
    public static final SoundEvent CHERRY_WOOD_HIT = of("block.cherry_wood.hit");
    public static final SoundEvent STONE_BREAK = of("block.stone.break");
    public static final SoundEvent STONE_STEP = of("block.stone.step");
    public static final SoundEvent AMETHYST_BLOCK_CHIME = of("block.amethyst_block.chime");
    public static final SoundEvent SAND_BREAK = of("block.sand.break");
    public static final SoundEvent BRUSH_SAND = of("item.brush.brushing.sand");
    public static final SoundEvent GRASS_BREAK = of("block.grass.break");
    public static final SoundEvent GRASS_STEP = of("block.grass.step");
    public static final SoundEvent GRAVEL_BREAK = of("block.gravel.break");
    public static final SoundEvent BRUSH_GRAVEL = of("item.brush.brushing.gravel");
    public static final Holder.Reference<SoundEvent> ITEM_BREAK = new Holder.Reference<>(
            ResourceKey.create(Registries.SOUND_EVENT, Identifier.withDefaultNamespace("entity.item.break")), of("entity.item.break"));

    private static SoundEvent of(String name) { return new SoundEvent(Identifier.withDefaultNamespace(name)); }
}
