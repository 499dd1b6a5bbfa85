// Stand-in for Fabric Loader's API: config folder and entrypoints.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;

public record FabricLoader(Path gameDir, Map<String, List<String>> entrypoints) {
    private static FabricLoader instance;

    public static void start(Path gameDir, Map<String, List<String>> entrypoints) throws Exception {
        instance = new FabricLoader(gameDir, entrypoints);
        for (ClientModInitializer mod : instance.getEntrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
    }

    public static FabricLoader getInstance() { return instance; }
    public Path getConfigDir() { return gameDir.resolve("config"); }

    public <T> List<T> getEntrypoints(String key, Class<T> type) throws Exception {
        List<T> created = new ArrayList<>();
        // Builds new instances on every call, where Fabric Loader creates each entrypoint once and
        // reuses it.
        for (String name : entrypoints.getOrDefault(key, List.of())) created.add(type.cast(Class.forName(name).getConstructor().newInstance()));
        return created;
    }
}
