package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import icu.kudikan.mikubejsextend.*;
import icu.kudikan.mikubejsextend.block.PlaceHolderBlock;
import icu.kudikan.mikubejsextend.client.render.CubeBorderRenderer;
import icu.kudikan.mikubejsextend.item.DaoChuGongJuItem;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.gui.*;

import org.junit.jupiter.api.*;

class BootTest extends GameTest {
    @BeforeAll
    static void start() throws Exception {
        boot(true);
    }

    @Test
    void registersConfigBlockAndItems() {
        assertSame(ModConfig.SPEC, game.container.getConfigs().get(net.neoforged.fml.config.ModConfig.Type.STARTUP));
        Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse("mikubejsextend:placeholder"));
        assertInstanceOf(PlaceHolderBlock.class, block);
        assertEquals(4, block.getStateDefinition().getPossibleStates().size());
        block.getStateDefinition().getPossibleStates().forEach(state -> assertEquals(1, state.getLightEmission()));
        assertInstanceOf(DaoChuGongJuItem.class, BuiltInRegistries.ITEM.get(ResourceLocation.parse("mikubejsextend:export")));
        assertSame(block, ((BlockItem) BuiltInRegistries.ITEM.get(ResourceLocation.parse("mikubejsextend:placeholder"))).getBlock());
    }

    @Test
    void eachTabGetsOnlyItsOwnItem() {
        game.tabs.forEach((tab, stacks) -> assertEquals(
                tab == CreativeModeTabs.TOOLS_AND_UTILITIES ? List.of(MIKubeJSExtend.EXPORT_ITEM.get())
                        : tab == CreativeModeTabs.FUNCTIONAL_BLOCKS ? List.of(MIKubeJSExtend.PLACE_BLOCK_ITEM.get()) : List.of(),
                stacks.stream().map(stack -> stack.getItem()).toList(), tab.toString()));
    }

    @Test
    void clientSetupRegistersScreenBufferAndCommand() {
        var screen = game.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(game.container, null);
        assertEquals(MIKubeJSExtend.MODID, ((ConfigurationScreen) screen).getMod().getModId());
        assertEquals(List.of(CubeBorderRenderer.DEBUG_QUADS), game.renderBuffers.getRenderTypes());
        assertTrue(game.clientCommands.hasCommand("miexport", new CommandSourceStack(game.player, game.clientLevel, 2)));
    }
}
