// Stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public boolean active = true, visible = true;
    /**
     * Final here, so a widget cannot move, unlike Minecraft's setX and setY.
     */
    protected final int x, y, width, height;
    protected Component message;
    private Tooltip tooltip;
    private boolean hovered;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        hovered = isMouseOver(mouseX, mouseY);
        if (visible) extractWidgetRenderState(context, mouseX, mouseY, delta);
        // Printed at once beside the pointer, where Minecraft defers tooltips to the screen and
        // positions them to fit.
        if (hovered && tooltip != null) context.text(new Font(), tooltip.message(), mouseX + 12, mouseY - 12, 0xFFFFFFFF);
    }

    public boolean mouseClicked(MouseButtonEvent click, boolean doubleClick) {
        if (!active || click.button() != 0 || !isMouseOver(click.x(), click.y())) return false;
        playDownSound(Minecraft.getInstance().getSoundManager());
        onClick();
        return true;
    }

    protected abstract void extractWidgetRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta);
    protected void updateWidgetNarration(NarrationElementOutput builder) { }
    protected void defaultButtonNarrationText(NarrationElementOutput builder) { }
    protected void onClick() { }
    public boolean mouseReleased(MouseButtonEvent click) { return false; }
    public void playDownSound(SoundManager soundManager) { soundManager.play("ui.button.click"); }
    public boolean isMouseOver(double mouseX, double mouseY) { return visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }
    public boolean isHovered() { return hovered; }
    public void setTooltip(Tooltip tooltip) { this.tooltip = tooltip; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getRight() { return x + width; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
