// Stand-in for Minecraft's PauseScreen: "Back to Game" (closes it) and "Options..." (does nothing here).
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
    public PauseScreen(boolean showPauseMenu) { super(Component.literal("Game Menu")); }

    protected void init() {
        addRenderableWidget(Button.builder(Component.literal("Back to Game"), button -> onClose()).bounds(width / 2 - 102, height / 4 + 8, 204, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Options..."), button -> {}).bounds(width / 2 - 102, height / 4 + 80, 98, 20).build());
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);
    }
}
