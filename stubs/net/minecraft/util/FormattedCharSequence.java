// Stand-in for Minecraft's FormattedCharSequence.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

public record FormattedCharSequence(String text) {
    public static final FormattedCharSequence EMPTY = new FormattedCharSequence("");

    /**
     * Drops the style, unlike Minecraft.
     */
    public static FormattedCharSequence forward(String text, Style style) { return new FormattedCharSequence(text); }
}
