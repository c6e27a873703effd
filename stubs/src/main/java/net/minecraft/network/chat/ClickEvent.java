// Stand-in for Minecraft's chat click action.
package net.minecraft.network.chat;

public record ClickEvent(Action action, String value) {
    public enum Action {
        OPEN_FILE, COPY_TO_CLIPBOARD
    }
}
