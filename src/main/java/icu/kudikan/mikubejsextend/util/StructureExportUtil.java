/*
 * Turns a selected box of world blocks into KubeJS script text for a layered multiblock shape, and
 * keeps the selection state on an item. The start and end corners are stored as packed longs, and
 * the facing as a horizontal direction name, in the stack's custom-data component. exportRegion
 * reads the region slice by slice in the chosen facing, gives each distinct block id a character
 * from CHAR_POOL, and then emits the matching key lines. getExportMessage decides whether that
 * text goes to chat as click-to-copy or is written to a timestamped file under the game directory.
 */
package icu.kudikan.mikubejsextend.util;

import icu.kudikan.mikubejsextend.MIKubeJSExtend;
import icu.kudikan.mikubejsextend.block.PlaceHolderBlock;
import icu.kudikan.mikubejsextend.compat.de.DEFacade;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.loading.FMLPaths;

/**
 * Utility class for structure export functionality.
 */
public final class StructureExportUtil {

    /**
     * A block id's index i in the export dictionary is written as the character at position i
     * here, so the first distinct block becomes 'a' and the 27th becomes 'A'. Space and '#' are
     * not in the pool, so they never collide with the air and placeholder markers that
     * exportRegion writes.
     */
    private static final String CHAR_POOL =
            "abcdefghijklmnopqrstuvwxyz"
                    + "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                    + "0123456789"
                    + "!@$%^&*()-=+_`~"
                    + "<>[]{},./?;:";
    private static final ChatFormatting EXPORT_COLOR = ChatFormatting.AQUA;

    private static final String START_POS_KEY = "ExportStartPos";
    private static final String END_POS_KEY = "ExportEndPos";
    private static final String DIRECTION_KEY = "ExportDirection";

    /**
     * Output within this many lines, and within 20000 characters, is sent to chat; anything longer
     * goes to a file.
     */
    private static final int LONG_OUTPUT_THRESHOLD = 50;  // Lines threshold
    private static final DateTimeFormatter TIMESTAMP_FORMAT = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss");

    private StructureExportUtil() {
        // Utility class - prevent instantiation
    }

    // ========== NBT Operations ==========

    /**
     * Sets the start position for structure export on an itemstack.
     */
    public static void setStartPos(ItemStack stack, BlockPos pos) {
        // CustomData.update copies the current tag, applies the edit and stores the result back,
        // so other custom-data entries on the stack are kept.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putLong(START_POS_KEY, pos.asLong()));
    }

