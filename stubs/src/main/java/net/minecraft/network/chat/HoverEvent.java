// Stand-in for Minecraft's chat hover action.
package net.minecraft.network.chat;

public record HoverEvent(Action action, Object value) {
    public enum Action {
        SHOW_TEXT
    }
}
