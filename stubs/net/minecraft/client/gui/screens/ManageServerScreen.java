// Stand-in for Minecraft's Add Server screen: only its address field.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class ManageServerScreen extends Screen {
    private EditBox ipEdit;

    /**
     * Unlike Minecraft's, takes no parent screen or server data; title is fixed.
     */
    public ManageServerScreen() { super(Component.literal("Add Server")); }

    protected void init() {
        addRenderableWidget(ipEdit = new EditBox(font, width / 2 - 100, 106, 200, 20, Component.literal("Server Address"))).setMaxLength(128);
    }

    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) { super.extractRenderState(context, mouseX, mouseY, delta); }
}
