// Stand-in for Minecraft's PauseScreen, with "Back to Game" only.
package net.minecraft.client.gui.screens;
import net.minecraft.network.chat.*;

public class PauseScreen extends Screen {
    /**
     * showMenu is ignored; Minecraft's PauseScreen adds no buttons when it is false.
     */
    public PauseScreen(boolean showMenu) { super(Component.literal("Game Menu")); }
    protected void init() { addRenderableWidget(net.minecraft.client.gui.components.Button.builder(Component.literal("Back to Game"), b -> onClose()).bounds(width / 2 - 102, height / 4 + 8, 204, 20).build()); }
    public void extractRenderState(net.minecraft.client.gui.GuiGraphicsExtractor g, int mx, int my, float delta) { super.extractRenderState(g, mx, my, delta); }
}
