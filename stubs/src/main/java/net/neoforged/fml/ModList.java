// Stand-in for NeoForge's list of loaded mods.
package net.neoforged.fml;

import java.util.Set;

public class ModList {
    /**
     * isLoaded is false for every id until setLoaded runs.
     */
    private static ModList instance = new ModList(Set.of());
    private final Set<String> modIds;

    private ModList(Set<String> modIds) { this.modIds = modIds; }

    public static ModList get() { return instance; }

    public static void setLoaded(Set<String> modIds) { instance = new ModList(Set.copyOf(modIds)); }

    public boolean isLoaded(String modId) { return modIds.contains(modId); }
}
