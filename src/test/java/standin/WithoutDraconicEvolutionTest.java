/*
 * Boots without Draconic Evolution and checks that the fallback DEFacade is not the DE
 * implementation, does not count stone as a structure block, and gives air for null.
 */
package standin;

import static org.junit.jupiter.api.Assertions.*;

import icu.kudikan.mikubejsextend.compat.de.*;

import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WithoutDraconicEvolutionTest extends GameTest {
    @BeforeAll
    static void start() throws Exception {
        boot(false);
    }

    @Test
    void fallbackFacadeSaysNoAndGivesAir() {
        assertFalse(DEFacade.INSTANCE instanceof DEFacadeImpl);
        assertFalse(DEFacade.INSTANCE.isStructureBlock(Blocks.STONE.defaultBlockState()));
        assertSame(Blocks.AIR, DEFacade.INSTANCE.getOriginalBlock(null));
    }
}
