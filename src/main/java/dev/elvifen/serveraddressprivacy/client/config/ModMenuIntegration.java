/*
 * Gives Mod Menu a factory for the config screen, which receives the screen it was opened from as
 * the parent to return to.
 */
package dev.elvifen.serveraddressprivacy.client.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.elvifen.serveraddressprivacy.client.gui.ServerAddressPrivacyConfigScreen;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ServerAddressPrivacyConfigScreen::new;
    }
}
