// Stand-in for brigadier's dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.*;

public class CommandDispatcher<S> {
    /**
     * The root is a literal builder with an empty name, unlike brigadier, which uses a
     * RootCommandNode. hasCommand has no brigadier counterpart.
     */
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public boolean hasCommand(String name, S source) {
        return root.getArguments().stream().anyMatch(node -> ((LiteralArgumentBuilder<S>) node).getLiteral().equals(name) && node.getRequirement().test(source));
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return (int) walk(root, new StringReader(input), source, new HashMap<>(), null);
    }

    public List<String> getCompletionSuggestions(String input, S source) {
        List<String> result = new ArrayList<>();
        try {
            walk(root, new StringReader(input), source, new HashMap<>(), result);
        } catch (CommandSyntaxException ignored) {
            // Input that does not parse suggests nothing.
        }
        return result;
    }

    // Runs the command the input leads to, or, given a list, collects completions for its last word.
    private Object walk(ArgumentBuilder<S, ?> parent, StringReader reader, S source, Map<String, Object> arguments, List<String> suggestions)
            throws CommandSyntaxException {
        int start = reader.getCursor();
        CommandSyntaxException error = new CommandSyntaxException(() -> "Unknown or incomplete command, see below for error");
        // The first child that parses and leaves input takes over with no backtracking, unlike
        // brigadier, which parses every child and keeps the best result.
        for (ArgumentBuilder<S, ?> node : parent.getArguments()) {
            if (!node.getRequirement().test(source)) continue;
            reader.setCursor(start);
            Map<String, Object> nodeArguments = new HashMap<>(arguments);
            if (suggestions != null && !reader.getRemaining().contains(" ")) {
                node.listSuggestions(new CommandContext<>(source, nodeArguments), new SuggestionsBuilder(reader.getString(), start), suggestions);
                continue;
            }
            try {
                if (!node.parse(reader, nodeArguments)) continue;
                if (reader.canRead() && reader.peek() != ' ') throw new CommandSyntaxException(() -> "Expected whitespace to end one argument");
            } catch (CommandSyntaxException e) {
                error = e;
                continue;
            }
            if (reader.canRead()) {
                reader.skip();
                return walk(node, reader, source, nodeArguments, suggestions);
            }
            if (node.getCommand() != null && suggestions == null) return node.getCommand().run(new CommandContext<>(source, nodeArguments));
        }
        if (suggestions == null) throw error;
        return 0;
    }
}
