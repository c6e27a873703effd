// Stand-in for Minecraft's block position.
package net.minecraft.core;

import java.util.*;

public record BlockPos(int x, int y, int z) {
    public int getX() { return x; }

    public int getY() { return y; }

    public int getZ() { return z; }

    // 26 bits of x, 26 of z, 12 of y.
    public long asLong() { return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (long) y & 0xFFFL; }

    public static BlockPos of(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public BlockPos relative(Direction direction) { return new BlockPos(x + direction.x, y + direction.y, z + direction.z); }

    /**
     * Eager list of fresh positions ordered x, z, y; Minecraft reuses one mutable position and
     * orders x, y, z.
     */
    public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
        List<BlockPos> positions = new ArrayList<>();
        for (int py = Math.min(a.y, b.y); py <= Math.max(a.y, b.y); py++)
            for (int pz = Math.min(a.z, b.z); pz <= Math.max(a.z, b.z); pz++)
                for (int px = Math.min(a.x, b.x); px <= Math.max(a.x, b.x); px++)
                    positions.add(new BlockPos(px, py, pz));
        return positions;
    }

    public String toShortString() { return x + ", " + y + ", " + z; }
}
