// Stand-in for Minecraft's VoxelShape: one box, or none when empty.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public record VoxelShape(AABB box) {
    public boolean isEmpty() { return box == null; }

    public double max(Direction.Axis axis) {
        return box == null ? Double.NEGATIVE_INFINITY : axis == Direction.Axis.X ? box.maxX() : axis == Direction.Axis.Y ? box.maxY() : box.maxZ();
    }
}
