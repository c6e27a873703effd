/*
 * Boots one game with Draconic Evolution loaded and builds a small mixed region, then checks the
 * mod end to end. It covers registration, creative tabs, client setup, placeholder facing, the
 * export tool, the /miexport command, file export and structure blocks. Every test shares the one
 * static game, so blocks stay between tests. Tests that place blocks do so away from the shared
 * region, and a test that changes the permission level sets it back.
 */
package standin;

import static org.junit.jupiter.api.Assertions.*;

import com.brandon3055.draconicevolution.blocks.tileentity.TileStructureBlock;

import icu.kudikan.mikubejsextend.*;
import icu.kudikan.mikubejsextend.block.PlaceHolderBlock;
import icu.kudikan.mikubejsextend.client.render.CubeBorderRenderer;
import icu.kudikan.mikubejsextend.compat.de.*;
import icu.kudikan.mikubejsextend.item.DaoChuGongJuItem;
import icu.kudikan.mikubejsextend.util.StructureExportUtil;

import java.nio.file.*;
import java.util.List;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

import net.neoforged.neoforge.client.gui.*;

import org.junit.jupiter.api.*;

class AllModsTest extends GameTest {
    static final String TOOL = "/give @s mikubejsextend:export";

    @BeforeAll
    static void start() throws Exception {
        // true loads Draconic Evolution, which the structure block test needs for its block entity
        // and for DEFacadeImpl.
        boot(true);
        // An asymmetric 2x2x2 region at x 0..1, y 70..71, z 0..1, with a hatch.
        play("/setblock 0 70 0 stone", "/setblock 1 70 0 dirt", "/setblock 0 70 1 glass",
                "/setblock 0 71 0 modern_industrialization:bronze_item_input_hatch");
    }

