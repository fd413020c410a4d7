package in2bubble.allinone.veinminer.treefelle.client.gui;

import static in2bubble.allinone.veinminer.treefelle.config.ModConfig.*;

import in2bubble.allinone.veinminer.treefelle.client.AllInOneVeinMinerTreeFelleClient;
import in2bubble.allinone.veinminer.treefelle.config.ModConfig;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** A button a setting, showing its value and changing it; inactive while the player may not edit. */
public class ModSettingsScreen extends Screen {
    private final Screen parent;
    private int settings;

    public ModSettingsScreen(Screen parent) {
        super(Component.literal("All-in-One Options"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        settings = 0;
        toggle("Tree felling", () -> isTreeEnabled, value -> isTreeEnabled = value);
        toggle("Ore veins", () -> isOreEnabled, value -> isOreEnabled = value);
        toggle("Shovel digging", () -> isShovelEnabled, value -> isShovelEnabled = value);
        addSetting("Activation", () -> activationTriggerMode == ActivationMode.ALWAYS_ACTIVE ? "Always" : "Crouch",
                () -> activationTriggerMode = activationTriggerMode == ActivationMode.ALWAYS_ACTIVE
                        ? ActivationMode.CROUCH_TO_ACTIVATE : ActivationMode.ALWAYS_ACTIVE);
        toggle("Tool protection", () -> toolProtectionEnabled, value -> toolProtectionEnabled = value);
        addSetting("Durability reserve", () -> String.valueOf(toolDurabilityReserve),
                () -> toolDurabilityReserve = toolDurabilityReserve >= 50 ? 0 : toolDurabilityReserve + 5);
        toggle("Mod break sounds", () -> modBreakSoundsEnabled, value -> modBreakSoundsEnabled = value);
        toggle("Focused drops", () -> focusedDropsEnabled, value -> focusedDropsEnabled = value);
        toggle("Sakura leaves", () -> sakuraFallAnimationEnabled, value -> sakuraFallAnimationEnabled = value);
        toggle("Low durability sound", () -> lowDurabilityWarningSound, value -> lowDurabilityWarningSound = value);
        addRenderableWidget(Button.builder(Component.literal("Done"), button -> onClose())
                .bounds(this.width / 2 - 100, this.height - 27, 200, 20).build());
    }

    private void toggle(String label, BooleanSupplier value, Consumer<Boolean> set) {
        addSetting(label, () -> value.getAsBoolean() ? "ON" : "OFF", () -> set.accept(!value.getAsBoolean()));
    }

    private void addSetting(String label, Supplier<String> value, Runnable change) {
        int index = settings++;
        Button button = Button.builder(Component.literal(label + ": " + value.get()), pressed -> {
            change.run();
            pressed.setMessage(Component.literal(label + ": " + value.get()));
        }).bounds(this.width / 2 - 155 + index % 2 * 160, 32 + index / 2 * 24, 150, 20).build();
        button.active = AllInOneVeinMinerTreeFelleClient.canEditSettings();
        addRenderableWidget(button);
    }

    /** Done: save, send the settings to the server (or ask for its copy), and go back. */
    @Override
    public void onClose() {
        ModConfig.save();
        AllInOneVeinMinerTreeFelleClient.syncSettingsToServer();
        this.minecraft.setScreenAndShow(parent);
    }
}
