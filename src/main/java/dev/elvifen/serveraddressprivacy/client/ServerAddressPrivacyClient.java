/*
 * Keeps the mod ID and one shared config manager in static fields, and calls load on that manager
 * when the client initializer runs, so other classes read settings through CONFIG.
 */
package dev.elvifen.serveraddressprivacy.client;

import dev.elvifen.serveraddressprivacy.client.config.ServerAddressPrivacyConfigManager;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.resources.Identifier;

public class ServerAddressPrivacyClient implements ClientModInitializer {
    public static final String MOD_ID = "serveraddressprivacy";
    public static final ServerAddressPrivacyConfigManager CONFIG = new ServerAddressPrivacyConfigManager();

    @Override
    public void onInitializeClient() {
        CONFIG.load();
    }

    /**
     * Builds an identifier in this mod's namespace, e.g. id("icon") gives
     * serveraddressprivacy:icon.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
