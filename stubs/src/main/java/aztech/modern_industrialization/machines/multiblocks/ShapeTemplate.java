// Stand-in for Modern Industrialization's multiblock shape and its layered builder.
package aztech.modern_industrialization.machines.multiblocks;

import java.util.*;

public class ShapeTemplate {
    private final Map<String, SimpleMember> members;

    private ShapeTemplate(Map<String, SimpleMember> members) {
        this.members = members;
    }

    @Override
    public String toString() { return "ShapeTemplate{" + members.size() + " members}"; }

    public static class LayeredBuilder {
        private final String[][] layers;
        private final Map<Character, SimpleMember> keys = new HashMap<>();

        public LayeredBuilder(String[][] layers) {
            this.layers = layers;
        }

        public LayeredBuilder key(char character, SimpleMember member, HatchFlags suggestedHatchFlags) {
            keys.put(character, member);
            return this;
        }

        // Slices run along z, strings along y and characters along x; ' ' is free, '#' the controller.
        public ShapeTemplate build() {
            Map<String, SimpleMember> members = new HashMap<>();
            for (int z = 0; z < layers.length; z++) {
                for (int y = 0; y < layers[z].length; y++) {
                    for (int x = 0; x < layers[z][y].length(); x++) {
                        char c = layers[z][y].charAt(x);
                        if (c == ' ' || c == '#') continue;
                        if (!keys.containsKey(c)) throw new IllegalArgumentException("No key for symbol '" + c + "'");
                        members.put(x + "," + y + "," + z, keys.get(c));
                    }
                }
            }
            return new ShapeTemplate(members);
        }
    }
}
