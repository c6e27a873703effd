// Stand-in for Minecraft's block position argument (absolute coordinates only).
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.*;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class BlockPosArgument {
    public static final SimpleCommandExceptionType ERROR_NOT_LOADED = new SimpleCommandExceptionType(Component.literal("That position is not loaded"));
    public static final SimpleCommandExceptionType ERROR_OUT_OF_WORLD = new SimpleCommandExceptionType(Component.literal("That position is out of this world!"));

    public static ArgumentType<BlockPos> blockPos() {
        return reader -> {
            int x = reader.readInt();
            reader.skip();
            int y = reader.readInt();
            reader.skip();
            return new BlockPos(x, y, reader.readInt());
        };
    }

    public static BlockPos getBlockPos(CommandContext<CommandSourceStack> context, String name) { return context.getArgument(name, BlockPos.class); }

    public static BlockPos getLoadedBlockPos(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        BlockPos pos = getBlockPos(context, name);
        // Unlike Minecraft, there is no loaded-chunk check first, so ERROR_NOT_LOADED is never
        // thrown.
        if (!context.getSource().getLevel().isInWorldBounds(pos)) {
            throw ERROR_OUT_OF_WORLD.create();
        }
        return pos;
    }
}
