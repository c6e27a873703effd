// Stand-in for Minecraft's block position argument (absolute coordinates only).
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class BlockPosArgument {
    public static ArgumentType<BlockPos> blockPos() {
        return reader -> {
            int x = reader.readInt();
            reader.skip();
            int y = reader.readInt();
            reader.skip();
            return new BlockPos(x, y, reader.readInt());
        };
    }

    public static BlockPos getLoadedBlockPos(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        BlockPos pos = context.getArgument(name, BlockPos.class);
        if (!context.getSource().getLevel().isInWorldBounds(pos)) {
            throw new CommandSyntaxException(Component.literal("That position is out of this world!"));
        }
        return pos;
    }
}
