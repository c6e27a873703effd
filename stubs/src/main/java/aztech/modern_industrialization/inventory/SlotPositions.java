// Stand-in for Modern Industrialization's slot positions.
package aztech.modern_industrialization.inventory;

public class SlotPositions {
    public static class Builder {
    }
}
