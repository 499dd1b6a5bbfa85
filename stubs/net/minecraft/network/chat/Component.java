// Stand-in for Minecraft's Component: a key's text comes from its namespace's en_us lang file.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;

public record Component(String getString) {
    public static Component literal(String text) { return new Component(text); }

    public static Component translatable(String key) {
        InputStream lang = Component.class.getResourceAsStream("/assets/" + key.split("\\.")[0] + "/lang/en_us.json");
        JsonElement text = lang == null ? null : JsonParser.parseReader(new InputStreamReader(lang)).getAsJsonObject().get(key);
        return new Component(text == null ? key : text.getAsString());
    }
}
