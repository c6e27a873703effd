// Stand-in for Minecraft's state definition.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final List<S> states = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private StateDefinition(Block owner, List<Property<?>> properties) {
        List<Map<Property<?>, Comparable<?>>> combinations = List.of(Map.of());
        for (Property<?> property : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> combination : combinations) {
                for (Comparable<?> value : property.getPossibleValues()) {
                    next.add(new LinkedHashMap<>(combination));
                    next.get(next.size() - 1).put(property, value);
                }
            }
            combinations = next;
        }
        combinations.forEach(values -> states.add((S) new BlockState(owner, values)));
    }

    public S any() { return states.get(0); }

    public List<S> getPossibleStates() { return states; }

    public static class Builder<O, S> {
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder<O, S> add(Property<?>... added) {
            // Skips Minecraft's checks for duplicate names and single-value properties.
            properties.addAll(List.of(added));
            return this;
        }

        public StateDefinition<O, S> create(Block owner) { return new StateDefinition<>(owner, properties); }
    }
}
