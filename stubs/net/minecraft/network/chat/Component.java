// Stand-in for Minecraft 1.20.1's Component: a translation key, its arguments and style, rendered
// through the loaded language. Not the game.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class Component {
    private final String key;
    private final Object[] args;
    private final List<ChatFormatting> style = new ArrayList<>();

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    /** translatable(key) */
    public static Component m_237115_(String key) {
        return new Component(key, new Object[0]);
    }

    /** translatable(key, args) */
    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args);
    }

    /** withStyle(formats) */
    public Component m_130944_(ChatFormatting... formats) {
        style.addAll(Arrays.asList(formats));
        return this;
    }

    /** The text without style: the translation with its placeholders filled in order. */
    public String getString() {
        String template = Language.getOrDefault(key);
        Object[] rendered = Arrays.stream(args)
                .map(arg -> arg instanceof Component component ? component.getString() : arg)
                .toArray();
        try {
            // Any Java format conversion works here, while the game's translations fill only %s
            // and %1$s.
            return String.format(Locale.ROOT, template, rendered);
        } catch (IllegalFormatException e) {
            return template;
        }
    }
}
