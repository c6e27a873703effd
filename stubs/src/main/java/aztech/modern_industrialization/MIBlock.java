// Stand-in for Modern Industrialization's blocks: one hatch.
package aztech.modern_industrialization;

import net.minecraft.world.level.block.*;

public final class MIBlock {
    public static final Block ITEM_INPUT_HATCH = Blocks.register("modern_industrialization:bronze_item_input_hatch");
}
