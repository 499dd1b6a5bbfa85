// Stand-in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
import net.minecraft.util.FormattedCharSequence;

public class EditBox extends AbstractWidget {
    private final Font font;
    private final List<TextFormatter> formatters = new ArrayList<>();
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder = value -> { };

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void setValue(String value) {
        this.value = value.substring(0, Math.min(value.length(), maxLength));
        responder.accept(this.value);
    }

    protected void extractWidgetRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        context.fill(x, y, x + width, y + height, 0xFF000000);
        // Shows only the start of the value, where Minecraft scrolls to keep the cursor in view.
        String shown = font.plainSubstrByWidth(value, getInnerWidth());
        FormattedCharSequence text = formatters.stream().map(formatter -> formatter.format(shown, 0)).filter(Objects::nonNull).findFirst().orElse(FormattedCharSequence.forward(shown, Style.EMPTY));
        context.text(font, text, x + 4, y + (height - 8) / 2, 0xFFE0E0E0, true);
    }

    /**
     * Leaves a longer current value as it is; Minecraft trims it to the new limit.
     */
    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
    public void setResponder(Consumer<String> responder) { this.responder = responder; }
    public void addFormatter(TextFormatter formatter) { formatters.add(formatter); }
    public String getValue() { return value; }
    public int getInnerWidth() { return width - 8; }

    public interface TextFormatter {
        FormattedCharSequence format(String text, int firstCharacterIndex);
    }
}
