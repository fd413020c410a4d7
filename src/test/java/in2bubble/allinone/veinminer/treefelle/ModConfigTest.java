/*
 * Checks ModConfig's JSON round trip, its all-or-nothing parsing, how load handles a broken file,
 * and the clamp methods. An instance initializer restores the defaults for each test, because the
 * settings are statics shared with the other test classes.
 */
package in2bubble.allinone.veinminer.treefelle;

import static in2bubble.allinone.veinminer.treefelle.config.ModConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class ModConfigTest {
    {
        deserializeAllSettings(Harness.DEFAULTS, true);
    }

    @Test
    void roundTripCarriesCustomEntriesAndMalformedInputChangesNothing() throws Exception {
        CustomEntry entry = new CustomEntry();
        entry.blocks.add("minecraft:clay");
        customEntries.add(entry);
        activationTriggerMode = ActivationMode.ALWAYS_ACTIVE;
        String data = serializeAllSettings();
        // Resetting to the defaults first means the next assertions prove the values came from
        // data.
        deserializeAllSettings(Harness.DEFAULTS, true);
        assertTrue(deserializeAllSettings(data, true));
        assertEquals(ActivationMode.ALWAYS_ACTIVE, activationTriggerMode);
        assertEquals(List.of("minecraft:clay"), customEntries.get(0).blocks);
        // With custom entries excluded, the other settings return to their defaults while the clay
        // entry stays.
        deserializeAllSettings(Harness.DEFAULTS, false);
        assertEquals(ActivationMode.CROUCH_TO_ACTIVATE, activationTriggerMode);
        assertEquals(1, customEntries.size());

        // The activation value is valid but customEntries is not. The whole call therefore fails,
        // and activation stays CROUCH_TO_ACTIVATE.
        assertFalse(deserializeAllSettings("{\"activationTriggerMode\": \"ALWAYS_ACTIVE\", \"customEntries\": 5}", true));
        assertEquals(ActivationMode.CROUCH_TO_ACTIVATE, activationTriggerMode);
        // The closing brace is missing, so load cannot parse the file and maxChainBlocks keeps its
        // default of 128 instead of 7.
        Files.writeString(Harness.CONFIG_FILE, "{\"maxChainBlocks\": 7");
        load();
        assertEquals(128, maxChainBlocks);
    }

    @Test
    void clampsBoundEntryCountsAndTheCustomLimit() {
        CustomEntry entry = new CustomEntry();
        entry.blocks.addAll(Collections.nCopies(MAX_IDS_PER_ENTRY + 1, "minecraft:clay"));
        // Adds 33 references to one entry holding 65 ids. Clamping keeps 32 entries and trims that
        // entry to 64 ids.
        customEntries.addAll(Collections.nCopies(MAX_CUSTOM_ENTRIES + 1, entry));
        customEntryLimit = 100_000;
        clampCustomEntryCounts();
        clampCustomEntryLimit();
        assertEquals(MAX_CUSTOM_ENTRIES, customEntries.size());
        assertEquals(MAX_IDS_PER_ENTRY, customEntries.get(0).blocks.size());
        assertEquals(MAX_CUSTOM_ENTRY_LIMIT, customEntryLimit);
        customEntryLimit = -3;
        clampCustomEntryLimit();
        assertEquals(MIN_CUSTOM_ENTRY_LIMIT, customEntryLimit);
    }
}
