/*
 * Builds a config screen whose widgets write straight into the shared config object as the user
 * changes them, so nothing is copied back on close. Reset restores the defaults and rebuilds the
 * widgets so they show the new values. Closing sanitizes and saves the config, then shows the
 * screen that opened this one again.
 */
package dev.elvifen.serveraddressprivacy.client.gui;

import dev.elvifen.serveraddressprivacy.client.ServerAddressPrivacyClient;
import dev.elvifen.serveraddressprivacy.client.config.ServerAddressPrivacyConfig;

import java.util.Arrays;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ServerAddressPrivacyConfigScreen extends Screen {
    /**
     * This is the screen onClose shows again.
     */
    private final Screen parent;
    private EditBox hoverTextField;

    public ServerAddressPrivacyConfigScreen(Screen parent) {
        super(Component.translatable("serveraddressprivacy.config.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Every widget callback closes over this same instance, so edits take effect at once.
        ServerAddressPrivacyConfig config = ServerAddressPrivacyClient.CONFIG.config();
        int centerX = width / 2;

        // Cycles through every MaskMode in declaration order, starting at the current mode and
        // labelling each with modeText.
        addRenderableWidget(CycleButton.<ServerAddressPrivacyConfig.MaskMode>builder(ServerAddressPrivacyConfigScreen::modeText, config.maskMode)
            .withValues(Arrays.asList(ServerAddressPrivacyConfig.MaskMode.values()))
            .create(centerX - 100, 70, 200, 20, Component.translatable("serveraddressprivacy.config.mask_mode"), (button, value) -> config.maskMode = value));

        addRenderableWidget(CycleButton.onOffBuilder(config.hoverTextEnabled)
            .create(centerX - 100, 100, 200, 20, Component.translatable("serveraddressprivacy.config.hover_enabled"), (button, value) -> config.hoverTextEnabled = value));

        hoverTextField = new EditBox(font, centerX - 100, 145, 200, 20, Component.translatable("serveraddressprivacy.config.hover_text"));
        // Caps typed hover text at 128 characters.
        hoverTextField.setMaxLength(128);
        hoverTextField.setValue(config.hoverText);
        // Stores the field's whole text on each change, including an empty string. Blank text
        // turns off the hover overlay on the server screen.
        hoverTextField.setResponder(value -> config.hoverText = value);
        addRenderableWidget(hoverTextField);

        addRenderableWidget(Button.builder(Component.translatable("serveraddressprivacy.config.reset"), button -> {
            config.reset();
            // rebuildWidgets runs init again, so every widget is recreated from the reset values.
            rebuildWidgets();
        }).bounds(centerX - 100, height - 52, 98, 20).build());

        addRenderableWidget(Button.builder(Component.translatable("serveraddressprivacy.config.done"), button -> onClose())
            .bounds(centerX + 2, height - 52, 98, 20)
            .build());
    }

    @Override
    public void onClose() {
        // Sanitizing first replaces a null mode or hover text before save is called.
        ServerAddressPrivacyClient.CONFIG.config().sanitize();
        ServerAddressPrivacyClient.CONFIG.save();
        minecraft.setScreenAndShow(parent);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        super.extractRenderState(context, mouseX, mouseY, delta);
        context.centeredText(font, title, width / 2, 28, 0xFFFFFFFF);
        // Puts the label at y 132, just above the hover text field at y 145.
        context.text(font, Component.translatable("serveraddressprivacy.config.hover_text"), width / 2 - 100, 132, 0xFFFFFFFF);
    }

    private static Component modeText(ServerAddressPrivacyConfig.MaskMode mode) {
        // Maps a mode to its translation key, e.g. PIXEL_NOISE gives
        // serveraddressprivacy.config.mask_mode.pixel_noise.
        return Component.translatable("serveraddressprivacy.config.mask_mode." + mode.name().toLowerCase());
    }
}
