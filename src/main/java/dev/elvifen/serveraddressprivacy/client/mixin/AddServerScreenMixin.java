/*
 * Extends the vanilla server edit screen so the address field hides what is typed. At the end of
 * init it adds a formatter that draws the text only when the added reveal button allows it, and
 * places that button 6 pixels right of the field. After each render pass, while the address is
 * hidden and not empty, it draws either the configured hover text or the chosen mask over the
 * field. The mask is sized from the width the real address would take.
 */
package dev.elvifen.serveraddressprivacy.client.mixin;

import dev.elvifen.serveraddressprivacy.client.ServerAddressPrivacyClient;
import dev.elvifen.serveraddressprivacy.client.config.ServerAddressPrivacyConfig;
import dev.elvifen.serveraddressprivacy.client.gui.AddressRevealButton;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.ManageServerScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Util;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ManageServerScreen.class)
public abstract class AddServerScreenMixin extends Screen {
    /**
     * The screen's own address field, reached through the shadow.
     */
    @Shadow private EditBox ipEdit;

    @Unique
    private AddressRevealButton serverAddressPrivacy$revealButton;

    protected AddServerScreenMixin(Component title) {
        super(title);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void serverAddressPrivacy$init(CallbackInfo ci) {
        // The typed address is drawn as nothing unless the reveal button is active.
        ipEdit.addFormatter((text, firstCharacterIndex) -> serverAddressPrivacy$shouldReveal()
            ? FormattedCharSequence.forward(text, Style.EMPTY)
            : FormattedCharSequence.EMPTY);

        int buttonX = ipEdit.getRight() + 6;
        int buttonY = ipEdit.getY();
        // The callback is empty because the formatter and the overlay query the button each time
        // they draw, rather than reacting to changes.
        serverAddressPrivacy$revealButton = addRenderableWidget(new AddressRevealButton(buttonX, buttonY, () -> {
        }));
    }

    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void serverAddressPrivacy$renderHoverText(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // Draws nothing when the address is revealed, and nothing when the field is empty, since
        // there is nothing to hide.
        if (serverAddressPrivacy$shouldReveal() || ipEdit.getValue().isEmpty()) {
            return;
        }

        ServerAddressPrivacyConfig config = ServerAddressPrivacyClient.CONFIG.config();
        // Shows hover text in place of the mask only while it is enabled, has non-whitespace
        // content and the pointer is over the field. Otherwise the mask is drawn.
        if (config.hoverTextEnabled && !config.hoverText.isBlank() && ipEdit.isMouseOver(mouseX, mouseY)) {
            int maxWidth = ipEdit.getInnerWidth();
            // Cuts the hover text to the field's inner width so it cannot run past the box.
            String visibleText = font.plainSubstrByWidth(config.hoverText, maxWidth);
            int textX = ipEdit.getX() + 4;
            // In a 20-pixel field this is y + 6, which centres an 8-pixel text row.
            int textY = ipEdit.getY() + (ipEdit.getHeight() - 8) / 2;
            context.text(font, FormattedCharSequence.forward(visibleText, Style.EMPTY), textX, textY, 0xFFFFFFFF, true);
            return;
        }

        serverAddressPrivacy$renderMask(context, config.maskMode);
    }

    @Unique
    private void serverAddressPrivacy$renderMask(GuiGraphicsExtractor context, ServerAddressPrivacyConfig.MaskMode mode) {
        // BLANK draws nothing and leaves the field empty. SPOILER and PIXEL_NOISE share the noise
        // renderer, and only SPOILER is animated.
        switch (mode) {
            case BULLETS -> serverAddressPrivacy$renderTextMask(context, "\u2022");
            case ASTERISKS -> serverAddressPrivacy$renderTextMask(context, "*");
            case EQUALS -> serverAddressPrivacy$renderTextMask(context, "=");
            case PIXEL_NOISE -> serverAddressPrivacy$renderPixelNoise(context, false);
            case SPOILER -> serverAddressPrivacy$renderPixelNoise(context, true);
            case BLANK -> {
            }
        }
    }

    @Unique
    private void serverAddressPrivacy$renderTextMask(GuiGraphicsExtractor context, String symbol) {
        int maxWidth = ipEdit.getInnerWidth();
        // Matches the width of the part of the address that fits in the field, with a 12-pixel
        // minimum so a short address still gets a visible mask.
        int targetWidth = Math.max(12, font.width(font.plainSubstrByWidth(ipEdit.getValue(), maxWidth)));
        StringBuilder builder = new StringBuilder();
        // Appends whole symbols until the target is reached. For example, a 40-pixel address with
        // 6-pixel symbols stops at 7 symbols (42 pixels), and the next line trims that back to the
        // inner width if needed.
        while (font.width(builder.toString()) < targetWidth) {
            builder.append(symbol);
        }

        String visibleText = font.plainSubstrByWidth(builder.toString(), maxWidth);
        int textX = ipEdit.getX() + 4;
        int textY = ipEdit.getY() + (ipEdit.getHeight() - 8) / 2;
        // Light grey sets the mask apart from typed text.
        context.text(font, FormattedCharSequence.forward(visibleText, Style.EMPTY), textX, textY, 0xFFBEBEBE, true);
    }

    @Unique
    private void serverAddressPrivacy$renderPixelNoise(GuiGraphicsExtractor context, boolean shimmer) {
        int maxWidth = ipEdit.getInnerWidth();
        String visibleAddress = font.plainSubstrByWidth(ipEdit.getValue(), maxWidth);
        int width = Math.max(12, font.width(visibleAddress));
        int textX = ipEdit.getX() + 4;
        // The noise block is 10 pixels tall, so in a 20-pixel field it starts at y + 5.
        int top = ipEdit.getY() + (ipEdit.getHeight() - 10) / 2;
        // Shimmer shifts the pattern once every 90 ms. PIXEL_NOISE keeps phase 0, so its pattern
        // stays fixed.
        long phase = shimmer ? Util.getMillis() / 90L : 0L;

        // Places 2x2 cells every 3 columns and every 2 rows, giving five rows with a 1-pixel gap
        // between columns.
        for (int x = 0; x < width; x += 3) {
            for (int y = 0; y < 10; y += 2) {
                // Mixes position and phase into one of four shades. For example, x = 3, y = 2 and
                // phase 0 give 93 + 34 = 127, and 127 & 3 = 3 selects the default colour.
                int shade = (int) ((x * 31L + y * 17L + phase) & 3L);
                int color = switch (shade) {
                    case 0 -> 0xFFB8B8B8;
                    case 1 -> 0xFF8F8F8F;
                    case 2 -> 0xFFD6D6D6;
                    default -> 0xFFA5A5A5;
                };
                // Clamps the right edge to the mask width, so with width 13 the cell at x = 12 is
                // only 1 pixel wide.
                context.fill(textX + x, top + y, Math.min(textX + x + 2, textX + width), top + y + 2, color);
            }
        }
    }

    @Unique
    private boolean serverAddressPrivacy$shouldReveal() {
        return serverAddressPrivacy$revealButton != null && serverAddressPrivacy$revealButton.shouldReveal();
    }
}
