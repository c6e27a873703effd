// Stand-in for Modern Industrialization's multiblock shape and its layered builder.
package aztech.modern_industrialization.machines.multiblocks;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;

public class ShapeTemplate {
    public final Map<BlockPos, SimpleMember> members;
    public final Map<BlockPos, HatchFlags> hatchFlags;

    private ShapeTemplate(Map<BlockPos, SimpleMember> members, Map<BlockPos, HatchFlags> hatchFlags) {
        this.members = members;
        this.hatchFlags = hatchFlags;
    }

    @Override
    public String toString() {
        return "ShapeTemplate{" + members.size() + " members, hatches at " + hatchFlags.keySet().size() + "}";
    }

    public static class LayeredBuilder {
        private final String[][] layers;
        private final Map<Character, SimpleMember> keys = new HashMap<>();
        private final Map<Character, HatchFlags> flags = new HashMap<>();

        public LayeredBuilder(String[][] layers) { this.layers = layers; }

        public LayeredBuilder key(char character, SimpleMember member, HatchFlags suggestedHatchFlags) {
            keys.put(character, member);
            flags.put(character, suggestedHatchFlags);
            return this;
        }

        // Slices run along z, strings along y and characters along x; ' ' is free, '#' the controller.
        public ShapeTemplate build() {
            Map<BlockPos, SimpleMember> members = new LinkedHashMap<>();
            Map<BlockPos, HatchFlags> hatchFlags = new LinkedHashMap<>();
            for (int z = 0; z < layers.length; z++) {
                for (int y = 0; y < layers[z].length; y++) {
                    for (int x = 0; x < layers[z][y].length(); x++) {
                        char c = layers[z][y].charAt(x);
                        if (c == ' ' || c == '#') continue;
                        if (!keys.containsKey(c)) throw new IllegalArgumentException("No key for symbol '" + c + "'");
                        BlockPos pos = new BlockPos(x, y, z);
                        members.put(pos, keys.get(c));
                        if (!flags.get(c).values().isEmpty()) hatchFlags.put(pos, flags.get(c));
                    }
                }
            }
            return new ShapeTemplate(members, hatchFlags);
        }
    }
}
