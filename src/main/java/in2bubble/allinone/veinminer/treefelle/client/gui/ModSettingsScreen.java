package in2bubble.allinone.veinminer.treefelle.client.gui;

import in2bubble.allinone.veinminer.treefelle.client.AllInOneVeinMinerTreeFelleClient;
import in2bubble.allinone.veinminer.treefelle.config.ModConfig;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * One button a setting, showing its value and changing it when pressed. The buttons are inactive
 * while the server does not let this player edit the settings.
 */
public class ModSettingsScreen extends Screen {
    private final Screen parent;

    public ModSettingsScreen(Screen parent) {
        super(Component.literal("All-in-One Options"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        addSetting(0, "Tree felling", () -> onOff(ModConfig.isTreeEnabled),
                () -> ModConfig.isTreeEnabled = !ModConfig.isTreeEnabled);
        addSetting(1, "Ore veins", () -> onOff(ModConfig.isOreEnabled),
                () -> ModConfig.isOreEnabled = !ModConfig.isOreEnabled);
        addSetting(2, "Shovel digging", () -> onOff(ModConfig.isShovelEnabled),
                () -> ModConfig.isShovelEnabled = !ModConfig.isShovelEnabled);
        addSetting(3, "Activation", () -> ModConfig.activationTriggerMode == ModConfig.ActivationMode.ALWAYS_ACTIVE
                        ? "Always" : "Crouch",
                () -> ModConfig.activationTriggerMode = ModConfig.activationTriggerMode == ModConfig.ActivationMode.ALWAYS_ACTIVE
                        ? ModConfig.ActivationMode.CROUCH_TO_ACTIVATE : ModConfig.ActivationMode.ALWAYS_ACTIVE);
        addSetting(4, "Tool protection", () -> onOff(ModConfig.toolProtectionEnabled),
                () -> ModConfig.toolProtectionEnabled = !ModConfig.toolProtectionEnabled);
        addSetting(5, "Durability reserve", () -> String.valueOf(ModConfig.toolDurabilityReserve),
                () -> ModConfig.toolDurabilityReserve = ModConfig.toolDurabilityReserve >= 50 ? 0 : ModConfig.toolDurabilityReserve + 5);
        addSetting(6, "Mod break sounds", () -> onOff(ModConfig.modBreakSoundsEnabled),
                () -> ModConfig.modBreakSoundsEnabled = !ModConfig.modBreakSoundsEnabled);
        addSetting(7, "Focused drops", () -> onOff(ModConfig.focusedDropsEnabled),
                () -> ModConfig.focusedDropsEnabled = !ModConfig.focusedDropsEnabled);
        addSetting(8, "Sakura leaves", () -> onOff(ModConfig.sakuraFallAnimationEnabled),
                () -> ModConfig.sakuraFallAnimationEnabled = !ModConfig.sakuraFallAnimationEnabled);
        addSetting(9, "Low durability sound", () -> onOff(ModConfig.lowDurabilityWarningSound),
                () -> ModConfig.lowDurabilityWarningSound = !ModConfig.lowDurabilityWarningSound);
        addRenderableWidget(Button.builder(Component.literal("Done"), button -> onClose())
                .bounds(this.width / 2 - 100, this.height - 27, 200, 20)
                .build());
    }

    private void addSetting(int index, String label, Supplier<String> value, Runnable change) {
        Button button = Button.builder(Component.literal(label + ": " + value.get()), pressed -> {
            change.run();
            pressed.setMessage(Component.literal(label + ": " + value.get()));
        })
                .bounds(this.width / 2 - 155 + index % 2 * 160, 32 + index / 2 * 24, 150, 20)
                .build();
        button.active = AllInOneVeinMinerTreeFelleClient.canEditSettings();
        addRenderableWidget(button);
    }

    private static String onOff(boolean value) {
        return value ? "ON" : "OFF";
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        super.extractRenderState(context, mouseX, mouseY, delta);
        context.centeredText(Minecraft.getInstance().font, this.getTitle(), this.width / 2, 12, 0xFFFFFFFF);
    }

    /** Done: save, send the settings to the server (or ask for its copy), and go back. */
    @Override
    public void onClose() {
        ModConfig.save();
        AllInOneVeinMinerTreeFelleClient.syncSettingsToServer();
        this.minecraft.setScreenAndShow(parent);
    }
}
