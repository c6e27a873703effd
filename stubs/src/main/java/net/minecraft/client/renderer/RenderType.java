// Stand-in for Minecraft's render type.
package net.minecraft.client.renderer;

public final class RenderType {
    private static final RenderType DEBUG_QUADS = new RenderType("debug_quads");
    private final String name;

    private RenderType(String name) { this.name = name; }

    public static RenderType debugQuads() { return DEBUG_QUADS; }

    @Override
    public String toString() { return name; }
}
