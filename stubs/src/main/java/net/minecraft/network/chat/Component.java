// Stand-in for Minecraft's chat component.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

import java.util.*;

import net.minecraft.ChatFormatting;

public class Component implements Message {
    // The loaded en_us.json entries.
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;
    private final Object[] args;
    private Style style = Style.EMPTY;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component literal(String text) { return new Component(text, null); }

    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    public Style getStyle() { return style; }

    public Component setStyle(Style style) {
        this.style = style;
        return this;
    }

    /**
     * Replaces the whole style, where Minecraft merges the given style over the current one.
     */
    public Component withStyle(Style style) { return setStyle(style); }

    public Component withStyle(ChatFormatting color) { return setStyle(style.withColor(color)); }

    @Override
    public String getString() {
        if (args == null) return text;
        Object[] strings = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            strings[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        }
        try {
            return String.format(LANGUAGE.getOrDefault(text, text), strings);
        } catch (IllegalFormatException e) { return LANGUAGE.getOrDefault(text, text); }
    }
}
