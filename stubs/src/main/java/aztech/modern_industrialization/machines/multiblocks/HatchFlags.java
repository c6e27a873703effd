// Stand-in for Modern Industrialization's set of hatch types allowed at a shape position.
package aztech.modern_industrialization.machines.multiblocks;

import java.util.*;

public class HatchFlags {
    public static final HatchFlags NO_HATCH = new HatchFlags(Set.of());
    private final Set<HatchType> allowed;

    public HatchFlags(Set<HatchType> allowed) { this.allowed = allowed; }

    public Set<HatchType> values() { return Set.copyOf(allowed); }

    @Override
    public String toString() { return allowed.stream().map(HatchType::name).sorted().toList().toString(); }

    public static class Builder {
        private final Set<HatchType> allowed = new HashSet<>();

        public Builder with(HatchType... types) {
            allowed.addAll(List.of(types));
            return this;
        }

        public HatchFlags build() { return new HatchFlags(new HashSet<>(allowed)); }
    }
}
