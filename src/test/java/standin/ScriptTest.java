/*
 * Boots the game with Draconic Evolution and two startup scripts. The first, HELPERS, calls the
 * machine and recipe-type helpers and logs their results. The second keys a symbol with an invalid
 * block id. Most tests search the shared output for exact logged lines. The others compare the
 * interface defaults with the event by reflection and run a real export as a startup script.
 */
package standin;

import static org.junit.jupiter.api.Assertions.*;

import aztech.modern_industrialization.compat.kubejs.machine.*;

import icu.kudikan.mikubejsextend.util.StructureExportUtil;

import java.nio.file.*;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ScriptTest extends GameTest {
    /**
     * The tests match each console.log line word for word, so changing a log's text or the order
     * of its values means changing the test too. The script calls both memberOfDEStructure and
     * memberOfDEStrucutre.
     */
    static final String HELPERS = """
            const Blocks = Packages.net.minecraft.world.level.block.Blocks;
            const stone = Blocks.STONE.defaultBlockState(), dirt = Blocks.DIRT.defaultBlockState();
            const structure = Packages.com.brandon3055.draconicevolution.init.DEContent.STRUCTURE_BLOCK.defaultBlockState();
            MIMachineEvents.registerMachines(event => {
              console.log("input " + event.anyInputHatch() + " output " + event.anyOutputHatch());
              console.log("item " + event.anyItemHatch() + " fluid " + event.anyFluidHatch() + " nuclear " + event.anyNuclearHatch());
              console.log("any " + event.anyHatch() + " " + event.progressBar(3, 4));
              event.noSlot().accept(null);
              const state = event.memberOfBlockState(stone);
              const predicate = event.memberOfBlockPredicate(new Packages.dev.latvian.mods.kubejs.block.predicate.BlockIDPredicate("minecraft:dirt"));
              const de = event.memberOfDEStructure("minecraft:stone"), typo = event.memberOfDEStrucutre("minecraft:dirt");
              console.log("members " + [state.matchesState(stone), state.matchesState(dirt), predicate.matchesState(dirt), predicate.getPreviewState() == dirt,
                  de.matchesState(structure), de.matchesState(stone), de.matchesState(dirt), de.getPreviewState() == stone, typo.getPreviewState() == dirt]);
              const shape = event.layeredShape("casing", [["abc", "d# "]]).key("a", "minecraft:stone", event.anyHatch())
                  .key("b", de).key("c", "minecraft:dirt").key("d", state, event.noHatch()).build();
              const input = event.anyInputHatch();
              console.log(shape + " with " + input.with(event.anyNuclearHatch()) + " without " + input.without(event.anyOutputHatch().with(input))
                  + " kept " + input + " null " + input.with(null));
            });
            MIMachineEvents.registerRecipeTypes(event => {
              console.log(event.registerItem("items") + " " + event.registerFluid("fluids") + " " + event.registerMixed("mixed"));
            });
            """;

    @BeforeAll
    static void start() throws Exception {
        boot(true, HELPERS, "MIMachineEvents.registerMachines(event => event.layeredShape('c', [['x']]).key('x', 'Bad Id'));");
    }

    @Test
    void machineHelpersWorkFromAStartupScript() {
        // Hatch sets print as sorted name lists, and anyHatch lists all nine types. The members
        // line reads as follows: the state member matches stone but not dirt, and the predicate
        // matches dirt and previews dirt. The DE member matches the structure block and stone but
        // not dirt, and previews stone. The memberOfDEStrucutre member previews dirt.
        assertTrue(game.output.containsAll(List.of(
                "input [energy_input, fluid_input, item_input] output [energy_output, fluid_output, item_output]",
                "item [item_input, item_output, nuclear_item] fluid [fluid_input, fluid_output, nuclear_fluid] nuclear [nuclear_fluid, nuclear_item]",
                "any [energy_input, energy_output, fluid_input, fluid_output, item_input, item_output, large_tank, nuclear_fluid, nuclear_item]"
                        + " Params[renderX=3, renderY=4, progressBarType=arrow]",
                "members true,false,true,true,true,true,false,true,true")), String.join("\n", game.output));
    }

    @Test
    void keyOverloadsAndFlagArithmetic() {
        // Four members count a, b, c and d, while '#' and ' ' are skipped. with adds both nuclear
        // types. without drops the output types plus input, leaving nothing. input itself stays
        // unchanged, and with(null) changes nothing.
        assertTrue(game.output.contains("ShapeTemplate{4 members} with [energy_input, fluid_input, item_input, nuclear_fluid, nuclear_item]"
                + " without [] kept [energy_input, fluid_input, item_input] null [energy_input, fluid_input, item_input]"));
        assertTrue(game.output.stream().anyMatch(line -> line.startsWith("Error in 1.js line 1") && line.contains("minecraft:Bad Id")));
    }

    @Test
    void recipeTypeShortcuts() {
        // Each type prints its id and then its slot names in sorted order.
        assertTrue(game.output.contains("modern_industrialization:items[itemInputs, itemOutputs] modern_industrialization:fluids[fluidInputs, "
                + "fluidOutputs] modern_industrialization:mixed[fluidInputs, fluidOutputs, itemInputs, itemOutputs]"));
    }

    @Test
    void interfaceDefaultsMatchTheEventHelpers() throws Exception {
        // This anonymous helper has only default methods. Each any*Hatch default, found by
        // reflection, must print the same as the event's.
        ShapeTemplateHelper plain = new ShapeTemplateHelper() { };
        for (String name : List.of("anyInputHatch", "anyOutputHatch", "anyItemHatch", "anyFluidHatch", "anyNuclearHatch", "anyHatch")) {
            var method = ShapeTemplateHelper.class.getMethod(name);
            assertEquals(method.invoke(new RegisterMachinesEventJS()).toString(), method.invoke(plain).toString(), name);
        }
    }

    @Test
    void exportRunsAsAStartupScript() throws Exception {
        // The region from 0 70 0 to 1 72 1 holds stone, a hatch, a placeholder and a structure
        // block. It is exported facing east from the client level.
        play("/setblock 0 70 0 stone", "/setblock 1 70 0 modern_industrialization:bronze_item_input_hatch",
                "/setblock 0 71 0 mikubejsextend:placeholder", "/setblock 1 71 0 draconicevolution:structure_block");
        String export = StructureExportUtil.exportRegion(game.clientLevel, new BlockPos(0, 70, 0), new BlockPos(1, 72, 1), Direction.EAST);
        Path dir = Files.createTempDirectory("export");
        Files.createDirectories(dir.resolve("kubejs/startup_scripts"));
        // The export is saved as a startup script in a new directory with one log line appended.
        // If 'built' is the only output, the script ran without errors.
        Files.writeString(dir.resolve("kubejs/startup_scripts/export.js"), export + "\nconsole.log('built');");
        int from = game.output.size();
        StartupScripts.run(dir, game::print);
        assertEquals(List.of("built"), game.output.subList(from, game.output.size()));
    }
}
