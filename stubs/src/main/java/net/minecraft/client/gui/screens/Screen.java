// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
    final List<Button> widgets = new ArrayList<>();
    public int width, height;
    protected Component title;
    protected Minecraft minecraft;
    protected Screen(Component t) { title = t; }
    public Component getTitle() { return title; }
    public final void init(Minecraft mc, int w, int h) { minecraft = mc; width = w; height = h; widgets.clear(); init(); }
    protected void init() {}
    protected <T extends Button> T addRenderableWidget(T w) { widgets.add(w); return w; }
    public void extractRenderState(net.minecraft.client.gui.GuiGraphicsExtractor g, int mx, int my, float delta) { widgets.forEach(w -> w.extractRenderState(g, mx, my, delta)); }
    public void onClose() { minecraft.setScreenAndShow(null); }
    /**
     * Takes no mouse button, unlike Minecraft, where the button is passed on and checked by the
     * widget, so here any click presses the first widget under the point.
     */
    public boolean mouseClicked(double x, double y) { for (var w : widgets) if (w.isMouseOver(x, y)) { w.onPress(); return true; } return false; }
    public boolean click(String text) { for (var w : widgets) if (w.visible && w.getMessage().getString().equals(text)) return mouseClicked(w.getX(), w.getY()); return false; }
}
