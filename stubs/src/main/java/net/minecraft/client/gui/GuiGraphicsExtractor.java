// Stand-in for Minecraft's GuiGraphicsExtractor: records each thing drawn as a line of text.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public final List<String> lines = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) { lines.add(String.format("fill %d,%d..%d,%d #%08X", x1, y1, x2, y2, color)); }

    public void text(Font font, String text, int x, int y, int color) { lines.add(String.format("text '%s' at %d,%d #%08X", text, x, y, color)); }

    public void text(Font font, Component text, int x, int y, int color) { text(font, text.getString(), x, y, color); }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        text(font, text.getString(), x - font.width(text.getString()) / 2, y, color);
    }
}
