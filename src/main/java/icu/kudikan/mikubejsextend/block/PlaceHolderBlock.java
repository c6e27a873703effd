/*
 * Declares a block with one horizontal FACING property. The constructor sets its default to north,
 * and placement sets it from the placer's horizontal look, reversed: a player looking east gets a
 * west-facing block.
 */
package icu.kudikan.mikubejsextend.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Marks the controller position of an exported shape; it faces the player who places it, as the
 * furnace it copies does.
 */
public class PlaceHolderBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public PlaceHolderBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // FACING needs a value in the default state. Placement always replaces it, so north only
        // stays when a state is made with no placement context, such as /setblock with no facing
        // given.
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this, both setValue calls would throw, because the state would not have the
        // property.
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }
}
