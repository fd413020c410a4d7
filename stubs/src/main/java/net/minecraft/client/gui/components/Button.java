// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;
import net.minecraft.network.chat.*;

public class Button {
    public boolean visible = true, active = true;
    Component message;
    OnPress onPress;
    int x, y, width, height;
    float alpha = 1;
    public static Builder builder(Component m, OnPress p) { var b = new Button(); b.message = m; b.onPress = p; return new Builder(b); }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public Component getMessage() { return message; }
    public void setMessage(Component m) { message = m; }
    public void setAlpha(float a) { alpha = a; }
    public boolean isMouseOver(double mx, double my) { return active && visible && mx >= x && my >= y && mx < x + width && my < y + height; }
    public void onPress() { onPress.onPress(this); }
    /**
     * Records only the centred label and hides it only at alpha 0, while Minecraft also draws the
     * button sprite and fades the label by alpha.
     */
    public void extractRenderState(net.minecraft.client.gui.GuiGraphicsExtractor g, int mx, int my, float delta) {
        if (visible && alpha > 0) g.centeredText(net.minecraft.client.Minecraft.getInstance().font, message, x + width / 2, y + (height - 8) / 2, active ? -1 : 0xFFA0A0A0);
    }
    public interface OnPress { void onPress(Button button); }
    public record Builder(Button b) {
        public Builder bounds(int x, int y, int w, int h) { b.x = x; b.y = y; b.width = w; b.height = h; return this; }
        public Button build() { return b; }
    }
}
