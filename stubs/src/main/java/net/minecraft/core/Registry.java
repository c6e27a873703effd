// Stand-in for Minecraft's registry: ids to values, with a default for unknown ids.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();
    private final ResourceLocation defaultId;

    public Registry(ResourceLocation defaultId) { this.defaultId = defaultId; }

    /**
     * Unlike Minecraft's registries, which refuse entries once frozen, this accepts new ones at
     * any time.
     */
    public static <T, V extends T> V register(Registry<T> registry, ResourceLocation id, V value) {
        if (registry.byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id " + id);
        registry.byValue.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) { return byId.getOrDefault(id, byId.get(defaultId)); }

    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

    public ResourceLocation getKey(T value) { return byValue.get(value); }

    public Set<ResourceLocation> keySet() { return byId.keySet(); }

    public Holder<T> wrapAsHolder(T value) {
        ResourceLocation id = getKey(value);
        return new Holder<>() {
            public T value() { return value; }

            public String getRegisteredName() { return id == null ? "[unregistered]" : id.toString(); }
        };
    }
}
