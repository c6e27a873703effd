// Stand-in for Minecraft's block hit result.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
    private final BlockPos pos;
    private final Direction direction;

    public BlockHitResult(BlockPos pos, Direction direction) {
        this.pos = pos;
        this.direction = direction;
    }

    /**
     * Here a null position means a miss, whereas Minecraft reads a separate miss flag.
     */
    @Override
    public Type getType() { return pos == null ? Type.MISS : Type.BLOCK; }

    public BlockPos getBlockPos() { return pos; }

    public Direction getDirection() { return direction; }
}
