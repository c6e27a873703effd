// Stand-in for NeoForge's render buffer registration event.
package net.neoforged.neoforge.client.event;

import java.util.*;

import net.minecraft.client.renderer.RenderType;
import net.neoforged.bus.api.Event;

public class RegisterRenderBuffersEvent extends Event {
    private final List<RenderType> renderTypes = new ArrayList<>();

    /**
     * Keeps duplicates, where NeoForge throws on a repeated render type.
     */
    public void registerRenderBuffer(RenderType renderType) { renderTypes.add(renderType); }

    public List<RenderType> getRenderTypes() { return renderTypes; }
}
