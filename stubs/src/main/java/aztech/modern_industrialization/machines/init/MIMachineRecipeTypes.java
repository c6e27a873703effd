// Stand-in for Modern Industrialization's recipe type registry.
package aztech.modern_industrialization.machines.init;

import aztech.modern_industrialization.machines.recipe.MachineRecipeType;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class MIMachineRecipeTypes {
    public static final Map<ResourceLocation, MachineRecipeType> TYPES = new LinkedHashMap<>();

    public static MachineRecipeType create(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("modern_industrialization", name);
        if (TYPES.containsKey(id)) throw new IllegalArgumentException("Duplicate recipe type " + id);
        MachineRecipeType type = new MachineRecipeType(id.toString());
        TYPES.put(id, type);
        return type;
    }
}
