/*
 * Builds a settings screen whose buttons read and write ModConfig's static fields directly through
 * lambdas, laid out two per row, with a Done button at the bottom. init places the settings in a
 * fixed order. toggle turns a boolean field into an ON/OFF setting, and addSetting positions each
 * button by a running index and relabels it after every press. Closing writes the config file,
 * sends the settings to the server, and then shows the screen that opened this one.
 */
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

/** One button per setting, showing its value and changing it; inactive while the player may not edit. */
public class ModSettingsScreen extends Screen {
    /**
     * Screen shown again when this one closes.
     */
    private final Screen parent;
    /**
     * Count of settings placed so far; it sets each button's row and column.
     */
    private int settings;

    public ModSettingsScreen(Screen parent) {
        super(Component.literal("All-in-One Options"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Each init places buttons from index 0 again. Without this reset, a second init on the
        // same screen would continue the count and push every button down by whole rows.
        settings = 0;
        toggle("Tree felling", () -> isTreeEnabled, v -> isTreeEnabled = v);
        toggle("Ore veins", () -> isOreEnabled, v -> isOreEnabled = v);
        toggle("Shovel digging", () -> isShovelEnabled, v -> isShovelEnabled = v);
        // Each press flips between the two modes, and the label names the mode now in force.
        addSetting("Activation", () -> activationTriggerMode == ActivationMode.ALWAYS_ACTIVE ? "Always" : "Crouch",
                () -> activationTriggerMode = activationTriggerMode == ActivationMode.ALWAYS_ACTIVE
                        ? ActivationMode.CROUCH_TO_ACTIVATE : ActivationMode.ALWAYS_ACTIVE);
        toggle("Tool protection", () -> toolProtectionEnabled, v -> toolProtectionEnabled = v);
        // Steps by 5 and wraps to 0 once 50 is reached. A stored 50 or anything above it gives 0
        // on the next press. An off-grid value such as 7 goes 12, 17, … 47, 52, then 0.
        addSetting("Durability reserve", () -> String.valueOf(toolDurabilityReserve),
                () -> toolDurabilityReserve = toolDurabilityReserve >= 50 ? 0 : toolDurabilityReserve + 5);
        toggle("Mod break sounds", () -> modBreakSoundsEnabled, v -> modBreakSoundsEnabled = v);
        toggle("Focused drops", () -> focusedDropsEnabled, v -> focusedDropsEnabled = v);
        toggle("Sakura leaves", () -> sakuraFallAnimationEnabled, v -> sakuraFallAnimationEnabled = v);
        toggle("Low durability sound", () -> lowDurabilityWarningSound, v -> lowDurabilityWarningSound = v);
        // Done is centred, 27 pixels above the bottom edge. It goes through onClose, so the
        // settings are saved and sent.
        addRenderableWidget(Button.builder(Component.literal("Done"), button -> onClose())
                .bounds(this.width / 2 - 100, this.height - 27, 200, 20).build());
    }

    private void toggle(String label, BooleanSupplier value, Consumer<Boolean> set) {
        // The new value is the negation of the field as read at press time, so the button stays
        // correct even if the field changed elsewhere in the meantime.
        addSetting(label, () -> value.getAsBoolean() ? "ON" : "OFF", () -> set.accept(!value.getAsBoolean()));
    }

    private void addSetting(String label, Supplier<String> value, Runnable change) {
        // Index i goes to column i % 2 and row i / 2. For example, index 9 lands in the right
        // column at x = width / 2 + 5 and y = 32 + 4 * 24 = 128.
        int index = settings++;
        Button button = Button.builder(Component.literal(label + ": " + value.get()), pressed -> {
            change.run();
            // The label is rebuilt from the value supplier after change has run, so it shows the
            // new value, not the one before the press.
            pressed.setMessage(Component.literal(label + ": " + value.get()));
        }).bounds(this.width / 2 - 155 + index % 2 * 160, 32 + index / 2 * 24, 150, 20).build();
        // Whether the button is active is read once, when it is built. A later change in edit
        // rights shows only after the next init.
        button.active = AllInOneVeinMinerTreeFelleClient.canEditSettings();
        addRenderableWidget(button);
    }

    @Override
    public void onClose() {
        // Every way out that goes through onClose writes the file and sends the settings before
        // the parent screen is shown again.
        ModConfig.save();
        AllInOneVeinMinerTreeFelleClient.syncSettingsToServer();
        this.minecraft.setScreenAndShow(parent);
    }
}
