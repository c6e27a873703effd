// Stand-in for Modern Industrialization's hatch type.
package aztech.modern_industrialization.machines.multiblocks;

public record HatchType(String name) {
    @Override
    public String toString() { return name; }
}
