package in2bubble.allinone.veinminer.treefelle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import in2bubble.allinone.veinminer.treefelle.config.ModConfig;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ModConfigTest {
    @BeforeEach
    void defaults() {
        ModConfig.deserializeAllSettings(Harness.DEFAULTS, true);
    }

    @Test
    void roundTripCarriesSettingsAndCustomEntries() {
        ModConfig.CustomEntry entry = new ModConfig.CustomEntry();
        entry.blocks.add("minecraft:clay");
        entry.tools.add("minecraft:iron_shovel");
        ModConfig.customEntries.add(entry);
        ModConfig.isOreEnabled = false;
        ModConfig.activationTriggerMode = ModConfig.ActivationMode.ALWAYS_ACTIVE;
        String data = ModConfig.serializeAllSettings();

        ModConfig.deserializeAllSettings(Harness.DEFAULTS, true);
        assertTrue(ModConfig.customEntries.isEmpty());
        assertTrue(ModConfig.deserializeAllSettings(data, true));
        assertFalse(ModConfig.isOreEnabled);
        assertEquals(ModConfig.ActivationMode.ALWAYS_ACTIVE, ModConfig.activationTriggerMode);
        assertEquals(List.of("minecraft:clay"), ModConfig.customEntries.get(0).blocks);
        assertEquals(List.of("minecraft:iron_shovel"), ModConfig.customEntries.get(0).tools);

        // Without custom entries the settings change and the entries stay.
        ModConfig.deserializeAllSettings(Harness.DEFAULTS, false);
        assertTrue(ModConfig.isOreEnabled);
        assertEquals(1, ModConfig.customEntries.size());
    }

    @Test
    void clampsBoundEntryCountsAndTheCustomLimit() {
        for (int i = 0; i < ModConfig.MAX_CUSTOM_ENTRIES + 5; i++) {
            ModConfig.CustomEntry entry = new ModConfig.CustomEntry();
            for (int j = 0; j < ModConfig.MAX_IDS_PER_ENTRY + 5; j++) {
                entry.blocks.add("minecraft:block_" + j);
            }
            ModConfig.customEntries.add(entry);
        }
        ModConfig.customEntryLimit = 100_000;
        ModConfig.clampCustomEntryCounts();
        ModConfig.clampCustomEntryLimit();
        assertEquals(ModConfig.MAX_CUSTOM_ENTRIES, ModConfig.customEntries.size());
        assertEquals(ModConfig.MAX_IDS_PER_ENTRY, ModConfig.customEntries.get(0).blocks.size());
        assertEquals(ModConfig.MAX_CUSTOM_ENTRY_LIMIT, ModConfig.customEntryLimit);

        ModConfig.customEntryLimit = -3;
        ModConfig.clampCustomEntryLimit();
        assertEquals(ModConfig.MIN_CUSTOM_ENTRY_LIMIT, ModConfig.customEntryLimit);
    }

    @Test
    void malformedStringOrFileLeavesSettingsAndAnEditedFileIsRead() throws Exception {
        ModConfig.isTreeEnabled = false;
        assertFalse(ModConfig.deserializeAllSettings("{\"isTreeEnabled\": true, \"customEntries\": 5}", true));
        assertFalse(ModConfig.deserializeAllSettings("not json", true));
        assertFalse(ModConfig.isTreeEnabled);

        Files.delete(Harness.CONFIG_FILE);
        ModConfig.load();
        assertEquals(ModConfig.serializeAllSettings(), Files.readString(Harness.CONFIG_FILE));

        Files.writeString(Harness.CONFIG_FILE, "{\"maxChainBlocks\": 7");
        ModConfig.load();
        assertEquals(128, ModConfig.maxChainBlocks);
        Files.writeString(Harness.CONFIG_FILE, "{\"maxChainBlocks\": 7}");
        ModConfig.load();
        assertEquals(7, ModConfig.maxChainBlocks);
    }
}
