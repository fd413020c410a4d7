// Stand-in for Minecraft's BlockEntity: the stand-in world has none.
package net.minecraft.world.level.block.entity;

public class BlockEntity {}
