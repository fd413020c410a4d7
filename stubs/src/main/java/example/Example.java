// Stand-in host's example run: a server and its owner's client in one process, driven as a player would.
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
        ItemStack logs = new ItemStack(Items.OAK_LOG, 2);
        ((BlockItem) Items.OAK_LOG).place(level, player, new BlockPos(3, 2, 3), logs);
        ((BlockItem) Items.OAK_LOG).place(level, player, new BlockPos(3, 3, 3), logs);
        job("Felling the tree, two logs placed against it", Items.IRON_AXE, new BlockPos(2, 1, 3));
        fill(-3, 1, 3, -3, 3, 3, Blocks.COAL_ORE);
        fill(-2, 1, 3, -2, 1, 4, Blocks.COAL_ORE);
        job("Mining the coal vein", Items.IRON_PICKAXE, new BlockPos(-3, 1, 3));
        fill(-2, 1, -4, 2, 1, -2, Blocks.SAND);
        job("Digging the sand", Items.IRON_SHOVEL, new BlockPos(0, 1, -2));

        client.setScreenAndShow(new PauseScreen(true));
        System.out.println("== Pause menu\n  " + String.join("\n  ", client.draw(0, 0)));
        client.screen.mouseClicked(213, 214);
        System.out.println("== Settings screen\n  " + String.join("\n  ", client.draw(0, 0)));
        client.screen.click("Focused drops: ON");
        client.screen.click("Done");
        server.tickServer();
        System.out.println("== After Done: " + client.screen.getTitle().getString() + "; messages "
                + player.messages.stream().map(m -> m.getString()).toList());
    }

    static void job(String title, Item tool, BlockPos start) {
        ItemStack stack = new ItemStack(tool);
        player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        level.entities.clear();
        player.gameMode.destroyBlock(start);
        for (int i = 0; i < 40; i++) server.tickServer();
        List<String> left = new ArrayList<>();
        for (int x = -6; x <= 6; x++) for (int y = 1; y <= 7; y++) for (int z = -6; z <= 6; z++) {
            Block block = level.getBlockState(new BlockPos(x, y, z)).getBlock();
            if (block != Blocks.AIR) left.add(block + " at " + x + "," + y + "," + z);
        }
        Map<String, Integer> drops = new TreeMap<>();
        for (Entity e : level.entities) {
            drops.merge((e instanceof ItemEntity item ? item.getItem().getItem() : "xp orb") + " at " + e.position(), 1, Integer::sum);
        }
        System.out.println("== " + title + ": " + tool + " damage " + stack.getDamageValue()
                + "\n  blocks left: " + left + "\n  drops: " + drops);
    }

    static void fill(int x1, int y1, int z1, int x2, int y2, int z2, Block block) {
        for (int x = x1; x <= x2; x++) for (int y = y1; y <= y2; y++) for (int z = z1; z <= z2; z++) {
            level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
        }
    }
}
