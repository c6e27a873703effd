// Stand-in for brigadier's string argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public final class StringArgumentType {
    /**
     * Here word() is a bare lambda, unlike brigadier, which returns a StringArgumentType instance.
     */
    public static ArgumentType<String> word() { return reader -> reader.readUnquotedString(); }

    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }
}
