/*
 * Registers a client-side "miexport" command that takes two block positions and an optional
 * horizontal direction. It exports the region between them through StructureExportUtil and reports
 * the result in chat. Brigadier sends the two-argument form to export with NORTH and the
 * three-argument form through getDirectionArgument, which parses and checks the word. All checks
 * run in export before anything is exported, so bad input surfaces as a command error rather than
 * partial output.
 */
package icu.kudikan.mikubejsextend.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import icu.kudikan.mikubejsextend.util.StructureExportUtil;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;

public final class StructureExportCommand {
    /**
     * Raised for a direction word that is unknown or vertical; the lowercased input becomes the
     * message argument.
     */
    private static final DynamicCommandExceptionType INVALID_DIRECTION = new DynamicCommandExceptionType(
            input -> Component.translatable("chat.mikubejsextend.export.invalid_direction", input)
    );

    private StructureExportCommand() {}

    /**
     * Listener for the client command event; the node requires permission level 2.
     */
    public static void register(RegisterClientCommandsEvent event) {
        // Tree is /miexport <from> <to> [direction]; stopping after "to" runs the export with
        // NORTH as the default.
        event.getDispatcher().register(
                Commands.literal("miexport")
                        .requires(source -> source.hasPermission(2))
                        .then(
                                Commands.argument("from", BlockPosArgument.blockPos())
                                        .then(
                                                Commands.argument("to", BlockPosArgument.blockPos())
                                                        .executes(context -> export(context, Direction.NORTH))
                                                        .then(
                                                                Commands.argument("direction", StringArgumentType.word())
                                                                        .suggests(StructureExportCommand::suggestDirections)
                                                                        .executes(context -> export(context, getDirectionArgument(context)))
                                                        )
                                        )
                        )
        );
    }

    private static int export(CommandContext<CommandSourceStack> context, Direction direction) throws CommandSyntaxException {
        // A client command source has no server level, so the client's level is read. Both corners
        // must be in loaded chunks, otherwise the command fails before anything is exported.
        Level level = context.getSource().getUnsidedLevel();
        // Relative or local coordinates are resolved against the command source here.
        BlockPos from = BlockPosArgument.getBlockPos(context, "from");
        BlockPos to = BlockPosArgument.getBlockPos(context, "to");
        if (!level.hasChunkAt(from) || !level.hasChunkAt(to)) {
            throw BlockPosArgument.ERROR_NOT_LOADED.create();
        }
        // Loaded chunks alone are not enough; positions above or below the level's build height
        // are rejected as well.
        if (!level.isInWorldBounds(from) || !level.isInWorldBounds(to)) {
            throw BlockPosArgument.ERROR_OUT_OF_WORLD.create();
        }
        // Both message lambdas capture this one result, so the region is read only once.
        String exportText = StructureExportUtil.exportRegion(level, from, to, direction);
        // The export text is sent first, then a summary with the direction's display name and both
        // corners as short "x, y, z" strings.
        context.getSource().sendSuccess(() -> StructureExportUtil.getExportMessage(exportText), false);
        context.getSource().sendSuccess(
                () -> Component.translatable(
                        "chat.mikubejsextend.export.command_exported",
                        StructureExportUtil.getDirectionDisplayName(direction),
                        from.toShortString(),
                        to.toShortString()
                ),
                false
        );
        // Success count of one for Brigadier.
        return 1;
    }

    private static CompletableFuture<Suggestions> suggestDirections(CommandContext<CommandSourceStack> context, SuggestionsBuilder builder) {
        // Only the four horizontal names are offered, but typed input still goes through
        // getDirectionArgument.
        return SharedSuggestionProvider.suggest(Stream.of("north", "east", "south", "west"), builder);
    }

    private static Direction getDirectionArgument(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        // Lowercasing with Locale.ROOT lets "North" or "NORTH" match byName regardless of the
        // default locale.
        String input = StringArgumentType.getString(context, "direction").toLowerCase(Locale.ROOT);
        Direction direction = Direction.byName(input);
        // byName yields null for unknown words, and "up" or "down" parse but sit on the vertical
        // axis. For example, "Up" becomes "up", then UP, and is rejected with "up" shown.
        if (direction == null || !direction.getAxis().isHorizontal()) {
            throw INVALID_DIRECTION.create(input);
        }
        return direction;
    }
}
