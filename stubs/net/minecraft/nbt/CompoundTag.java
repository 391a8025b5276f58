// Stand-in for Minecraft 1.20.1's CompoundTag: typed values by name, stored on disk as JSON
// instead of NBT. Not the game.
package net.minecraft.nbt;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** getInt(key): 0 when absent or not a number. */
    public int m_128451_(String key) {
        return values.get(key) instanceof Number number ? number.intValue() : 0;
    }

    /** contains(key) */
    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    /** putInt(key, value) */
    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    /** putBoolean(key, value) */
    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    /** getBoolean(key): false when absent. */
    public boolean m_128471_(String key) {
        // A stored number reads as false here, whereas Minecraft keeps booleans as byte tags, so
        // any nonzero number reads true there.
        return values.get(key) instanceof Boolean bool && bool;
    }

    public long getLong(String key) {
        return values.get(key) instanceof Number number ? number.longValue() : 0L;
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public static CompoundTag read(Path file) {
        CompoundTag tag = new CompoundTag();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(entry -> {
                JsonPrimitive value = entry.getValue().getAsJsonPrimitive();
                // Nested objects or arrays make getAsJsonPrimitive throw, so only flat tags load,
                // unlike NBT's nested compounds.
                tag.values.put(entry.getKey(), value.isBoolean() ? value.getAsBoolean() : value.getAsNumber());
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return tag;
    }

    public void write(Path file) {
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                new Gson().toJson(values, writer);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
