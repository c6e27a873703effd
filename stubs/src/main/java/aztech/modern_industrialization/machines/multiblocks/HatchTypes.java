// Stand-in for Modern Industrialization's hatch types.
package aztech.modern_industrialization.machines.multiblocks;

import java.util.List;

public final class HatchTypes {
    public static final HatchType ITEM_INPUT = new HatchType("item_input");
    public static final HatchType ITEM_OUTPUT = new HatchType("item_output");
    public static final HatchType FLUID_INPUT = new HatchType("fluid_input");
    public static final HatchType FLUID_OUTPUT = new HatchType("fluid_output");
    public static final HatchType ENERGY_INPUT = new HatchType("energy_input");
    public static final HatchType ENERGY_OUTPUT = new HatchType("energy_output");
    public static final HatchType NUCLEAR_ITEM = new HatchType("nuclear_item");
    public static final HatchType NUCLEAR_FLUID = new HatchType("nuclear_fluid");
    public static final HatchType LARGE_TANK = new HatchType("large_tank");

    public static List<HatchType> values() {
        return List.of(ITEM_INPUT, ITEM_OUTPUT, FLUID_INPUT, FLUID_OUTPUT, ENERGY_INPUT, ENERGY_OUTPUT, NUCLEAR_ITEM, NUCLEAR_FLUID, LARGE_TANK);
    }
}
