/*
 * Holds the mutable settings for the masked address field: whether hover text shows, what it says,
 * and which mask style is drawn. sanitize repairs bad values and reset restores the defaults.
 */
package dev.elvifen.serveraddressprivacy.client.config;

public class ServerAddressPrivacyConfig {
    private static final String LEGACY_HOVER_TEXT = "\u043F\u0440\u0438\u0432\u0435\u0442 \u0442\u0435\u0441\u0442\u0435\u0440";
    public static final String DEFAULT_HOVER_TEXT = "secret ip";

    public boolean hoverTextEnabled = true;
    public String hoverText = DEFAULT_HOVER_TEXT;
    public MaskMode maskMode = MaskMode.SPOILER;

    /**
     * Replaces a null hover text, or one equal to LEGACY_HOVER_TEXT, with the default, and a null
     * mode with SPOILER, so renderers need no null checks.
     */
    public void sanitize() {
        if (hoverText == null || hoverText.equals(LEGACY_HOVER_TEXT)) {
            hoverText = DEFAULT_HOVER_TEXT;
        }

        if (maskMode == null) {
            maskMode = MaskMode.SPOILER;
        }
    }

    public void reset() {
        hoverTextEnabled = true;
        hoverText = DEFAULT_HOVER_TEXT;
        maskMode = MaskMode.SPOILER;
    }

    public enum MaskMode {
        SPOILER,
        BLANK,
        BULLETS,
        ASTERISKS,
        EQUALS,
        PIXEL_NOISE
    }
}
