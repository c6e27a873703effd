/*
 * Offers one entry point for Draconic Evolution structure-block checks without touching that mod's
 * classes when it is absent. INSTANCE is chosen once when the interface initializes. When the mod
 * is loaded, the implementation is built by reflection from its class name. Otherwise a lambda is
 * used whose checks all answer false and whose original block is air.
 */
package icu.kudikan.mikubejsextend.compat.de;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModList;

public interface DEFacade {
    DEFacade INSTANCE = getInstance();

    private static DEFacade getInstance() {
        if (ModList.get().isLoaded("draconicevolution")) {
            try {
                return Class.forName("icu.kudikan.mikubejsextend.compat.de.DEFacadeImpl")
                        .asSubclass(DEFacade.class)
                        .getConstructor()
                        .newInstance();
            } catch (Throwable throwable) {
                // Any reflection failure is rethrown unchecked, so initializing the interface
                // fails.
                throw new RuntimeException(throwable);
            }
        } else {
            // The lambda supplies only isStructureBlock; the two default methods give false and
            // AIR.
            return state -> false;
        }
    }

    boolean isStructureBlock(BlockState state);

    default boolean isStructureBlockEntity(BlockEntity blockEntity,  Block original){
        return false;
    };

    default Block getOriginalBlock(BlockEntity be){
        return Blocks.AIR;
    };
}
