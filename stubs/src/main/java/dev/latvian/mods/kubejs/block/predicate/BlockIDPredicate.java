// Stand-in for KubeJS's block id predicate.
package dev.latvian.mods.kubejs.block.predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class BlockIDPredicate {
    private final ResourceLocation id;

    public BlockIDPredicate(String id) { this.id = ResourceLocation.parse(id); }

    public boolean checkState(BlockState state) { return state.is(BuiltInRegistries.BLOCK.get(id)); }

    public BlockState getBlockState() { return BuiltInRegistries.BLOCK.get(id).defaultBlockState(); }
}
