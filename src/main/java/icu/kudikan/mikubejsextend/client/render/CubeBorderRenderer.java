package icu.kudikan.mikubejsextend.client.render;

import net.minecraft.client.renderer.RenderType;

public final class CubeBorderRenderer {
    // The buffer that ModClient registers for drawing region borders.
    public static final RenderType DEBUG_QUADS = RenderType.debugQuads();

    private CubeBorderRenderer() {}
}
