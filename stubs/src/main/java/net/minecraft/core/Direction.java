// Stand-in for Minecraft's six directions.
package net.minecraft.core;

import java.util.Locale;

public enum Direction {
    DOWN(Axis.Y, 0, -1, 0), UP(Axis.Y, 0, 1, 0), NORTH(Axis.Z, 0, 0, -1), SOUTH(Axis.Z, 0, 0, 1), WEST(Axis.X, -1, 0, 0), EAST(Axis.X, 1, 0, 0);

    private final Axis axis;
    final int x, y, z;

    Direction(Axis axis, int x, int y, int z) {
        this.axis = axis;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Direction byName(String name) {
        for (Direction direction : values()) { if (direction.getName().equals(name)) return direction; }
        return null;
    }

    public String getName() { return name().toLowerCase(Locale.ROOT); }

    public Axis getAxis() { return axis; }

    public Direction getOpposite() { return values()[ordinal() ^ 1]; }

    @Override
    public String toString() { return getName(); }

    public enum Axis {
        X, Y, Z;

        public boolean isHorizontal() { return this != Y; }
    }
}
