// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
    public final List<Button> widgets = new ArrayList<>();
    public int width, height;
    protected Component title;
    protected Minecraft minecraft;

    protected Screen(Component title) { this.title = title; }
    public Component getTitle() { return title; }
    public final void init(Minecraft minecraft, int width, int height) { this.minecraft = minecraft; this.width = width; this.height = height; widgets.clear(); init(); }
    protected void init() {}
    protected <T extends Button> T addRenderableWidget(T widget) { widgets.add(widget); return widget; }
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) { widgets.forEach(w -> w.extractRenderState(graphics, mouseX, mouseY, delta)); }
    public void onClose() { minecraft.setScreenAndShow(null); }

    public boolean mouseClicked(double mouseX, double mouseY) {
        for (Button w : widgets) if (w.isMouseOver(mouseX, mouseY)) { w.onPress(); return true; }
        return false;
    }

    public boolean click(String text) {
        for (Button w : widgets) if (w.visible && w.getMessage().getString().equals(text)) return mouseClicked(w.getX(), w.getY());
        return false;
    }
}