    @Test
    void registersConfigBlockAndItems() {
        // The mod's config must be registered as the STARTUP type and be the exact ModConfig.SPEC
        // object.
        assertSame(ModConfig.SPEC, game.container.getConfigs().get(net.neoforged.fml.config.ModConfig.Type.STARTUP));
        Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse("mikubejsextend:placeholder"));
        assertInstanceOf(PlaceHolderBlock.class, block);
        // Every possible state, which means every facing, must emit light level 1.
        block.getStateDefinition().getPossibleStates().forEach(state -> assertEquals(1, state.getLightEmission()));
        assertInstanceOf(DaoChuGongJuItem.class, BuiltInRegistries.ITEM.get(ResourceLocation.parse("mikubejsextend:export")));
        // The placeholder item must wrap the same block instance that is registered under the
        // block id.
        assertSame(block, ((BlockItem) BuiltInRegistries.ITEM.get(ResourceLocation.parse("mikubejsextend:placeholder"))).getBlock());
    }

    @Test
    void eachTabGetsOnlyItsOwnItem() {
        // Checks every creative tab. Tools gets only the export item, functional blocks gets only
        // the placeholder item, and every other tab must list nothing.
        game.tabs.forEach((tab, stacks) -> assertEquals(
                tab == CreativeModeTabs.TOOLS_AND_UTILITIES ? List.of(MIKubeJSExtend.EXPORT_ITEM.get())
                        : tab == CreativeModeTabs.FUNCTIONAL_BLOCKS ? List.of(MIKubeJSExtend.PLACE_BLOCK_ITEM.get()) : List.of(),
                stacks.stream().map(stack -> stack.getItem()).toList(), tab.toString()));
    }

    @Test
    void clientSetupRegistersScreenBufferAndCommand() {
        // The config screen factory is called with a null parent screen.
        var screen = game.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(game.container, null);
        assertEquals(MIKubeJSExtend.MODID, ((ConfigurationScreen) screen).getMod().getModId());
        // Exactly one render type, the debug quads buffer, must be registered.
        assertEquals(List.of(CubeBorderRenderer.DEBUG_QUADS), game.renderBuffers.getRenderTypes());
    }

    @Test
    void placeholderFacesThePlayer() {
        // Using the top of 5 64 5 puts the block at 5 65 5, and looking east must give a west
        // facing.
        play("/give @s mikubejsextend:placeholder", "look east", "use 5 64 5");
        BlockState placed = game.serverLevel.getBlockState(new BlockPos(5, 65, 5));
        assertSame(MIKubeJSExtend.PLACE_BLOCK.get(), placed.getBlock());
        assertEquals(Direction.WEST, placed.getValue(PlaceHolderBlock.FACING));
    }

    @Test
    void toolSetsStartThenExportsWithItsDirection() {
        // A plain use before any start is set exports nothing and asks for the start. The
        // sneak-use that follows stores 0 70 0.
        assertEquals("Gave 1 [mikubejsextend:export] to Player\nSneak and right-click a block to set the start first",
                play(TOOL, "use 1 71 1"));
        assertEquals("\nStart set to 0, 70, 0\nRight-click a block to set the end and export", play("sneak use 0 70 0"));
        // The air use turns the direction from north to east. Using 1 71 1 then exports the 2x2x2
        // region, with a copy click on the script and a summary line.
        String export = play("use", "use 1 71 1");
        assertTrue(export.startsWith("Export direction: East\nMIMachineEvents.registerMachines"), export);
        assertTrue(export.endsWith("});  [click: COPY_TO_CLIPBOARD]\nExported with the tool direction East from 0, 70, 0 to 1, 71, 1"), export);
        // The end corner is kept on the tool's item stack.
        assertEquals(new BlockPos(1, 71, 1), StructureExportUtil.getEndPos(game.player.mainHand));
        assertEquals("Start: 0, 70, 0\nSneak + right-click: start; right-click: end and export\nDirection: East (right-click the air to switch)",
                play("tooltip"));
    }

    @Test
    void singlePlaceholderFacingOverridesTheTool() {
        // With one placeholder facing south at the start corner, its facing wins over the tool's
        // north.
        play("/setblock 20 70 0 mikubejsextend:placeholder[facing=south]", TOOL, "sneak use 20 70 0");
        assertTrue(play("use 21 70 0").endsWith("Exported with the controller direction South from 20, 70, 0 to 21, 70, 0"));
        // Once a second placeholder is in the region, neither facing is used and the tool's north
        // applies.
        play("/setblock 21 70 0 mikubejsextend:placeholder[facing=east]");
        assertTrue(play("use 21 70 0").endsWith("Exported with the tool direction North from 20, 70, 0 to 21, 70, 0"));
    }

    @Test
    void airClicksCycleDirectionButAimingAtABlockDoesNot() {
        // A fresh tool starts at north, so four air uses step east, south, west and back to north.
        assertEquals("Gave 1 [mikubejsextend:export] to Player\nExport direction: East\nExport direction: South\n"
                + "Export direction: West\nExport direction: North", play(TOOL, "use", "use", "use", "use"));
        // Aiming at a block makes use() a block use, so the direction must stay north.
        game.player.lookingAt = new BlockPos(0, 70, 0);
        game.player.mainHand.getItem().use(game.serverLevel, game.player, InteractionHand.MAIN_HAND);
        assertEquals(Direction.NORTH, StructureExportUtil.getDirection(game.player.mainHand));
    }

    @Test
    void commandExportsEachDirectionInItsOwnOrder() {
        // The same region read with no direction, east, SOUTH and west gives four letter layouts.
        // Corners can come in either order, and direction case is ignored.
        assertEquals(" a|  /bc| d", slicesOf(play("/miexport 0 70 0 1 71 1")));
        assertEquals("ab| c/ d|  ", slicesOf(play("/miexport 1 71 1 0 70 0 east")));
        assertEquals("ab|c /d |  ", slicesOf(play("/miexport 0 70 0 1 71 1 SOUTH")));
        String west = play("/miexport 0 70 0 1 71 1 west");
        assertEquals("a |  /bc|d ", slicesOf(west));
        // Only the hatch key allows hatches (anyHatch), and plain blocks get noHatch. In this west
        // export the letters follow the order in which blocks first appear in the slices.
        assertTrue(west.contains("""
                  ])
                  .key("a", event.memberOfBlock("minecraft:dirt"), event.noHatch())
                  .key("b", event.memberOfBlock("minecraft:stone"), event.noHatch())
                  .key("c", event.memberOfBlock("minecraft:glass"), event.noHatch())
                  .key("d", event.memberOfBlock("modern_industrialization:bronze_item_input_hatch"), event.anyHatch())
                  .build();
                });  [click: COPY_TO_CLIPBOARD]
                Exported facing West from 0, 70, 0 to 1, 71, 1"""), west);
    }

    @Test
    void commandChecksItsArguments() {
        // "up" is rejected because only the four horizontal directions are accepted.
        assertEquals("Invalid direction: up (use north, east, south or west)", play("/miexport 0 70 0 1 71 1 up"));
        // y 400 lies outside the world height.
        assertEquals("That position is out of this world!", play("/miexport 0 70 0 1 400 1"));
        // After a trailing space all four directions are suggested; "so" narrows the list to
        // south.
        assertEquals("Suggestions: [north, east, south, west]\nSuggestions: [south]",
                play("suggest /miexport 0 70 0 1 71 1 ", "suggest /miexport 0 70 0 1 71 1 so"));
        // At level 1 the command is hidden and parses as unknown. Level 4 is restored because
        // later tests share the game.
        game.permissionLevel = 1;
        assertEquals("Unknown or incomplete command, see below for error", play("/miexport 0 70 0 1 71 1"));
        game.permissionLevel = 4;
    }

    @Test
    void longExportGoesToAFile() throws Exception {
        // A column of 61 air positions (z 0 to 60) is too long for chat, so the export is written
        // to a file.
        play("/miexport 0 100 0 0 100 60");
        // The file message is read from the second-to-last output line.
        String line = game.output.get(game.output.size() - 2);
        String path = line.substring("Export is long, saved to ".length(), line.indexOf(" (click to open)"));
        assertTrue(line.endsWith("[click: OPEN_FILE]"), line);
        // Export files go under modern_industrialization/exports in the game directory.
        assertEquals(gameDir.resolve("modern_industrialization/exports").toAbsolutePath(), Path.of(path).getParent());
        assertEquals(66, Files.readAllLines(Path.of(path)).size());
    }

    @Test
    void structureBlockExportsAsTheBlockItStandsFor() {
        // The structure block gets a block entity naming stone. The export must then key it as
        // memberOfDEStructure("minecraft:stone"), while the real stone beside it stays
        // memberOfBlock.
        play("/setblock 30 70 0 draconicevolution:structure_block", "/setblock 31 70 0 stone");
        game.serverLevel.setBlockEntity(new TileStructureBlock(new BlockPos(30, 70, 0), Blocks.STONE));
        // With Draconic Evolution loaded, the facade must be the DE-backed implementation.
        assertInstanceOf(DEFacadeImpl.class, DEFacade.INSTANCE);
        assertTrue(play("/miexport 30 70 0 31 70 0 south").contains("""
                    ["ab"],
                  ])
                  .key("a", event.memberOfDEStructure("minecraft:stone"), event.noHatch())
                  .key("b", event.memberOfBlock("minecraft:stone"), event.noHatch())
                """));
    }

    /**
     * For example, the row line `    [" a", "  "],` loses its first six and last three characters,
     * leaving ` a", "  `, and the quote-comma-quote join becomes '|', which gives ` a|  `.
     */
    static String slicesOf(String output) {
        // Each slice as its rows joined by '|', slices joined by '/'.
        return String.join("/", output.lines().filter(line -> line.startsWith("    [")).map(line -> line.substring(6, line.length() - 3).replace("\", \"", "|")).toList());
    }
}
