// Stand-in for Modern Industrialization's multiblock shape and its layered builder.
package aztech.modern_industrialization.machines.multiblocks;

import java.util.HashMap;
import java.util.Map;

public class ShapeTemplate {
    private final int members;

    private ShapeTemplate(int members) {
        this.members = members;
    }

    @Override
    public String toString() { return "ShapeTemplate{" + members + " members}"; }

    public static class LayeredBuilder {
        private final String[][] layers;
        private final Map<Character, SimpleMember> keys = new HashMap<>();

        public LayeredBuilder(String[][] layers) {
            this.layers = layers;
        }

        /**
         * The hatch flags are dropped here, unlike in Modern Industrialization, whose builder
         * keeps them for each symbol.
         */
        public LayeredBuilder key(char character, SimpleMember member, HatchFlags suggestedHatchFlags) {
            keys.put(character, member);
            return this;
        }

        // ' ' is any block and '#' the controller; every other symbol needs a key.
        public ShapeTemplate build() {
            int members = 0;
            for (String[] slice : layers) {
                for (String row : slice) {
                    for (char c : row.toCharArray()) {
                        if (c == ' ' || c == '#') continue;
                        if (!keys.containsKey(c)) throw new IllegalArgumentException("No key for symbol '" + c + "'");
                        members++;
                    }
                }
            }
            return new ShapeTemplate(members);
        }
    }
}
