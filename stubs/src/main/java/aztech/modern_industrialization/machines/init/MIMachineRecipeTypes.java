// Stand-in for Modern Industrialization's recipe type registry.
package aztech.modern_industrialization.machines.init;

import aztech.modern_industrialization.machines.recipe.MachineRecipeType;

import net.minecraft.resources.ResourceLocation;

public final class MIMachineRecipeTypes {
    public static MachineRecipeType create(String name) {
        // This stub only builds a type with a modern_industrialization id and registers nothing,
        // unlike Modern Industrialization, whose create also registers the new recipe type.
        return new MachineRecipeType(ResourceLocation.fromNamespaceAndPath("modern_industrialization", name).toString());
    }
}
