/*
 * Draws a 20x20 button that decides when the real address is shown. A left press reveals it while
 * held, a right click flips a lasting reveal, and shouldReveal reports either one. Each change
 * calls the owner's callback, and the "=" label turns yellow while the address is visible.
 */
package dev.elvifen.serveraddressprivacy.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class AddressRevealButton extends AbstractWidget {
    private static final int LEFT_BUTTON = 0;
    private static final int RIGHT_BUTTON = 1;
    private static final WidgetSprites TEXTURES = new WidgetSprites(
        Identifier.withDefaultNamespace("widget/button"),
        Identifier.withDefaultNamespace("widget/button_disabled"),
        Identifier.withDefaultNamespace("widget/button_highlighted")
    );

    /**
     * Called after every change to the reveal state, on press and on release.
     */
    private final ToggleCallback toggleCallback;
    /**
     * True only between a left press on the button and the next left release.
     */
    private boolean heldReveal;
    /**
     * Flipped by each right click and kept until the next one.
     */
    private boolean toggledReveal;

    public AddressRevealButton(int x, int y, ToggleCallback toggleCallback) {
        super(x, y, 20, 20, Component.translatable("serveraddressprivacy.button.reveal"));
        this.toggleCallback = toggleCallback;
        setTooltip(Tooltip.create(Component.translatable("serveraddressprivacy.button.reveal")));
    }

    public boolean shouldReveal() {
        return toggledReveal || heldReveal;
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        // Picks the normal, highlighted or disabled vanilla button sprite from the active and
        // hover state.
        context.blitSprite(RenderPipelines.GUI_TEXTURED, TEXTURES.get(active, isHovered()), getX(), getY(), getWidth(), getHeight());
        int color = shouldReveal() ? 0xFFFFFF55 : 0xFFFFFFFF;
        // For a 20-pixel button the label sits at y + (20 - 8) / 2 = y + 6, which centres an
        // 8-pixel glyph row.
        context.centeredText(Minecraft.getInstance().font, "=", getX() + getWidth() / 2, getY() + (getHeight() - 8) / 2, color);
    }

    // Left button reveals while held, right button toggles a persistent reveal.
    @Override
    public boolean mouseClicked(MouseButtonEvent click, boolean doubleClick) {
        // Returns false for clicks outside the button, or while it is hidden or inactive, so other
        // widgets can take them.
        if (!active || !visible || !isMouseOver(click.x(), click.y())) {
            return false;
        }

        int button = click.button();
        if (button == LEFT_BUTTON) {
            heldReveal = true;
            playDownSound(Minecraft.getInstance().getSoundManager());
            toggleCallback.onRevealChanged();
            return true;
        }

        if (button == RIGHT_BUTTON) {
            toggledReveal = !toggledReveal;
            playDownSound(Minecraft.getInstance().getSoundManager());
            toggleCallback.onRevealChanged();
            return true;
        }

        // Other mouse buttons are not consumed.
        return false;
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent click) {
        // No position check is made, so any left release that reaches this widget ends the held
        // reveal. Releases with no held reveal fall through to the default handling.
        if (click.button() == LEFT_BUTTON && heldReveal) {
            heldReveal = false;
            toggleCallback.onRevealChanged();
            return true;
        }

        return super.mouseReleased(click);
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput builder) {
        // Narrates the widget as a plain button using its message.
        defaultButtonNarrationText(builder);
    }

    @FunctionalInterface
    public interface ToggleCallback {
        void onRevealChanged();
    }
}
