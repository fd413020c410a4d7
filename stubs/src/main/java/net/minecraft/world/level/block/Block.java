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
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class Block {
    public final Identifier id;
    public VoxelShape shape = VoxelShape.BLOCK;
    public final SoundType soundType;
    public final Set<TagKey<Block>> tags;
    Supplier<Item> drop;
    int experience;
    BlockState defaultState = new BlockState(this);
    public Item item;

    // drop: null for the block's own item.
    public Block(String name, net.minecraft.sounds.SoundEvent breakSound, Supplier<Item> drop, int experience, TagKey<Block>... tags) {
        id = Identifier.withDefaultNamespace(name);
        soundType = new SoundType(1, 1, breakSound);
        this.drop = drop;
        this.experience = experience;
        this.tags = Set.of(tags);
        BuiltInRegistries.BLOCK.register(id, this);
    }

    public BlockState defaultBlockState() { return defaultState; }
    public Item asItem() { return item == null ? Items.AIR : item; }
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, net.minecraft.world.entity.player.Player player) { return state; }
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}

    public static void dropResources(BlockState state, Level level, BlockPos pos, net.minecraft.world.level.block.entity.BlockEntity blockEntity, Entity entity, ItemStack tool) {
        Block block = state.getBlock();
        boolean silkTouch = EnchantmentHelper.getItemEnchantmentLevel(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SILK_TOUCH), tool) > 0;
        popResource(level, pos, new ItemStack(silkTouch || block.drop == null ? block.asItem() : block.drop.get()));
        if (!silkTouch) block.popExperience((ServerLevel) level, pos, block.experience);
    }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        if (!stack.isEmpty()) level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.375, pos.getZ() + 0.5, stack));
    }

    protected void popExperience(ServerLevel level, BlockPos pos, int amount) { ExperienceOrb.award(level, Vec3.atCenterOf(pos), amount); }
    public String toString() { return "Block{" + id + "}"; }
}
