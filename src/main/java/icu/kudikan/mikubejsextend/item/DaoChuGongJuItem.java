/*
 * Item that selects a region and exports it. Sneak-right-clicking a block on the server stores the
 * start position in the stack. Right-clicking another block without sneaking, on the client,
 * stores the end position, exports the region through StructureExportUtil and prints the text and
 * both corners to chat. Right-clicking without sneaking while aiming at no block, on the server,
 * switches the stored direction. Start, end and direction all live in the stack through
 * StructureExportUtil, so the tooltip shows the same state.
 */
package icu.kudikan.mikubejsextend.item;

import icu.kudikan.mikubejsextend.util.StructureExportUtil;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class DaoChuGongJuItem extends Item {
    public DaoChuGongJuItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.getItemInHand(usedHand);
        // Only the server switches direction, and only when not sneaking; every other case defers
        // to the default.
        if (!level.isClientSide && !player.isShiftKeyDown()) {
            // The ray passes through fluids; when it hits a block the click is left to block
            // handling, so the direction changes only when aimed at no block.
            BlockHitResult blockHitResult = getPlayerPOVHitResult(level, player, ClipContext.Fluid.NONE);
            if (blockHitResult.getType() == HitResult.Type.BLOCK) {
                return super.use(level, player, usedHand);
            }
            // The returned direction is what the player is told it switched to.
            Direction direction = StructureExportUtil.cycleDirection(stack);
            player.sendSystemMessage(Component.translatable("chat.mikubejsextend.export.direction_switched",
                    StructureExportUtil.getDirectionDisplayName(direction)).withStyle(ChatFormatting.GOLD));
            return InteractionResultHolder.success(stack);
        } else {
            return super.use(level, player, usedHand);
        }
    }

    public InteractionResult useOn(UseOnContext context) {
        // Without a player, such as an automated use, nothing is stored or exported.
        if (context.getPlayer() == null) {
            return InteractionResult.SUCCESS;
        }
        ItemStack stack = context.getItemInHand();
        // Read up front but used only as the fallback in the non-sneaking branch.
        Direction direction = StructureExportUtil.getDirection(stack);
        if (!context.getPlayer().isShiftKeyDown()) {
            // The non-sneaking path exports only on the client; the server side returns without
            // touching the stack.
            if (!context.getLevel().isClientSide) {
                return InteractionResult.SUCCESS;
            }
            var startPos = StructureExportUtil.getStartPos(stack);
            // Without a start, no end is stored and nothing is exported.
            if (startPos == null) {
                context.getPlayer().sendSystemMessage(Component.translatable("chat.mikubejsextend.export.select_start_first"));
                return InteractionResult.SUCCESS;
            }
            var endPos = context.getClickedPos();
            StructureExportUtil.setEndPos(stack, endPos);
            Direction controllerDirection = StructureExportUtil.getDirection(context.getLevel(), startPos, endPos);
            // A direction derived from the level and both corners takes precedence over the
            // tool's, and the message key tells the player which one was used.
            if (controllerDirection != null) {
                String exportText = StructureExportUtil.exportRegion(context.getLevel(), startPos, endPos, controllerDirection);
                context.getPlayer().sendSystemMessage(StructureExportUtil.getExportMessage(exportText));
                context.getPlayer().sendSystemMessage(Component.translatable(
                        "chat.mikubejsextend.export.exported_with_controller_direction",
                        StructureExportUtil.getDirectionDisplayName(controllerDirection),
                        startPos.toShortString(),
                        endPos.toShortString()
                ));
            } else {
                String exportText = StructureExportUtil.exportRegion(context.getLevel(), startPos, endPos, direction);
                context.getPlayer().sendSystemMessage(StructureExportUtil.getExportMessage(exportText));
                context.getPlayer().sendSystemMessage(Component.translatable(
                        "chat.mikubejsextend.export.exported_with_tool_direction",
                        StructureExportUtil.getDirectionDisplayName(direction),
                        startPos.toShortString(),
                        endPos.toShortString()
                ));
            }
            return InteractionResult.SUCCESS;
        } else if (context.getLevel().isClientSide) {
            return InteractionResult.SUCCESS;
        }
        var startPos = context.getClickedPos();
        StructureExportUtil.setStartPos(stack, startPos);
        // An empty line separates this selection from earlier chat output.
        context.getPlayer().sendSystemMessage(Component.literal(""));
        context.getPlayer().sendSystemMessage(Component.translatable(
                "chat.mikubejsextend.export.start_set",
                startPos.toShortString()
        ));
        context.getPlayer().sendSystemMessage(Component.translatable("chat.mikubejsextend.export.right_click_end"));
        return InteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // The start line appears only once a start is set, while the instructions and direction
        // lines are always added.
        var startPos = StructureExportUtil.getStartPos(stack);
        if (startPos != null) {
            tooltipComponents.add(Component.translatable(
                    "tooltip.mikubejsextend.export.current_start",
                    startPos.toShortString()
            ));
        }
        tooltipComponents.add(Component.translatable("tooltip.mikubejsextend.export.instructions"));
        tooltipComponents.add(Component.translatable(
                "tooltip.mikubejsextend.export.switch_direction",
                StructureExportUtil.getDirectionDisplayName(StructureExportUtil.getDirection(stack))
        ));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
