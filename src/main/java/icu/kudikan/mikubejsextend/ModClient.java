/*
 * Client-only entry for the same mod id. It adds a config screen, a render buffer for the
 * cube-border debug quads and the client-side export command.
 */
package icu.kudikan.mikubejsextend;

import icu.kudikan.mikubejsextend.client.render.CubeBorderRenderer;
import icu.kudikan.mikubejsextend.command.StructureExportCommand;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterRenderBuffersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = MIKubeJSExtend.MODID, dist = Dist.CLIENT)
public class ModClient {
    public ModClient(ModContainer container) {
        // Gives the mod list a config screen factory for this container.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);

        // Uses the bus of the container currently loading; the buffer must be registered during
        // this event before CubeBorderRenderer can draw with DEBUG_QUADS.
        ModLoadingContext.get().getActiveContainer().getEventBus().addListener(RegisterRenderBuffersEvent.class,
                event -> event.registerRenderBuffer(CubeBorderRenderer.DEBUG_QUADS));

        // Client commands are posted on the game bus, not the mod bus.
        NeoForge.EVENT_BUS.addListener(StructureExportCommand::register);
    }
}
