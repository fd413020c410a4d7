// Stand-in for Minecraft's LivingEntity: the main hand only.
package net.minecraft.world.entity;
import net.minecraft.world.item.*;

public abstract class LivingEntity extends Entity {
    ItemStack mainHand = ItemStack.EMPTY;
    /**
     * The slot is ignored; every slot writes the main hand.
     */
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { mainHand = stack; }
    public ItemStack getMainHandItem() { return mainHand; }
}
