/*
 * Implements the facade against Draconic Evolution's own types. It is reached only by class name
 * from DEFacade, so these imports are resolved only when that mod is loaded, and the implicit
 * public no-argument constructor is what the reflective newInstance call uses.
 */
package icu.kudikan.mikubejsextend.compat.de;

import com.brandon3055.draconicevolution.blocks.tileentity.TileStructureBlock;
import com.brandon3055.draconicevolution.init.DEContent;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DEFacadeImpl implements DEFacade {
    @Override
    public boolean isStructureBlock(BlockState state) {
        return state.is(DEContent.STRUCTURE_BLOCK);
    }

    @Override
    public boolean isStructureBlockEntity(BlockEntity be, Block original) {
        // Block entities of any other type fall back to the same false answer as the default.
        if (be instanceof TileStructureBlock tileStructureBlock) {
            // Compared by reference against the block the structure block stands in for.
            return tileStructureBlock.getOriginalBlock() == original;
        }
        return false;
    }

    @Override
    public Block getOriginalBlock(BlockEntity be) {
        if (be instanceof TileStructureBlock tileStructureBlock) {
            return tileStructureBlock.getOriginalBlock();
        }
        return Blocks.AIR;
    }
}
