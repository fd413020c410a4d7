/*
 * Holds every setting as a mutable public static field and moves the values between those fields,
 * a JSON file in the Fabric config directory, and a JSON string sent over the network. The list of
 * settings is found by reflection, so any new non-final public static field is saved, loaded and
 * synced with no other change, while the final constants stay out. Parsing replaces fields only
 * when the whole input succeeds. The clamp methods bound values that arrive from elsewhere.
 */
package in2bubble.allinone.veinminer.treefelle.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in2bubble.allinone.veinminer.treefelle.AllInOneVeinMinerTreeFelle;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.world.level.Level;

/** The settings are the non-final public static fields, kept as JSON in the file and the sync string. */
public final class ModConfig {
    /**
     * Caps applied by clampCustomEntryCounts: how many entries survive, and how many block ids and
     * tool ids each entry keeps.
     */
    public static final int MAX_CUSTOM_ENTRIES = 32;
    public static final int MAX_IDS_PER_ENTRY = 64;
    /**
     * Range that clampCustomEntryLimit forces customEntryLimit into.
     */
    public static final int MIN_CUSTOM_ENTRY_LIMIT = 1;
    public static final int MAX_CUSTOM_ENTRY_LIMIT = 256;

    /**
     * Pretty printing writes each key as "key": value with a space after the colon. The tests'
     * checks on the file text match that form.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Serialized by constant name. CROUCH_TO_ACTIVATE makes a break start a chain only while the
     * player crouches.
     */
    public enum ActivationMode {
        ALWAYS_ACTIVE,
        CROUCH_TO_ACTIVATE
    }

    /** The blocks a custom entry chains, and the tools that may chain them (none listed means any). */
    public static final class CustomEntry {
        /**
         * A JSON null here leaves the list null. deserializeAllSettings then removes such entries,
         * so other code can read both lists without null checks.
         */
        public List<String> blocks = new ArrayList<>();
        public List<String> tools = new ArrayList<>();
    }

    public static boolean isTreeEnabled = true;
    public static boolean isOreEnabled = true;
    public static boolean isShovelEnabled = true;
    public static boolean toolProtectionEnabled = true;
    public static int toolDurabilityReserve = 5;
    public static boolean modBreakSoundsEnabled = true;
    public static boolean focusedDropsEnabled = true;
    public static boolean sakuraFallAnimationEnabled = true;
    public static boolean lowDurabilityWarningSound = true;
    public static ActivationMode activationTriggerMode = ActivationMode.CROUCH_TO_ACTIVATE;
    /** Most blocks in a built-in chain, then in a custom-entry chain. */
    public static int maxChainBlocks = 128;
    /**
     * Chain size limit used when a custom entry matches. It is held within MIN_CUSTOM_ENTRY_LIMIT
     * to MAX_CUSTOM_ENTRY_LIMIT only when clampCustomEntryLimit runs.
     */
    public static int customEntryLimit = 64;
    /**
     * Read through getCustomBlockDurabilityMultiplier, which lifts values below 1 to 1.
     */
    public static int customBlockDurabilityMultiplier = 1;
    public static List<CustomEntry> customEntries = new ArrayList<>();

    private ModConfig() {
    }

    private static Path configFile() {
        return FabricLoader.getInstance().getConfigDir().resolve(AllInOneVeinMinerTreeFelle.MOD_ID + ".json");
    }

    public static void load() {
        try {
            // With no file, whatever the fields hold now is written out. An existing file is
            // parsed with custom entries included.
            if (!Files.exists(configFile())) {
                save();
            } else if (!deserializeAllSettings(Files.readString(configFile()), true)) {
                // A malformed file changes no field and is not overwritten, so it stays on disk
                // exactly as written.
                AllInOneVeinMinerTreeFelle.LOGGER.warn("Malformed config file; using the defaults");
            }
        } catch (IOException e) {
            AllInOneVeinMinerTreeFelle.LOGGER.warn("Could not read the config file", e);
        }
    }

