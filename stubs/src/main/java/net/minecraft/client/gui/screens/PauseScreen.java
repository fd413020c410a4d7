// Stand-in for Minecraft's PauseScreen: "Back to Game" and "Options..." buttons and the title.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
    private final boolean showPauseMenu;

    public PauseScreen(boolean showPauseMenu) {
        super(Component.literal("Game Menu"));
        this.showPauseMenu = showPauseMenu;
    }

    @Override
    protected void init() {
        if (showPauseMenu) {
            addRenderableWidget(Button.builder(Component.literal("Back to Game"), button -> onClose())
                    .bounds(width / 2 - 102, height / 4 + 8, 204, 20).build());
            addRenderableWidget(Button.builder(Component.literal("Options..."), button -> { })
                    .bounds(width / 2 - 102, height / 4 + 80, 98, 20).build());
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        graphics.centeredText(font, title, width / 2, showPauseMenu ? 40 : 10, 0xFFFFFFFF);
    }
}
