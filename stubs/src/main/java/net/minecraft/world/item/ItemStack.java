// Stand-in for Minecraft's item stack with data components.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(ItemLike item) { this.item = item == null ? null : item.asItem(); }

    public Item getItem() { return item; }

    /**
     * Empty only for a null item; Minecraft also counts air or a zero count.
     */
    public boolean isEmpty() { return item == null; }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }

    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
}
