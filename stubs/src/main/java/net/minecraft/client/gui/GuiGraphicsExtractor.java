// Stand-in for Minecraft's GuiGraphicsExtractor: records what is drawn; a character is 6 pixels wide.
package net.minecraft.client.gui;
import java.util.*;

public class GuiGraphicsExtractor {
    public final List<String> lines = new ArrayList<>();
    public void fill(int x1, int y1, int x2, int y2, int color) { lines.add(String.format("fill %d,%d..%d,%d #%08X", x1, y1, x2, y2, color)); }
    public void centeredText(Font font, net.minecraft.network.chat.Component text, int x, int y, int color) { var s = text.getString(); lines.add(String.format("text '%s' at %d,%d #%08X", s, x - s.length() * 3, y, color)); }
}
