// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class Screen {
    public final Component title;
    private final List<AbstractWidget> children = new ArrayList<>();
    public AbstractWidget focused;
    protected Minecraft minecraft = Minecraft.getInstance();
    protected Font font = minecraft.font;
    /**
     * Fixed at 400 by 240, where Minecraft takes them from the window.
     */
    protected int width = 400, height = 240;

    protected Screen(Component title) { this.title = title; }
    protected void init() { }
    protected <T extends AbstractWidget> T addRenderableWidget(T widget) { children.add(widget); return widget; }
    public void onClose() { minecraft.setScreenAndShow(null); }

    public void rebuildWidgets() {
        children.clear();
        init();
    }

    public void mouseClicked(MouseButtonEvent click, boolean doubleClick) {
        focused = List.copyOf(children).stream().filter(widget -> widget.mouseClicked(click, doubleClick)).findFirst().orElse(focused);
    }

    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        children.forEach(widget -> widget.extractRenderState(context, mouseX, mouseY, delta));
    }
}
