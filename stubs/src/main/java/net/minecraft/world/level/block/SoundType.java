// Stand-in for Minecraft's SoundType.
package net.minecraft.world.level.block;

public record SoundType(float getVolume, float getPitch, net.minecraft.sounds.SoundEvent getBreakSound) {}
