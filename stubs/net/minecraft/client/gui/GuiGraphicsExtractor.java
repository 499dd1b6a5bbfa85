// Stand-in for Minecraft's GUI renderer: prints each draw call.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphicsExtractor {
    public void blitSprite(String pipeline, Identifier sprite, int x, int y, int width, int height) { System.out.printf("sprite %s %d %d %d %d%n", sprite.id(), x, y, width, height); }
    public void fill(int x1, int y1, int x2, int y2, int color) { System.out.printf("fill %d %d %d %d %08X%n", x1, y1, x2, y2, color); }
    /**
     * The shadow flag is ignored; Minecraft draws a drop shadow when it is true.
     */
    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) { System.out.printf("text %d %d %08X %s%n", x, y, color, text.text()); }
    public void text(Font font, Component text, int x, int y, int color) { text(font, new FormattedCharSequence(text.getString()), x, y, color, true); }
    public void centeredText(Font font, String text, int x, int y, int color) { text(font, Component.literal(text), x - font.width(text) / 2, y, color); }
    public void centeredText(Font font, Component text, int x, int y, int color) { centeredText(font, text.getString(), x, y, color); }
}
