// Stand-in for Minecraft's CycleButton.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;
import net.minecraft.network.chat.Component;

public class CycleButton<T> extends Button {
    private final Component label;
    private final Builder<T> builder;
    private final OnValueChange<T> onValueChange;
    private T value;

    private CycleButton(int x, int y, int width, int height, Component label, Builder<T> builder, OnValueChange<T> onValueChange) {
        super(x, y, width, height, null, null);
        this.label = label;
        this.builder = builder;
        this.onValueChange = onValueChange;
        show(builder.initial);
    }

    public static <T> Builder<T> builder(Function<T, Component> toText, T initial) { return new Builder<>(toText, initial, null); }
    public static Builder<Boolean> onOffBuilder(boolean initial) { return builder((Boolean on) -> Component.literal(on ? "ON" : "OFF"), initial).withValues(List.of(true, false)); }

    protected void onClick() {
        // Always steps forward; Minecraft steps backward when Shift is held.
        show(builder.values.get((builder.values.indexOf(value) + 1) % builder.values.size()));
        onValueChange.onValueChange(this, value);
    }

    private void show(T value) {
        this.value = value;
        message = Component.literal(label.getString() + ": " + builder.toText.apply(value).getString());
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public record Builder<T>(Function<T, Component> toText, T initial, List<T> values) {
        public Builder<T> withValues(List<T> values) { return new Builder<>(toText, initial, values); }
        public CycleButton<T> create(int x, int y, int width, int height, Component label, OnValueChange<T> onValueChange) { return new CycleButton<>(x, y, width, height, label, this, onValueChange); }
    }
}
