// Stand-in for Minecraft's VoxelShape: a full cube or nothing.
package net.minecraft.world.phys.shapes;

public record VoxelShape(boolean isEmpty) {
    public static final VoxelShape EMPTY = new VoxelShape(true), BLOCK = new VoxelShape(false);
    public double max(net.minecraft.core.Direction.Axis axis) { return isEmpty ? Double.NEGATIVE_INFINITY : 1; }
}
