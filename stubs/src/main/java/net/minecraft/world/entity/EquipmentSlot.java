// Stand-in for Minecraft's EquipmentSlot: only what the mod and the example call.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND
}
