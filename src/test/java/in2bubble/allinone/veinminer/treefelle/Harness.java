/*
 * Prepares each test world. The static block launches the mod once per JVM and keeps the resulting
 * settings as a JSON string. Each constructor first resets every setting from that string. It then
 * starts a server, dedicated or single-player owned by name, connects a client player at (0.5, 1,
 * 0.5) above a 9x9 stone floor at y 0, and ticks once. The helper methods cover placing blocks,
 * holding items, breaking, and crouch-breaking followed by 20 ticks.
 */
package in2bubble.allinone.veinminer.treefelle;

import in2bubble.allinone.veinminer.treefelle.config.ModConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** Starts the mod once through the stand-in loader; each test gets a server and a player on stone. */
final class Harness {
    /**
     * Resolves the same path as ModConfig's private configFile, so tests can read the file or
     * plant their own.
     */
    static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve(AllInOneVeinMinerTreeFelle.MOD_ID + ".json");
    static final String DEFAULTS;

    static {
        // Deleted before launch so that a file left by an earlier run cannot feed its values into
        // the mod's start.
        CONFIG_FILE.toFile().delete();
        FabricLoaderImpl.launch();
        // Captured right after launch, while the fields hold their startup values; constructors
        // and tests restore from it.
        DEFAULTS = ModConfig.serializeAllSettings();
    }

    final MinecraftServer server;
    final ServerLevel level;
    final Minecraft client = new Minecraft();
    final ServerPlayer player;

    Harness(boolean dedicated, String name) {
        // Restores every setting, custom entries included, before the server starts, because tests
        // change ModConfig's statics.
        ModConfig.deserializeAllSettings(DEFAULTS, true);
        // A dedicated server gets no owner; single-player passes name as the owner.
        server = new MinecraftServer(dedicated, dedicated ? null : name);
        level = server.overworld();
        player = client.connect(server, name, true);
        player.setPos(0.5, 1, 0.5);
        fill(-4, 0, -4, 4, 0, 4, Blocks.STONE);
        server.tickServer();
    }

    void fill(int x1, int y1, int z1, int x2, int y2, int z2, Block block) {
        for (int x = x1; x <= x2; x++)
            for (int y = y1; y <= y2; y++)
                for (int z = z1; z <= z2; z++)
                    level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
    }

    Block block(int x, int y, int z) {
        return level.getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    ItemStack hold(Item item) {
        ItemStack stack = new ItemStack(item);
        player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        return stack;
    }

    boolean breakBlock(int x, int y, int z) {
        return player.gameMode.destroyBlock(new BlockPos(x, y, z));
    }

    /**
     * Sets crouching, breaks one block, and ticks 20 times so the scheduler can work through the
     * chain. Crouching stays on afterwards. The returned stack is the one in hand, so tests can
     * read its damage.
     */
    ItemStack chain(Item tool, int x, int y, int z) {
        ItemStack stack = hold(tool);
        player.setShiftKeyDown(true);
        breakBlock(x, y, z);
        tick(20);
        return stack;
    }

    void tick(int times) {
        for (int i = 0; i < times; i++) server.tickServer();
    }
}
