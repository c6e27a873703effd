// Stand-in for Draconic Evolution's structure block entity: it remembers the block it stands in for.
package com.brandon3055.draconicevolution.blocks.tileentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

public class TileStructureBlock extends BlockEntity {
    private final Block originalBlock;

    public TileStructureBlock(BlockPos pos, Block originalBlock) {
        super(pos);
        this.originalBlock = originalBlock;
    }

    public Block getOriginalBlock() { return originalBlock; }
}
