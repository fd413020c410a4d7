package in2bubble.allinone.veinminer.treefelle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import in2bubble.allinone.veinminer.treefelle.config.ModConfig;
import in2bubble.allinone.veinminer.treefelle.logic.PlayerPlacedLogTracker;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class ChainBreakingTest {
    private final Harness h = new Harness(false, "Owner");

    @Test
    void axeFellsTreeAndSparesPlacedLogs() {
        h.fill(2, 1, 2, 2, 4, 2, Blocks.OAK_LOG);
        h.fill(1, 5, 1, 3, 5, 3, Blocks.OAK_LEAVES);
        BlockPos placed = new BlockPos(3, 2, 2);
        ((BlockItem) Items.OAK_LOG).place(h.level, h.player, placed, new ItemStack(Items.OAK_LOG));
        assertTrue(PlayerPlacedLogTracker.isPlayerPlaced(h.level, placed));

        ItemStack axe = h.hold(Items.IRON_AXE);
        h.player.setShiftKeyDown(true);
        assertTrue(h.breakBlock(2, 1, 2));
        h.tick(20);
        assertEquals(Blocks.AIR, h.block(2, 4, 2));
        assertEquals(Blocks.AIR, h.block(1, 5, 1));
        assertEquals(Blocks.OAK_LOG, h.block(3, 2, 2));
        assertTrue(PlayerPlacedLogTracker.isPlayerPlaced(h.level, placed));
        // The player's break and three logs cost 1 each; leaves cost nothing.
        assertEquals(4, axe.getDamageValue());

        h.player.setShiftKeyDown(false);
        h.breakBlock(3, 2, 2);
        assertFalse(PlayerPlacedLogTracker.isPlayerPlaced(h.level, placed));
    }

    @Test
    void pickaxeMinesOreVeinWithDropsFocusedOnlyWhenEnabled() {
        for (boolean focused : new boolean[] {true, false}) {
            ModConfig.focusedDropsEnabled = focused;
            h.level.entities.clear();
            h.fill(3, 1, 0, 3, 3, 0, Blocks.COAL_ORE);
            h.fill(3, 1, 1, 3, 1, 1, Blocks.IRON_ORE);
            h.hold(Items.IRON_PICKAXE);
            h.player.setShiftKeyDown(true);
            h.breakBlock(3, 1, 0);
            h.tick(10);
            assertEquals(Blocks.AIR, h.block(3, 3, 0));
            assertEquals(Blocks.IRON_ORE, h.block(3, 1, 1));
            // The player's own break drops an item and an orb at its block, and so does each of the
            // chain's two blocks, unless focused drops put all of the chain's at one spot.
            Set<String> spots = h.level.entities.stream().map(e -> e.position().toString()).collect(Collectors.toSet());
            assertEquals(6, h.level.entities.size());
            assertEquals(focused ? 3 : 6, spots.size());
        }
    }

    @Test
    void shovelDigsConnectedSameBlocksOnlyWhenCrouchingAndNotInAdventure() {
        h.fill(-3, 1, -3, -1, 1, -1, Blocks.SAND);
        h.fill(-3, 1, 0, -3, 1, 0, Blocks.DIRT);
        h.hold(Items.IRON_SHOVEL);
        h.breakBlock(-1, 1, -1);
        h.tick(10);
        assertEquals(Blocks.SAND, h.block(-2, 1, -2));

        h.player.gameMode.changeGameModeForPlayer(GameType.ADVENTURE);
        h.player.setShiftKeyDown(true);
        assertFalse(h.breakBlock(-2, 1, -1));
        h.tick(10);
        assertEquals(Blocks.SAND, h.block(-3, 1, -3));

        h.player.gameMode.changeGameModeForPlayer(GameType.SURVIVAL);
        h.breakBlock(-2, 1, -1);
        h.tick(10);
        assertEquals(Blocks.AIR, h.block(-3, 1, -3));
        assertEquals(Blocks.DIRT, h.block(-3, 1, 0));
    }

    @Test
    void customEntryChainsItsBlocksWithItsToolsOnly() {
        ModConfig.CustomEntry entry = new ModConfig.CustomEntry();
        entry.blocks.add("minecraft:clay");
        entry.tools.add("minecraft:iron_pickaxe");
        ModConfig.customEntries.add(entry);
        ModConfig.customBlockDurabilityMultiplier = 3;
        h.fill(0, 1, 3, 2, 1, 3, Blocks.CLAY);
        h.player.setShiftKeyDown(true);

        // A shovel would dig clay as a shovel block, but the custom entry decides alone.
        h.hold(Items.IRON_SHOVEL);
        h.breakBlock(0, 1, 3);
        h.tick(10);
        assertEquals(Blocks.CLAY, h.block(1, 1, 3));

        ItemStack pickaxe = h.hold(Items.IRON_PICKAXE);
        h.breakBlock(1, 1, 3);
        h.tick(10);
        assertEquals(Blocks.AIR, h.block(2, 1, 3));
        assertEquals(1 + 3, pickaxe.getDamageValue());
    }

    @Test
    void protectionBlocksABreakThatWouldWearTheToolDown() {
        h.fill(2, 1, 2, 2, 4, 2, Blocks.OAK_LOG);
        ItemStack axe = h.hold(Items.IRON_AXE);
        axe.setDamageValue(axe.getMaxDamage() - 6);
        h.player.setShiftKeyDown(true);
        assertFalse(h.breakBlock(2, 1, 2));
        assertEquals(Blocks.OAK_LOG, h.block(2, 1, 2));
        assertEquals("Tool durability too low - chain break blocked!", h.player.messages.get(0).getString());
        assertTrue(h.level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.ITEM_BREAK.value()));

        // Without crouching no chain would start, so the break goes ahead.
        h.player.setShiftKeyDown(false);
        assertTrue(h.breakBlock(2, 1, 2));

        ModConfig.toolProtectionEnabled = false;
        h.player.setShiftKeyDown(true);
        assertTrue(h.breakBlock(2, 2, 2));
    }

    @Test
    void chainStopsWhenDurabilityRunsShort() {
        h.fill(2, 1, 2, 2, 8, 2, Blocks.OAK_LOG);
        ItemStack axe = h.hold(Items.IRON_AXE);
        // 10 left: the player's break leaves 9, and the chain may go on while more than 1 + 5 stay.
        axe.setDamageValue(axe.getMaxDamage() - 10);
        h.player.setShiftKeyDown(true);
        h.breakBlock(2, 1, 2);
        h.tick(20);
        assertEquals(Blocks.AIR, h.block(2, 4, 2));
        assertEquals(Blocks.OAK_LOG, h.block(2, 5, 2));
        assertEquals(6, axe.getMaxDamage() - axe.getDamageValue());
    }
}
