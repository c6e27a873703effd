// Stand-in for Minecraft's ray clip context.
package net.minecraft.world.level;

public class ClipContext {
    public enum Fluid {
        NONE
    }
}
