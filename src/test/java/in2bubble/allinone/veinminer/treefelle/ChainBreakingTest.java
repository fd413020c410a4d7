/*
 * Exercises chain breaking end to end on a Harness world. Each test builds blocks with fill, then
 * breaks one while crouching through chain, which also ticks the scheduler. It then checks which
 * blocks are gone, tool damage, stats, drop positions, messages and sounds. The tests change
 * ModConfig's shared statics, and the Harness constructor restores the defaults, so a setting
 * changed in one test does not carry into the next.
 */
package in2bubble.allinone.veinminer.treefelle;

import static in2bubble.allinone.veinminer.treefelle.config.ModConfig.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import in2bubble.allinone.veinminer.treefelle.logic.PlayerPlacedLogTracker;

import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

class ChainBreakingTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh single-player world
     * owned by Owner, with default settings.
     */
    private final Harness h = new Harness(false, "Owner");

    @Test
    void axeFellsTreeAndSparesPlacedLogs() {
        // A four-log trunk from y 1 to y 4 under a 3x3 leaf layer at y 5. Every leaf touches the
        // top log directly or diagonally, so they all join the chain.
        h.fill(2, 1, 2, 2, 4, 2, OAK_LOG);
        h.fill(1, 5, 1, 3, 5, 3, OAK_LEAVES);
        // This log touches the trunk at (2,2,2), but it is player-placed and must survive the
        // felling.
        BlockPos placed = new BlockPos(3, 2, 2);
        ((BlockItem) Items.OAK_LOG).place(h.level, h.player, placed, ItemStack.EMPTY);
        ItemStack axe = h.chain(Items.IRON_AXE, 2, 1, 2);
        assertEquals(AIR, h.block(1, 5, 1));
        assertTrue(PlayerPlacedLogTracker.isPlayerPlaced(h.level, placed));
        // Four logs cost 1 each; leaves cost nothing.
        assertEquals(4, axe.getDamageValue());
        // The stat counts the player's own break plus the three chained logs.
        assertEquals(4, h.player.stats.get(Stats.BLOCK_MINED.get(OAK_LOG)));
        // Without crouching the break does not chain, and breaking the placed log clears its mark.
        h.player.setShiftKeyDown(false);
        h.breakBlock(3, 2, 2);
        assertFalse(PlayerPlacedLogTracker.isPlayerPlaced(h.level, placed));
    }

    @Test
    void pickaxeMinesOreVeinWithDropsFocusedOnlyWhenEnabled() {
        for (boolean focused : new boolean[] {true, false}) {
            // The same scene runs twice, first with focused drops on and then off; entities are
            // cleared between runs.
            focusedDropsEnabled = focused;
            h.level.entities.clear();
            h.fill(3, 1, 0, 3, 3, 0, COAL_ORE);
            // This iron ore touches the coal vein but stays, because a built-in ore chain spreads
            // only through the broken block's type.
            h.fill(3, 1, 1, 3, 1, 1, IRON_ORE);
            h.chain(Items.IRON_PICKAXE, 3, 1, 0);
            assertEquals(IRON_ORE, h.block(3, 1, 1));
            // Focused, the chain's two items and two orbs land at one spot.
            assertEquals(6, h.level.entities.size());
            // Focused, the player's own item and orb keep two spots of their own and the chain's
            // four drops share one, giving 3. Unfocused, all 6 positions differ.
            assertEquals(focused ? 3 : 6, h.level.entities.stream().map(e -> e.position().toString()).collect(Collectors.toSet()).size());
        }
    }

    @Test
    void shovelDigsConnectedSameBlocksOnlyWhenCrouchingOutsideAdventure() {
        // A 3x3 patch of sand, with dirt at (-3,1,0) touching the sand at (-3,1,-1). Dirt is a
        // different block, so it must not be dug.
        h.fill(-3, 1, -3, -1, 1, -1, SAND);
        h.fill(-3, 1, 0, -3, 1, 0, DIRT);
        h.hold(Items.IRON_SHOVEL);
        // hold does not crouch, so this break removes a single sand block.
        h.breakBlock(-1, 1, -1);
        h.player.gameMode.changeGameModeForPlayer(GameType.ADVENTURE);
        // In adventure mode the player's break fails, so nothing chains and (-2,1,-2) is still
        // sand.
        h.chain(Items.IRON_SHOVEL, -2, 1, -1);
        assertEquals(SAND, h.block(-2, 1, -2));
        h.player.gameMode.changeGameModeForPlayer(GameType.SURVIVAL);
        h.chain(Items.IRON_SHOVEL, -2, 1, -1);
        assertEquals(AIR, h.block(-3, 1, -3));
        assertEquals(DIRT, h.block(-3, 1, 0));
    }

    @Test
    void customEntryChainsItsBlocksWithItsToolsOnly() {
        CustomEntry entry = new CustomEntry();
        entry.blocks.add("minecraft:clay");
        entry.tools.add("minecraft:iron_pickaxe");
        customEntries.add(entry);
        // Each chained clay costs 3 durability.
        customBlockDurabilityMultiplier = 3;
        h.fill(0, 1, 3, 2, 1, 3, CLAY);
        // The custom entry decides alone: a shovel does not dig the clay.
        h.chain(Items.IRON_SHOVEL, 0, 1, 3);
        assertEquals(CLAY, h.block(1, 1, 3));
        assertEquals(1 + 3, h.chain(Items.IRON_PICKAXE, 1, 1, 3).getDamageValue());
    }

    @Test
    void chainStopsShortOfTheReserveAndProtectionBlocksABreakThatWouldPassIt() {
        h.fill(2, 1, 2, 2, 8, 2, OAK_LOG);
        // 9 left after the player's break; the chain goes on while more than 1 + 5 would stay.
        h.hold(Items.IRON_AXE).setDamageValue(250 - 10);
        h.player.setShiftKeyDown(true);
        assertTrue(h.breakBlock(2, 1, 2));
        h.tick(20);
        // Three chained logs take the axe from 9 left to 6, and the chain stops there, leaving y 5
        // standing.
        assertEquals(AIR, h.block(2, 4, 2));
        assertEquals(OAK_LOG, h.block(2, 5, 2));
        // With 6 left and crouching, protection refuses the player's own break: the message is
        // shown and an item-break sound is heard.
        assertFalse(h.breakBlock(2, 5, 2));
        assertEquals("Tool durability too low - chain break blocked!", h.player.messages.get(0).getString());
        assertTrue(h.level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.ITEM_BREAK.value()));
        // Without crouching, the same break is allowed at the same durability.
        h.player.setShiftKeyDown(false);
        assertTrue(h.breakBlock(2, 5, 2));
        // With protection off, a crouching break goes through with 5 left.
        toolProtectionEnabled = false;
        h.player.setShiftKeyDown(true);
        assertTrue(h.breakBlock(2, 6, 2));
    }
}
