// Stand-in for Minecraft 1.20.1's Language: the loaded mod's en_us.json translations. Not the game.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static Map<String, String> translations = new HashMap<>();

    private Language() {
    }

    /** Loads assets/{modId}/lang/en_us.json from the class path; a missing file gives no lines. */
    public static void load(String modId) {
        try (InputStream in = Language.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
            translations = in == null ? new HashMap<>() : new Gson().fromJson(
                    new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() { }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** An unknown key renders as the key itself. */
    public static String getOrDefault(String key) {
        return translations.getOrDefault(key, key);
    }
}
