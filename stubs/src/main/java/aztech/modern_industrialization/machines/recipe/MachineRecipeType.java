// Stand-in for Modern Industrialization's machine recipe type.
package aztech.modern_industrialization.machines.recipe;

public class MachineRecipeType {
    private final String id;
    private boolean itemInputs, itemOutputs, fluidInputs, fluidOutputs;

    public MachineRecipeType(String id) { this.id = id; }

    public MachineRecipeType withItemInputs() {
        itemInputs = true;
        return this;
    }

    public MachineRecipeType withItemOutputs() {
        itemOutputs = true;
        return this;
    }

    public MachineRecipeType withFluidInputs() {
        fluidInputs = true;
        return this;
    }

    public MachineRecipeType withFluidOutputs() {
        fluidOutputs = true;
        return this;
    }

    @Override
    public String toString() {
        return id + "[items " + itemInputs + "/" + itemOutputs + ", fluids " + fluidInputs + "/" + fluidOutputs + "]";
    }
}