    /**
     * Sets the end position for structure export on an itemstack.
     */
    public static void setEndPos(ItemStack stack, BlockPos pos) {
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putLong(END_POS_KEY, pos.asLong()));
    }

    /**
     * Gets the start position from an itemstack.
     * @return The start position, or null if not set
     */
    @Nullable
    public static BlockPos getStartPos(ItemStack stack) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        if (!customData.contains(START_POS_KEY)) {
            return null;
        }
        // copyTag builds a fresh tag on every call; the long holds the BlockPos.asLong packing
        // written by setStartPos.
        long packedPos = customData.copyTag().getLong(START_POS_KEY);
        return BlockPos.of(packedPos);
    }

    /**
     * Gets the end position from an itemstack.
     * @return The end position, or null if not set
     */
    @Nullable
    public static BlockPos getEndPos(ItemStack stack) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        if (!customData.contains(END_POS_KEY)) {
            return null;
        }
        long packedPos = customData.copyTag().getLong(END_POS_KEY);
        return BlockPos.of(packedPos);
    }

    // ========== Direction Handling ==========

    /**
     * Sets the export direction on an itemstack.
     */
    public static void setDirection(ItemStack stack, Direction direction) {
        // Null or vertical directions are stored as north.
        Direction horizontalDirection = normalizeDirection(direction);
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putString(DIRECTION_KEY, horizontalDirection.getName()));
    }

    /**
     * Gets the export direction from an itemstack. Defaults to NORTH.
     */
    public static Direction getDirection(ItemStack stack) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        // A missing key reads as an empty name, which falls back to north.
        String directionName = customData.copyTag().getString(DIRECTION_KEY);
        if (directionName.isEmpty()) {
            directionName = Direction.NORTH.getName();
        }
        // Direction.byName returns null for an unrecognised name, and normalizeDirection maps that
        // to north, so a corrupt stored value also reads as north.
        Direction direction = Direction.byName(directionName);
        return normalizeDirection(direction);
    }

    /** 
     * Returns the placeholder facing/forward direction if exactly one is found within the region, otherwise null.
     * @return The placeholder forward direction, or null if none or multiple found.
    */
    @Nullable
    public static Direction getDirection(Level level, BlockPos pos1, BlockPos pos2) {
        // Scans every block in the inclusive box and returns as soon as a second placeholder
        // appears, so two placeholders give null whatever their facings; a single placeholder
        // facing up or down also gives null.
        Direction dir = null;
        for (BlockPos pos : BlockPos.betweenClosed(pos1, pos2)) {
            if (level.getBlockState(pos).is(MIKubeJSExtend.PLACE_BLOCK)) {
                if (dir != null) return null; // More than one placeholder block found
                dir = level.getBlockState(pos).getValue(PlaceHolderBlock.FACING);
            }
        }
        if (dir == null || !dir.getAxis().isHorizontal()) return null; // No placeholder block found, or result not horizontal
        return dir;
    }

    /**
     * Cycles to the next direction: NORTH -> EAST -> SOUTH -> WEST -> NORTH.
     */
    public static Direction cycleDirection(ItemStack stack) {
        // getDirection has already normalised the value, so the default branch only catches WEST,
        // which wraps back to NORTH.
        Direction nextDirection = switch (getDirection(stack)) {
            case NORTH -> Direction.EAST;
            case EAST -> Direction.SOUTH;
            case SOUTH -> Direction.WEST;
            default -> Direction.NORTH;
        };
        setDirection(stack, nextDirection);
        return nextDirection;
    }

    // ========== Export Operations ==========

    /**
     * Exports a region of blocks to KubeJS layeredShape format.
     */
    public static String exportRegion(Level level, BlockPos firstPos, BlockPos secondPos, Direction direction) {
        // Taking the min and max on each axis lets callers pass the two corners in either order;
        // the pair then bounds an inclusive box.
        BlockPos minPos = new BlockPos(
                Math.min(firstPos.getX(), secondPos.getX()),
                Math.min(firstPos.getY(), secondPos.getY()),
                Math.min(firstPos.getZ(), secondPos.getZ())
        );
        BlockPos maxPos = new BlockPos(
                Math.max(firstPos.getX(), secondPos.getX()),
                Math.max(firstPos.getY(), secondPos.getY()),
                Math.max(firstPos.getZ(), secondPos.getZ())
        );

        Direction horizontalDirection = normalizeDirection(direction);
        // Sizes are inclusive: corners at x=3 and x=5 give an xSize of 3.
        int xSize = maxPos.getX() - minPos.getX() + 1;
        int zSize = maxPos.getZ() - minPos.getZ() + 1;
        // Facing north or south, each slice is one z plane and each row runs along x; facing east
        // or west, slices are x planes and rows run along z. Example: a box 5 wide in x and 3 deep
        // in z, facing north, gives 3 slices of 5-character rows.
        int sliceCount = getSliceCount(horizontalDirection, xSize, zSize);
        int rowLength = getRowLength(horizontalDirection, xSize, zSize);
        Map<String, Integer> dict = new HashMap<>();
        StringBuilder result = new StringBuilder();

        result.append("MIMachineEvents.registerMachines(event => {\n");
        result.append("  const customMachineShape = event.layeredShape(\"customHatchCasing\", [\n");

        // Each slice becomes one inner array holding one string per y level, from bottom to top.
        for (int sliceIndex = 0; sliceIndex < sliceCount; sliceIndex++) {
            result.append("    [");

            for (int y = minPos.getY(); y <= maxPos.getY(); y++) {
                StringBuilder row = new StringBuilder();

                for (int columnIndex = 0; columnIndex < rowLength; columnIndex++) {
                    // mapToWorld only sets x and z, and its y is always minPos.getY(), so the
                    // loop's y is put in separately.
                    BlockPos worldPos = mapToWorld(minPos, maxPos, horizontalDirection, columnIndex, sliceIndex);
                    BlockPos pos = new BlockPos(worldPos.getX(), y, worldPos.getZ());
                    BlockState blockState = level.getBlockState(pos);

                    // Air writes a space and the placeholder block writes '#'; neither goes into
                    // dict, so neither gets a key line.
                    if (blockState.isEmpty()) {
                        row.append(' ');
                    } else if (blockState.is(MIKubeJSExtend.PLACE_BLOCK)) {
                        row.append('#');
                    } else if (DEFacade.INSTANCE.isStructureBlock(blockState)) {
                        // DEFacade structure blocks are recorded under the id of the block they
                        // stand for plus the ":structure:" suffix, which keeps them separate from
                        // the same block placed plainly.
                        String blockId = BuiltInRegistries.BLOCK.wrapAsHolder(DEFacade.INSTANCE.getOriginalBlock(level.getBlockEntity(pos))).getRegisteredName() + ":structure:";
                        // A new id takes the current dict size as its index, so indices run 0, 1,
                        // 2 in first-seen order, and a repeated id reuses its character.
                        int index = dict.computeIfAbsent(blockId, key -> dict.size());
                        row.append(CHAR_POOL.charAt(index));
                    } else {
                        String blockId = BuiltInRegistries.BLOCK.wrapAsHolder(blockState.getBlock()).getRegisteredName();
                        int index = dict.computeIfAbsent(blockId, key -> dict.size());
                        row.append(CHAR_POOL.charAt(index));
                    }
                }

                // Rows are separated by ", ", with none after the top level.
                result.append("\"").append(row).append("\"");
                if (y < maxPos.getY()) {
                    result.append(", ");
                }
            }
            result.append("],\n");
        }

        result.append("  ])\n");
        // Sorting by index emits the key lines in the same order the characters were handed out.
        dict.entrySet().stream()
                .sorted(Map.Entry.comparingByValue())
                .forEach(entry -> {
                    result.append("  .key(\"").append(CHAR_POOL.charAt(entry.getValue()));
                    if (entry.getKey().endsWith(":structure:")) {
                        // Removing the suffix gives back the plain block id for
                        // memberOfDEStructure.
                        result.append("\", event.memberOfDEStructure(\"").append(entry.getKey().replace(":structure:", ""));
                    } else {
                        result.append("\", event.memberOfBlock(\"").append(entry.getKey());
                    }
                    // Structure entries end in ":structure:", so they always get noHatch; other
                    // ids whose text ends in "hatch" get anyHatch.
                    if (entry.getKey().endsWith("hatch")) {
                        result.append("\"), event.anyHatch())\n");
                    } else {
                        result.append("\"), event.noHatch())\n");
                    }
                });
        result.append("  .build();\n");
        result.append("});");

        return result.toString();
    }

    // ========== Chat Message Components ==========

    /**
     * Creates a clickable chat message component that copies text to clipboard.
     * @param exportText The full export text to copy
     * @return A styled Component with click-to-copy functionality
     */
    public static Component createCopyMessage(String exportText) {
        return Component.literal(exportText)
                .setStyle(Style.EMPTY
                        .withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, exportText))
                        .withHoverEvent(new HoverEvent(
                                HoverEvent.Action.SHOW_TEXT,
                                Component.translatable("chat.mikubejsextend.export.click_to_copy")
                        ))
                        .withColor(EXPORT_COLOR));
    }

    /**
     * Returns the appropriate chat message component based on export output length.
     * For short outputs (lines ≤ threshold), returns a clickable copy message.
     * For long outputs, writes to file and returns a message with file path.
     * 
     * @param exportText The full export text
     * @return A Component with either copy-to-clipboard or file-open functionality
     */
    public static Component getExportMessage(String exportText) {
        // Both limits must hold for chat output: for example, 40 lines but 25000 characters still
        // goes to a file.
        if (exportText.length() <= 20000 && countLines(exportText) <= LONG_OUTPUT_THRESHOLD) {
            return createCopyMessage(exportText);
        }

        // Long output - write to file
        String filename = writeExportToFile(exportText);

        // writeExportToFile returns null on an IOException, and the text then goes to chat
        // instead.
        if (filename != null) {
            return Component.translatable("chat.mikubejsextend.export.saved_to_file", filename)
                    .withStyle(Style.EMPTY
                            .withClickEvent(new ClickEvent(ClickEvent.Action.OPEN_FILE, filename))
                            .withColor(ChatFormatting.GREEN));
        } else {
            // Fallback to copy if file write fails
            return createCopyMessage(exportText);
        }
    }

    // ========== Private Helpers ==========

    @Nullable
    private static String writeExportToFile(String exportText) {
        try {
            // Files go under the game directory in modern_industrialization/exports, and the
            // folder is created if it is missing.
            Path exportDir = FMLPaths.GAMEDIR.get().resolve("modern_industrialization").resolve("exports");
            Files.createDirectories(exportDir);
            // The timestamp has one-second resolution, so two exports in the same second share a
            // name, and Files.writeString replaces the earlier file.
            String timestamp = LocalDateTime.now().format(TIMESTAMP_FORMAT);
            Path filePath = exportDir.resolve("export_" + timestamp + ".txt");
            Files.writeString(filePath, exportText, StandardCharsets.UTF_8);
            MIKubeJSExtend.LOGGER.info("Exported structure to " + filePath);

            // The absolute path is both shown in chat and used as the OPEN_FILE target.
            return filePath.toAbsolutePath().toString();
        } catch (IOException e) {
            MIKubeJSExtend.LOGGER.severe("Failed to write export file: " + e.getMessage());
            return null;
        }
    }

    private static int countLines(String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        // Counts newline characters plus one, so "a\nb" is 2 lines and a trailing newline adds an
        // empty last line.
        int count = 1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                count++;
            }
        }
        return count;
    }

    public static Component getDirectionDisplayName(Direction direction) {
        return Component.translatable("direction.mikubejsextend." + normalizeDirection(direction).getName());
    }

    /**
     * Null and vertical directions become NORTH; the setters, getters, export and display-name
     * code here all route through this.
     */
    private static Direction normalizeDirection(Direction direction) {
        return direction == null || !direction.getAxis().isHorizontal()
                ? Direction.NORTH
                : direction;
    }

    private static int getSliceCount(Direction direction, int xSize, int zSize) {
        return switch (normalizeDirection(direction)) {
            case EAST, WEST -> xSize;
            default -> zSize;
        };
    }

    private static int getRowLength(Direction direction, int xSize, int zSize) {
        return switch (normalizeDirection(direction)) {
            case EAST, WEST -> zSize;
            default -> xSize;
        };
    }

    /**
     * Facing north with x from 0 to 4 and z from 0 to 2, column 0 slice 0 maps to x=4, z=2 and
     * column 4 slice 2 maps to x=0, z=0; each other facing starts from a different corner and
     * steps in a different direction.
     */
    private static BlockPos mapToWorld(BlockPos minPos, BlockPos maxPos, Direction direction, int columnIndex, int sliceIndex) {
        return switch (normalizeDirection(direction)) {
            case NORTH -> new BlockPos(maxPos.getX() - columnIndex, minPos.getY(), maxPos.getZ() - sliceIndex);
            case EAST -> new BlockPos(minPos.getX() + sliceIndex, minPos.getY(), maxPos.getZ() - columnIndex);
            case SOUTH -> new BlockPos(minPos.getX() + columnIndex, minPos.getY(), minPos.getZ() + sliceIndex);
            case WEST -> new BlockPos(maxPos.getX() - sliceIndex, minPos.getY(), minPos.getZ() + columnIndex);
            // Not reached after normalizeDirection; it mirrors NORTH.
            default -> new BlockPos(maxPos.getX() - columnIndex, minPos.getY(), maxPos.getZ() - sliceIndex);
        };
    }
}
