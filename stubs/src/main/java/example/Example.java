// Stand-in host's example: a server and its owner's client, driven as a player would.
package example;

import java.util.*;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public final class Example {
    static MinecraftServer server = new MinecraftServer(false, "Steve");
    static ServerLevel level = server.overworld();
    static ServerPlayer player;

    public static void main(String[] args) {
        FabricLoaderImpl.launch();
        Minecraft client = new Minecraft();
        player = client.connect(server, "Steve", true);
        fill(-6, 0, -6, 6, 0, 6, Blocks.STONE);
        player.setPos(0.5, 1, 0.5);
        player.setShiftKeyDown(true);
        fill(2, 1, 3, 2, 5, 3, Blocks.OAK_LOG);
        fill(1, 6, 2, 3, 6, 4, Blocks.OAK_LEAVES);
        for (int y = 2; y <= 3; y++) ((BlockItem) Items.OAK_LOG).place(level, player, new BlockPos(3, y, 3), new ItemStack(Items.OAK_LOG));
        job("Tree, two logs placed beside it", Items.IRON_AXE, 2, 1, 3);
        fill(-3, 1, 3, -3, 3, 3, Blocks.COAL_ORE);
        job("Coal vein", Items.IRON_PICKAXE, -3, 1, 3);
        fill(-2, 1, -4, 2, 1, -2, Blocks.SAND);
        job("Sand", Items.IRON_SHOVEL, 0, 1, -2);
        client.setScreenAndShow(new PauseScreen(true));
        System.out.println("== Pause menu " + client.draw(0, 0));
        client.screen.mouseClicked(213, 214);
        System.out.println("== Settings " + client.draw(0, 0));
        client.screen.mouseClicked(290, 90);
        client.screen.click("Done");
        server.tickServer();
        System.out.println("== After Done: " + client.draw(0, 0) + "; messages " + player.messages);
    }

    static void job(String title, Item tool, int x, int y, int z) {
        ItemStack stack = new ItemStack(tool);
        player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        level.entities.clear();
        player.gameMode.destroyBlock(new BlockPos(x, y, z));
        for (int i = 0; i < 40; i++) server.tickServer();
        System.out.println("== " + title + ": " + tool + " damage " + stack.getDamageValue());
        fill(-6, 1, -6, 6, 7, 6, null);
        List<String> drops = new ArrayList<>();
        level.entities.forEach(e -> drops.add((e instanceof ItemEntity item ? item.getItem().getItem() : "xp orb") + " at " + e.position()));
        System.out.println("  drops: " + drops);
    }

    // With a null block, prints the blocks left.
    static void fill(int x1, int y1, int z1, int x2, int y2, int z2, Block block) {
        List<String> left = new ArrayList<>();
        for (int x = x1; x <= x2; x++) for (int y = y1; y <= y2; y++) for (int z = z1; z <= z2; z++) {
            BlockPos pos = new BlockPos(x, y, z);
            if (block != null) level.setBlock(pos, block.defaultBlockState(), 3);
            else if (!level.getBlockState(pos).isAir()) left.add(level.getBlockState(pos).getBlock() + " at " + pos);
        }
        if (block == null) System.out.println("  blocks left: " + left);
    }
}
