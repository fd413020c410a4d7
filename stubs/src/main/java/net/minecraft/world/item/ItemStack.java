// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.world.entity.*;
import static net.minecraft.core.component.DataComponents.*;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    Item item;
    Map<DataComponentType<?>, Object> components;
    public ItemStack(Item i) { item = i; components = new HashMap<>(i.components); }
    public boolean isEmpty() { return item == Items.AIR; }
    public Item getItem() { return item; }
    public ItemStack copy() { var c = new ItemStack(item); c.components.putAll(components); return c; }
    public boolean is(net.minecraft.tags.TagKey<Item> tag) { return getItem().tags.contains(tag); }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    public <T> T getOrDefault(DataComponentType<T> type, T def) { return (T) components.getOrDefault(type, def); }
    public <T> T set(DataComponentType<T> type, T value) { return (T) components.put(type, value); }
    public boolean isDamageableItem() { return has(MAX_DAMAGE) && !has(UNBREAKABLE); }
    public int getMaxDamage() { return getOrDefault(MAX_DAMAGE, 0); }
    public int getDamageValue() { return getOrDefault(DAMAGE, 0); }
    public void setDamageValue(int damage) { set(DAMAGE, damage); }
    /**
     * Entity and slot are ignored; Minecraft skips creative players and applies Unbreaking.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (!isDamageableItem()) return;
        setDamageValue(getDamageValue() + amount);
        // Becomes air silently; Minecraft shrinks the stack and plays a break sound.
        if (getDamageValue() >= getMaxDamage()) item = Items.AIR;
    }
}
