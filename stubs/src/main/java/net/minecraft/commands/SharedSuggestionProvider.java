// Stand-in for Minecraft's suggestion helpers.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.*;

import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

public interface SharedSuggestionProvider {
    static CompletableFuture<Suggestions> suggest(Stream<String> candidates, SuggestionsBuilder builder) {
        String remaining = builder.getRemainingLowerCase();
        // Prefix match only, and candidates are not lowercased; Minecraft lowercases them and also
        // matches after underscores.
        candidates.filter(candidate -> candidate.startsWith(remaining)).forEach(builder::suggest);
        return builder.buildFuture();
    }
}
