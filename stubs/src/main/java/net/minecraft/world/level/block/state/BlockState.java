// Stand-in for Minecraft's block state.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() { return block; }

    public boolean is(Block other) { return block == other; }

    public boolean is(Holder<Block> holder) { return block == holder.value(); }

    public boolean isEmpty() { return block == Blocks.AIR; }

    public int getLightEmission() { return block.properties().lightEmission.applyAsInt(this); }

    public Map<Property<?>, Comparable<?>> getValues() { return values; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        // An absent property gives null here, where Minecraft throws.
        return (T) values.get(property);
    }

    public <T extends Comparable<T>> BlockState setValue(Property<T> property, T value) {
        Map<Property<?>, Comparable<?>> wanted = new HashMap<>(values);
        if (wanted.put(property, value) == null) throw new IllegalArgumentException("Cannot set property " + property.getName());
        // A value the property does not allow throws NoSuchElementException here, where Minecraft
        // throws IllegalArgumentException.
        return block.getStateDefinition().getPossibleStates().stream().filter(state -> state.values.equals(wanted)).findFirst().orElseThrow();
    }
}
