// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;

public enum Style {
    EMPTY
}
