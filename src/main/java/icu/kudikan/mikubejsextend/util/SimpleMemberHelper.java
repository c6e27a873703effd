/*
 * Builds multiblock members that accept either one given block or any block the DE facade reports
 * as a structure block. The block is resolved lazily: the supplier runs on the first matchesState
 * or getPreviewState call, and the member caches the result, so creating a member never touches
 * the registry.
 */
package icu.kudikan.mikubejsextend.util;

import aztech.modern_industrialization.machines.multiblocks.SimpleMember;

import icu.kudikan.mikubejsextend.compat.de.DEFacade;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class SimpleMemberHelper {

    public static SimpleMember forDEStructureBlock(Supplier<? extends Block> blockSupplier) {
        return new SimpleMember() {
            private Block cachedBlock;

            private Block ensureInitialized() {
                Block block = this.cachedBlock;
                if (block == null) {
                    block = blockSupplier.get();
                    this.cachedBlock = block;
                }
                return block;
            }

            @Override
            public boolean matchesState(BlockState state) {
                Block block = ensureInitialized();
                // return true if the block is a structure block, or if it is the specific block
                return DEFacade.INSTANCE.isStructureBlock(state) || state.is(block);
            }

            @Override
            public BlockState getPreviewState() {
                Block block = ensureInitialized();
                // The preview always shows the given block's default state, never a structure
                // block.
                return block.defaultBlockState();
            }
        };
    }

    /**
     * The registry lookup runs inside the supplier, so it happens at first use rather than here.
     */
    public static SimpleMember forDEStructureBlockId(ResourceLocation id) {
        return forDEStructureBlock(() -> BuiltInRegistries.BLOCK.get(id));
    }
}
