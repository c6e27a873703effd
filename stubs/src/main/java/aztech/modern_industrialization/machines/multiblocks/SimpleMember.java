// Stand-in for Modern Industrialization's shape member.
package aztech.modern_industrialization.machines.multiblocks;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface SimpleMember {
    boolean matchesState(BlockState state);

    default boolean matchesState(BlockState state, BlockEntity blockEntity) { return matchesState(state); }

    BlockState getPreviewState();

    default BlockEntity newBlockEntity(RegistryAccess registryAccess, Level level, BlockPos pos, BlockState state) { return null; }

    static SimpleMember forBlockState(BlockState blockState) {
        return new SimpleMember() {
            public boolean matchesState(BlockState state) { return state == blockState; }

            public BlockState getPreviewState() { return blockState; }
        };
    }

    static SimpleMember forBlockId(ResourceLocation id) {
        return new SimpleMember() {
            public boolean matchesState(BlockState state) { return state.is(BuiltInRegistries.BLOCK.get(id)); }

            public BlockState getPreviewState() { return BuiltInRegistries.BLOCK.get(id).defaultBlockState(); }
        };
    }
}
