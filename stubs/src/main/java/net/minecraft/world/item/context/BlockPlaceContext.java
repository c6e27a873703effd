// Stand-in for Minecraft's block placement context.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context.getLevel(), context.getPlayer(), context.hand, context.hitResult);
    }

    /**
     * Always the neighbour; Minecraft keeps a replaceable clicked block's own position.
     */
    @Override
    public BlockPos getClickedPos() { return hitResult.getBlockPos().relative(hitResult.getDirection()); }
}
