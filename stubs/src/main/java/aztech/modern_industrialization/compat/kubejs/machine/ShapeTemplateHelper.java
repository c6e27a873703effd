// Stand-in for Modern Industrialization's KubeJS shape helpers.
package aztech.modern_industrialization.compat.kubejs.machine;

import aztech.modern_industrialization.machines.multiblocks.*;

import net.minecraft.resources.ResourceLocation;

public interface ShapeTemplateHelper {
    default ShapeTemplate.LayeredBuilder layeredShape(String machineCasing, String[][] layers) {
        // The casing name is ignored here, unlike in Modern Industrialization, which uses it as
        // the shape's machine casing.
        return new ShapeTemplate.LayeredBuilder(layers);
    }

    default SimpleMember memberOfBlock(String blockId) { return SimpleMember.forBlockId(ResourceLocation.parse(blockId)); }

    default HatchFlags noHatch() { return HatchFlags.NO_HATCH; }
}
