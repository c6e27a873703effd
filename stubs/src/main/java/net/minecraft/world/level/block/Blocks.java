// Stand-in for Minecraft's vanilla blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = register("air");
    public static final Block STONE = register("stone");
    public static final Block DIRT = register("dirt");
    public static final Block GLASS = register("glass");
    public static final Block FURNACE = register("furnace");

    public static Block register(String id) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse(id), new Block(BlockBehaviour.Properties.of()));
    }
}