    public static void save() {
        try {
            Files.writeString(configFile(), serializeAllSettings());
        } catch (IOException e) {
            AllInOneVeinMinerTreeFelle.LOGGER.warn("Could not write the config file", e);
        }
    }

    private static List<Field> settingFields() {
        // getFields yields public fields only, and dropping the finals leaves just the settings.
        // Static-ness is not checked, so the class must keep no public instance fields. The JDK
        // does not guarantee field order, so key order in the JSON may vary.
        return Arrays.stream(ModConfig.class.getFields()).filter(field -> !Modifier.isFinal(field.getModifiers())).toList();
    }

    public static String serializeAllSettings() {
        JsonObject json = new JsonObject();
        try {
            for (Field field : settingFields()) {
                // get(null) reads the static value. Gson writes the list of CustomEntry as an
                // array of objects and the enum as its name.
                json.add(field.getName(), GSON.toJsonTree(field.get(null)));
            }
        } catch (IllegalAccessException e) {
            // All fields here are public members of this class, so access cannot be refused; the
            // checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return GSON.toJson(json);
    }

    /** What the string leaves out keeps its value, as do the custom entries unless included; a malformed one changes nothing. */
    public static boolean deserializeAllSettings(String data, boolean includeCustomEntries) {
        // Values are collected first and written only after every field has parsed. An error in
        // any one field therefore leaves all of them unchanged.
        Map<Field, Object> values = new HashMap<>();
        try {
            JsonObject json = JsonParser.parseString(data).getAsJsonObject();
            for (Field field : settingFields()) {
                JsonElement element = json.get(field.getName());
                // A missing key or a JSON null gives null, which keeps the current value.
                // getGenericType lets Gson build a List of CustomEntry rather than a raw list.
                Object value = element == null ? null : GSON.fromJson(element, field.getGenericType());
                // When includeCustomEntries is false, customEntries keeps its value even if the
                // string carries one.
                if (value != null && (includeCustomEntries || !field.getName().equals("customEntries"))) {
                    values.put(field, value);
                }
            }
            for (Map.Entry<Field, Object> entry : values.entrySet()) {
                entry.getKey().set(null, entry.getValue());
            }
        } catch (RuntimeException | IllegalAccessException e) {
            return false;
        }
        // Runs after every successful parse, even when customEntries was not replaced, dropping
        // entries that are null or have a null list.
        customEntries.removeIf(entry -> entry == null || entry.blocks == null || entry.tools == null);
        return true;
    }

    public static void clampCustomEntryCounts() {
        // Replaces the lists with trimmed copies. With 33 entries only the first 32 stay, and each
        // entry keeps at most its first 64 block ids and 64 tool ids.
        customEntries = new ArrayList<>(customEntries.subList(0, Math.min(customEntries.size(), MAX_CUSTOM_ENTRIES)));
        for (CustomEntry entry : customEntries) {
            entry.blocks = new ArrayList<>(entry.blocks.subList(0, Math.min(entry.blocks.size(), MAX_IDS_PER_ENTRY)));
            entry.tools = new ArrayList<>(entry.tools.subList(0, Math.min(entry.tools.size(), MAX_IDS_PER_ENTRY)));
        }
    }

    public static void clampCustomEntryLimit() {
        // 100000 becomes 256, -3 becomes 1, and values already in range stay as they are.
        customEntryLimit = Math.max(MIN_CUSTOM_ENTRY_LIMIT, Math.min(MAX_CUSTOM_ENTRY_LIMIT, customEntryLimit));
    }

    /** Durability that one block of a custom-entry chain costs; never below 1. */
    public static int getCustomBlockDurabilityMultiplier(Level level) {
        // A setting of 0 or -2 gives 1; a setting of 3 gives 3.
        return Math.max(1, customBlockDurabilityMultiplier);
    }
}
