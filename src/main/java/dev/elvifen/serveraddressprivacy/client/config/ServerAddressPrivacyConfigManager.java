/*
 * Holds the mod's settings object and moves it to and from pretty-printed JSON, named after the
 * mod id, in the loader's config folder. load swaps in a freshly parsed, sanitized object, so a
 * reference taken from config() before a load can go stale. save writes whichever object is
 * current.
 */
package dev.elvifen.serveraddressprivacy.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import dev.elvifen.serveraddressprivacy.client.ServerAddressPrivacyClient;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ServerAddressPrivacyConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private ServerAddressPrivacyConfig config = new ServerAddressPrivacyConfig();

    public ServerAddressPrivacyConfig config() {
        return config;
    }

    public void load() {
        // A missing or unreadable file keeps the defaults, so a bad edit never stops the client.
        try (Reader reader = Files.newBufferedReader(path())) {
            ServerAddressPrivacyConfig loaded = GSON.fromJson(reader, ServerAddressPrivacyConfig.class);
            // Gson gives null for an empty file, which keeps the object already held.
            if (loaded != null) {
                // An unknown mode reads as null, and older files may hold the legacy text.
                loaded.sanitize();
                config = loaded;
            }
        } catch (IOException | JsonParseException e) {
            config.reset();
        }
    }

    public void save() {
        try {
            Files.createDirectories(path().getParent());
            Files.writeString(path(), GSON.toJson(config));
        } catch (IOException e) {
            // Unlike load, a failed write reaches the caller, as an unchecked exception.
            throw new UncheckedIOException(e);
        }
    }

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve(ServerAddressPrivacyClient.MOD_ID + ".json");
    }
}
