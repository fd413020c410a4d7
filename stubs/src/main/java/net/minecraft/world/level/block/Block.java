// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;

public class Block {
    public final Identifier id;
    public VoxelShape shape = VoxelShape.BLOCK;
    public final SoundType soundType;
    public final Set<TagKey<Block>> tags;
    Supplier<Item> drop;
    int experience;
    public Item item;
    Block(String name, net.minecraft.sounds.SoundEvent sound, Supplier<Item> drop, int xp, TagKey<Block>... tags) {
        soundType = new SoundType(1, 1, sound);
        this.drop = drop;
        experience = xp;
        this.tags = Set.of(tags);
        BuiltInRegistries.BLOCK.register(id = Identifier.withDefaultNamespace(name), this);
    }
    public BlockState defaultBlockState() { return new BlockState(this); }
    Item asItem() { return item == null ? Items.AIR : item; }
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, net.minecraft.world.entity.player.Player player) { return state; }
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}
    public static void dropResources(BlockState state, Level level, BlockPos pos, net.minecraft.world.level.block.entity.BlockEntity entity, Entity breaker, ItemStack tool) {
        var b = state.getBlock();
        boolean silk = EnchantmentHelper.getItemEnchantmentLevel(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SILK_TOUCH), tool) > 0;
        // One item drops, the block's drop or itself, with no loot table, so count, Fortune and
        // tool rules don't apply.
        popResource(level, pos, new ItemStack(silk || b.drop == null ? b.asItem() : b.drop.get()));
        // The experience is a fixed number; Minecraft rolls ore experience within a range.
        if (!silk) b.popExperience((ServerLevel) level, pos, b.experience);
    }
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        if (!stack.isEmpty()) level.addFreshEntity(new net.minecraft.world.entity.item.ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.375, pos.getZ() + 0.5, stack));
    }
    protected void popExperience(ServerLevel level, BlockPos pos, int amount) { ExperienceOrb.award(level, net.minecraft.world.phys.Vec3.atCenterOf(pos), amount); }
    public String toString() { return "Block{" + id + "}"; }
}
