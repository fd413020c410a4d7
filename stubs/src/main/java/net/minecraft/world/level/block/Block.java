// Stand-in for Minecraft's Block: id, tags, sound, collision shape, drop and experience; drops depend on Silk Touch.
package net.minecraft.world.level.block;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.*;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block {
    public final Identifier id;
    public final SoundType soundType;
    public final VoxelShape shape;
    public final Set<TagKey<Block>> tags;
    private final String drop;
    private final int experience;
    private final BlockState defaultState = new BlockState(this);

    // drop: the dropped item's path, null for the block's own item, "" for nothing.
    public Block(String name, SoundType soundType, VoxelShape shape, String drop, int experience, Set<TagKey<Block>> tags) {
        this.id = Identifier.withDefaultNamespace(name);
        this.soundType = soundType;
        this.shape = shape;
        this.drop = drop;
        this.experience = experience;
        this.tags = tags;
    }

    public BlockState defaultBlockState() { return defaultState; }

    public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }

    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) { return state; }

    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}

    public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        if (level instanceof ServerLevel serverLevel) {
            Block block = state.getBlock();
            boolean self = block.drop == null || hasSilkTouch(level, tool);
            popResource(level, pos, new ItemStack(self ? block.asItem() : BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace(block.drop))));
            block.spawnAfterBreak(state, serverLevel, pos, tool, true);
        }
    }

    protected void spawnAfterBreak(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        if (dropExperience && experience > 0 && !hasSilkTouch(level, tool)) {
            popExperience(level, pos, experience);
        }
    }

    private static boolean hasSilkTouch(Level level, ItemStack tool) {
        return EnchantmentHelper.getItemEnchantmentLevel(
                level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SILK_TOUCH), tool) > 0;
    }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        if (!level.isClientSide() && !stack.isEmpty()) {
            level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5D, pos.getY() + 0.375D, pos.getZ() + 0.5D, stack));
        }
    }

    protected void popExperience(ServerLevel level, BlockPos pos, int amount) { ExperienceOrb.award(level, Vec3.atCenterOf(pos), amount); }

    public String toString() { return "Block{" + id + "}"; }
}
