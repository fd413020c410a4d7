// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;
import net.minecraft.world.item.*;

public class ItemEntity extends net.minecraft.world.entity.Entity {
    ItemStack item;
    /**
     * No random starting motion, unlike Minecraft's ItemEntity.
     */
    public ItemEntity(net.minecraft.world.level.Level l, double x, double y, double z, ItemStack i) { level = l; setPos(x, y, z); item = i; }
    public ItemStack getItem() { return item; }
}
