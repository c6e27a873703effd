// Stand-in for Minecraft's command source: a player, its level and its permission level.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CommandSourceStack {
    private final Player player;
    private final Level level;
    private final int permissionLevel;

    public CommandSourceStack(Player player, Level level, int permissionLevel) {
        this.player = player;
        this.level = level;
        this.permissionLevel = permissionLevel;
    }

    public boolean hasPermission(int level) { return permissionLevel >= level; }

    public Level getLevel() { return level; }

    public Player getPlayer() { return player; }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { player.sendSystemMessage(message.get()); }
}
