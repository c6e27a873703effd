// Stand-in for Minecraft's six directions.
package net.minecraft.core;

public enum Direction {
    DOWN("down", Axis.Y, 0, -1, 0), UP("up", Axis.Y, 0, 1, 0), NORTH("north", Axis.Z, 0, 0, -1),
    SOUTH("south", Axis.Z, 0, 0, 1), WEST("west", Axis.X, -1, 0, 0), EAST("east", Axis.X, 1, 0, 0);

    private final String name;
    private final Axis axis;
    final int x, y, z;

    Direction(String name, Axis axis, int x, int y, int z) {
        this.name = name;
        this.axis = axis;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Direction byName(String name) {
        for (Direction direction : values()) { if (direction.name.equals(name)) return direction; }
        return null;
    }

    public String getName() { return name; }

    public Axis getAxis() { return axis; }

    public Direction getOpposite() { return values()[ordinal() ^ 1]; }

    @Override
    public String toString() { return name; }

    public enum Axis {
        X, Y, Z;

        public boolean isHorizontal() { return this != Y; }
    }
}
