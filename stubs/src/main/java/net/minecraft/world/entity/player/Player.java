// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    public final List<Component> chat = new ArrayList<>();
    public ItemStack mainHand = ItemStack.EMPTY;
    public boolean sneaking;
    public Direction facing = Direction.NORTH;
    // The block the player looks at, or null.
    public BlockPos lookingAt;

    /**
     * The off hand is always empty here; Minecraft returns the held off-hand item.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : ItemStack.EMPTY; }

    public boolean isShiftKeyDown() { return sneaking; }

    public Direction getDirection() { return facing; }

    public void sendSystemMessage(Component message) { chat.add(message); }
}
