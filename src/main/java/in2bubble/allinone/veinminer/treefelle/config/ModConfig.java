package in2bubble.allinone.veinminer.treefelle.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import in2bubble.allinone.veinminer.treefelle.AllInOneVeinMinerTreeFelle;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.world.level.Level;

/**
 * The mod's settings, kept in static fields. The config file and the sync string hold the same
 * JSON, so one format serves both.
 */
public final class ModConfig {
    public static final int MAX_CUSTOM_ENTRIES = 32;
    public static final int MAX_IDS_PER_ENTRY = 64;
    public static final int MIN_CUSTOM_ENTRY_LIMIT = 1;
    public static final int MAX_CUSTOM_ENTRY_LIMIT = 256;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public enum ActivationMode {
        ALWAYS_ACTIVE,
        CROUCH_TO_ACTIVATE
    }

    /** A custom block group: the blocks it chains and the tools that may chain them (none listed means any). */
    public static final class CustomEntry {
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
    /** Most blocks one tree, vein or patch may chain. */
    public static int maxChainBlocks = 128;
    /** Most blocks one custom-entry chain may break. */
    public static int customEntryLimit = 64;
    public static int customBlockDurabilityMultiplier = 1;
    public static List<CustomEntry> customEntries = new ArrayList<>();

    private ModConfig() {
    }

    /**
     * Every setting as one JSON object. Gson builds it through the no-argument constructor, so a
     * field that a string leaves out keeps its current value.
     */
    private static final class Settings {
        boolean isTreeEnabled = ModConfig.isTreeEnabled;
        boolean isOreEnabled = ModConfig.isOreEnabled;
        boolean isShovelEnabled = ModConfig.isShovelEnabled;
        boolean toolProtectionEnabled = ModConfig.toolProtectionEnabled;
        int toolDurabilityReserve = ModConfig.toolDurabilityReserve;
        boolean modBreakSoundsEnabled = ModConfig.modBreakSoundsEnabled;
        boolean focusedDropsEnabled = ModConfig.focusedDropsEnabled;
        boolean sakuraFallAnimationEnabled = ModConfig.sakuraFallAnimationEnabled;
        boolean lowDurabilityWarningSound = ModConfig.lowDurabilityWarningSound;
        ActivationMode activationTriggerMode = ModConfig.activationTriggerMode;
        int maxChainBlocks = ModConfig.maxChainBlocks;
        int customEntryLimit = ModConfig.customEntryLimit;
        int customBlockDurabilityMultiplier = ModConfig.customBlockDurabilityMultiplier;
        List<CustomEntry> customEntries = ModConfig.customEntries;

        private void apply(boolean includeCustomEntries) {
            ModConfig.isTreeEnabled = isTreeEnabled;
            ModConfig.isOreEnabled = isOreEnabled;
            ModConfig.isShovelEnabled = isShovelEnabled;
            ModConfig.toolProtectionEnabled = toolProtectionEnabled;
            ModConfig.toolDurabilityReserve = toolDurabilityReserve;
            ModConfig.modBreakSoundsEnabled = modBreakSoundsEnabled;
            ModConfig.focusedDropsEnabled = focusedDropsEnabled;
            ModConfig.sakuraFallAnimationEnabled = sakuraFallAnimationEnabled;
            ModConfig.lowDurabilityWarningSound = lowDurabilityWarningSound;
            if (activationTriggerMode != null) {
                ModConfig.activationTriggerMode = activationTriggerMode;
            }
            ModConfig.maxChainBlocks = maxChainBlocks;
            ModConfig.customEntryLimit = customEntryLimit;
            ModConfig.customBlockDurabilityMultiplier = customBlockDurabilityMultiplier;
            if (includeCustomEntries && customEntries != null) {
                List<CustomEntry> entries = new ArrayList<>();
                for (CustomEntry entry : customEntries) {
                    if (entry != null && entry.blocks != null && entry.tools != null) {
                        entries.add(entry);
                    }
                }
                ModConfig.customEntries = entries;
            }
        }
    }

    private static Path configFile() {
        return FabricLoader.getInstance().getConfigDir().resolve(AllInOneVeinMinerTreeFelle.MOD_ID + ".json");
    }

    /** Reads the config file, or writes the defaults when there is none. */
    public static void load() {
        Path file = configFile();
        if (!Files.exists(file)) {
            save();
            return;
        }
        try {
            if (!deserializeAllSettings(Files.readString(file), true)) {
                AllInOneVeinMinerTreeFelle.LOGGER.warn("Config file {} is malformed; using the defaults", file);
            }
        } catch (IOException e) {
            AllInOneVeinMinerTreeFelle.LOGGER.warn("Could not read config file {}", file, e);
        }
    }

    public static void save() {
        Path file = configFile();
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, serializeAllSettings());
        } catch (IOException e) {
            AllInOneVeinMinerTreeFelle.LOGGER.warn("Could not write config file {}", file, e);
        }
    }

    public static String serializeAllSettings() {
        return GSON.toJson(new Settings());
    }

    /**
     * Applies a string made by serializeAllSettings. With includeCustomEntries false the custom
     * entries stay as they are. A malformed string changes nothing and returns false.
     */
    public static boolean deserializeAllSettings(String data, boolean includeCustomEntries) {
        Settings settings;
        try {
            settings = GSON.fromJson(data, Settings.class);
        } catch (JsonParseException e) {
            return false;
        }
        if (settings == null) {
            return false;
        }
        settings.apply(includeCustomEntries);
        return true;
    }

    public static void clampCustomEntryCounts() {
        if (customEntries.size() > MAX_CUSTOM_ENTRIES) {
            customEntries = new ArrayList<>(customEntries.subList(0, MAX_CUSTOM_ENTRIES));
        }
        for (CustomEntry entry : customEntries) {
            if (entry.blocks.size() > MAX_IDS_PER_ENTRY) {
                entry.blocks = new ArrayList<>(entry.blocks.subList(0, MAX_IDS_PER_ENTRY));
            }
            if (entry.tools.size() > MAX_IDS_PER_ENTRY) {
                entry.tools = new ArrayList<>(entry.tools.subList(0, MAX_IDS_PER_ENTRY));
            }
        }
    }

    public static void clampCustomEntryLimit() {
        customEntryLimit = Math.max(MIN_CUSTOM_ENTRY_LIMIT, Math.min(MAX_CUSTOM_ENTRY_LIMIT, customEntryLimit));
    }

    /** Durability one block of a custom-entry chain costs; never below 1. */
    public static int getCustomBlockDurabilityMultiplier(Level level) {
        return Math.max(1, customBlockDurabilityMultiplier);
    }
}
