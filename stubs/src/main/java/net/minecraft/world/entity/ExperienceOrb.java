// Stand-in for Minecraft's ExperienceOrb.
package net.minecraft.world.entity;
import net.minecraft.server.level.*;
import net.minecraft.world.phys.*;

public class ExperienceOrb extends Entity {
    int value;
    ExperienceOrb(ServerLevel l, Vec3 pos, int v) { level = l; position = pos; value = v; }
    /**
     * One orb holds the whole amount; Minecraft splits it into several.
     */
    public static void award(ServerLevel level, Vec3 pos, int amount) { if (amount > 0) level.addFreshEntity(new ExperienceOrb(level, pos, amount)); }
}
