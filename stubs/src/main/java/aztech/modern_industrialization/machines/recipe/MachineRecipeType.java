// Stand-in for Modern Industrialization's machine recipe type.
package aztech.modern_industrialization.machines.recipe;

import java.util.Set;
import java.util.TreeSet;

public class MachineRecipeType {
    private final String id;
    private final Set<String> slots = new TreeSet<>();

    public MachineRecipeType(String id) {
        this.id = id;
    }

    public MachineRecipeType withItemInputs() { return with("itemInputs"); }

    public MachineRecipeType withItemOutputs() { return with("itemOutputs"); }

    public MachineRecipeType withFluidInputs() { return with("fluidInputs"); }

    public MachineRecipeType withFluidOutputs() { return with("fluidOutputs"); }

    private MachineRecipeType with(String slot) {
        slots.add(slot);
        return this;
    }

    @Override
    public String toString() { return id + slots; }
}
