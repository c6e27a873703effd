// Stand-in for Minecraft's command source.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public record CommandSourceStack(Player player, Level level, int permissionLevel) {
    public boolean hasPermission(int level) { return permissionLevel >= level; }

    // A client command source has no server level.
    public Level getLevel() { return level.isClientSide ? null : level; }

    public Level getUnsidedLevel() { return level; }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { player.sendSystemMessage(message.get()); }
}
