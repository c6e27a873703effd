/*
 * Adds three shortcuts to the KubeJS recipe-type registration event. Each one creates a machine
 * recipe type through MIMachineRecipeTypes.create and enables input and output slots for items,
 * for fluids, or for both.
 */
package icu.kudikan.mikubejsextend.mixin;

import aztech.modern_industrialization.compat.kubejs.machine.RegisterRecipeTypesEventJS;
import aztech.modern_industrialization.machines.init.MIMachineRecipeTypes;
import aztech.modern_industrialization.machines.recipe.MachineRecipeType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(RegisterRecipeTypesEventJS.class)
public class RegisterRecipeTypesEventJSMixin {

    @Unique
    public MachineRecipeType registerItem(String id) {
        return MIMachineRecipeTypes.create(id).withItemInputs().withItemOutputs();
    }

    @Unique
    public MachineRecipeType registerFluid(String id) {
        return MIMachineRecipeTypes.create(id).withFluidInputs().withFluidOutputs();
    }

    @Unique
    public MachineRecipeType registerMixed(String id) {
        // Mixed types accept item and fluid inputs and outputs at the same time.
        return MIMachineRecipeTypes.create(id).withItemInputs().withItemOutputs().withFluidInputs().withFluidOutputs();
    }
}
