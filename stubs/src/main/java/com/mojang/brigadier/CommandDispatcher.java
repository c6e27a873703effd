// Stand-in for brigadier's dispatcher: parses and runs commands, and lists completions.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
        return command;
    }

    public boolean hasCommand(String name, S source) {
        for (ArgumentBuilder<S, ?> root : roots) {
            if (((LiteralArgumentBuilder<S>) root).getLiteral().equals(name) && root.getRequirement().test(source)) return true;
        }
        return false;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(roots, new StringReader(input), source, new HashMap<>());
    }

    private int execute(List<ArgumentBuilder<S, ?>> nodes, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        CommandSyntaxException error = new CommandSyntaxException(() -> "Unknown or incomplete command, see below for error");
        for (ArgumentBuilder<S, ?> node : nodes) {
            if (!node.getRequirement().test(source)) continue;
            reader.setCursor(start);
            Map<String, Object> nodeArguments = new HashMap<>(arguments);
            try {
                if (!node.parse(reader, nodeArguments)) continue;
                if (reader.canRead() && reader.peek() != ' ') {
                    throw new CommandSyntaxException(() -> "Expected whitespace to end one argument, but found trailing data");
                }
            } catch (CommandSyntaxException e) {
                error = e;
                continue;
            }
            if (reader.canRead()) {
                reader.skip();
                return execute(node.getArguments(), reader, source, nodeArguments);
            }
            if (node.getCommand() != null) return node.getCommand().run(new CommandContext<>(source, nodeArguments));
        }
        throw error;
    }

    public List<String> getCompletionSuggestions(String input, S source) {
        List<String> result = new ArrayList<>();
        suggest(roots, new StringReader(input), source, new HashMap<>(), result);
        return result;
    }

    private void suggest(List<ArgumentBuilder<S, ?>> nodes, StringReader reader, S source, Map<String, Object> arguments, List<String> result) {
        int start = reader.getCursor();
        boolean last = !reader.getRemaining().contains(" ");
        for (ArgumentBuilder<S, ?> node : nodes) {
            if (!node.getRequirement().test(source)) continue;
            reader.setCursor(start);
            Map<String, Object> nodeArguments = new HashMap<>(arguments);
            try {
                if (last) {
                    node.listSuggestions(new CommandContext<>(source, nodeArguments), new SuggestionsBuilder(reader.getString(), start), result);
                } else if (node.parse(reader, nodeArguments) && reader.canRead() && reader.peek() == ' ') {
                    reader.skip();
                    suggest(node.getArguments(), reader, source, nodeArguments, result);
                }
            } catch (CommandSyntaxException ignored) {
                // Input that does not parse suggests nothing.
            }
        }
    }
}
