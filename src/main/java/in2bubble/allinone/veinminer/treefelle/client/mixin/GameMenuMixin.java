/*
 * Adds an "All-in-One Options" entry to the pause menu that opens ModSettingsScreen. The vanilla
 * button built at the end of init is fully transparent and only serves as the click and hover
 * area. After each frame's vanilla rendering, a second hook paints its own border, fill, accent
 * bar and label over the same bounds. settingsButton is the state the two injections share.
 */
package in2bubble.allinone.veinminer.treefelle.client.mixin;

import in2bubble.allinone.veinminer.treefelle.client.gui.ModSettingsScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PauseScreen.class)
public abstract class GameMenuMixin extends Screen {
    
    /**
     * Stays null until init runs, which the render hook checks.
     */
    private Button settingsButton;

    protected GameMenuMixin(Component title) {
        super(title);
    }

    /**
     * Bounds centre a 204-wide, 20-high button at height/4 + 144; for a screen height of 240 that
     * puts its top at y = 204.
     */
    @Inject(method = "init()V", at = @At("TAIL"))
    private void onInit(CallbackInfo ci) {
        // 创建一个基础按钮（无文字，纯坐标）
        settingsButton = Button.builder(Component.empty(), (button) -> {
            if (this.minecraft != null) {
                this.minecraft.setScreenAndShow(new ModSettingsScreen(this));
            }
        })
        .bounds(this.width / 2 - 102, this.height / 4 + 144, 204, 20)
        .build();
        
        // 让实际的原版按钮隐形，只留下交互热区
        settingsButton.setAlpha(0.0f);
        
        this.addRenderableWidget(settingsButton);
    }

    /**
     * Runs after the pause screen has drawn, so the overlay lands on top of the invisible button.
     */
    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void renderCustomButtonOverlay(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (settingsButton != null && settingsButton.visible) {
            int x = settingsButton.getX();
            int y = settingsButton.getY();
            int w = settingsButton.getWidth();
            int h = settingsButton.getHeight();
            
            boolean isHovered = settingsButton.isMouseOver(mouseX, mouseY);
            
            // 外框颜色（悬浮时发亮）
            int borderColor = isHovered ? 0xFF8B7CF6 : 0xFF343A52;
            // 背景底色
            int bgColor = isHovered ? 0xFF2A3045 : 0xFF1B1F2D;
            // 左侧装饰条纯色
            int accentColor = isHovered ? 0xFFA394FF : 0xFF8B7CF6;

            // 1. 绘制一体化悬浮外框
            context.fill(x, y, x + w, y + h, borderColor);
            // 2. 绘制内部填充底色
            context.fill(x + 1, y + 1, x + w - 1, y + h - 1, bgColor);
            // 3. 绘制左侧装饰条
            context.fill(x + 1, y + 1, x + 4, y + h - 1, accentColor);

            // 绘制居中文本
            context.centeredText(Minecraft.getInstance().font, Component.literal("All-in-One Options"), x + w / 2, y + (h - 8) / 2, 0xFFFFFFFF);
        }
    }
}
