// Stand-in for Draconic Evolution's content: its structure block.
package com.brandon3055.draconicevolution.init;

import net.minecraft.world.level.block.*;

public final class DEContent {
    public static final Block STRUCTURE_BLOCK = Blocks.register("draconicevolution:structure_block");
}
