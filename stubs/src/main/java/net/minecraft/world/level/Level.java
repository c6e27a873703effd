// Stand-in for Minecraft's level: block and block entity storage, shared by a client and a server view.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks;
    private final Map<BlockPos, BlockEntity> blockEntities;

    public Level(boolean isClientSide, Level shared) {
        this.isClientSide = isClientSide;
        this.blocks = shared == null ? new HashMap<>() : shared.blocks;
        this.blockEntities = shared == null ? new HashMap<>() : shared.blockEntities;
    }

    // Every chunk of the stand-in world is loaded.
    public boolean hasChunkAt(BlockPos pos) { return true; }

    public boolean isInWorldBounds(BlockPos pos) {
        return pos.getY() >= -64 && pos.getY() < 320;
    }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /**
     * Ignores flags, makes no neighbour updates and always removes the block entity; Minecraft
     * keeps it while the block stays the same.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (!isInWorldBounds(pos)) return false;
        blocks.put(pos, state);
        blockEntities.remove(pos);
        return true;
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void setBlockEntity(BlockEntity blockEntity) { blockEntities.put(blockEntity.getBlockPos(), blockEntity); }
}
