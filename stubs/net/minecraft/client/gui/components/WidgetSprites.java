// Stand-in for Minecraft's WidgetSprites.
package net.minecraft.client.gui.components;

import net.minecraft.resources.Identifier;

public record WidgetSprites(Identifier enabled, Identifier disabled, Identifier enabledFocused) {
    /**
     * No disabled-focused sprite, unlike Minecraft.
     */
    public Identifier get(boolean enabled, boolean focused) { return enabled ? (focused ? enabledFocused : this.enabled) : disabled; }
}
