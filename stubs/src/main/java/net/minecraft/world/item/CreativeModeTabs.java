// Stand-in for Minecraft's creative tab keys.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    public static final ResourceLocation BUILDING_BLOCKS = ResourceLocation.parse("building_blocks");
    public static final ResourceLocation FUNCTIONAL_BLOCKS = ResourceLocation.parse("functional_blocks");
    public static final ResourceLocation TOOLS_AND_UTILITIES = ResourceLocation.parse("tools_and_utilities");

    /**
     * Only three tab ids, where Minecraft lists every creative tab.
     */
    public static List<ResourceLocation> allTabs() {
        return List.of(BUILDING_BLOCKS, FUNCTIONAL_BLOCKS, TOOLS_AND_UTILITIES);
    }
}
