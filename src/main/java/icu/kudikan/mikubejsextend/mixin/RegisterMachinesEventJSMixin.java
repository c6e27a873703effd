/*
 * Adds helper methods to the machine-registration event for building multiblock shapes: prebuilt
 * hatch groupings, a default progress bar, an empty slot layout and structure members. The hatch
 * groupings are static HatchFlags built once when the class loads, and each call returns the same
 * instance. Members come from three sources: a fixed block state, a block-ID predicate, or a block
 * ID that also accepts any DE structure block through SimpleMemberHelper.
 */
package icu.kudikan.mikubejsextend.mixin;

import aztech.modern_industrialization.compat.kubejs.machine.RegisterMachinesEventJS;
import aztech.modern_industrialization.compat.kubejs.machine.ShapeTemplateHelper;
import aztech.modern_industrialization.inventory.SlotPositions;
import aztech.modern_industrialization.machines.guicomponents.ProgressBar;
import aztech.modern_industrialization.machines.multiblocks.HatchFlags;
import aztech.modern_industrialization.machines.multiblocks.HatchTypes;
import aztech.modern_industrialization.machines.multiblocks.SimpleMember;

import dev.latvian.mods.kubejs.block.predicate.BlockIDPredicate;

import icu.kudikan.mikubejsextend.util.SimpleMemberHelper;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Implements {@code ShapeTemplateHelper}
 */
@Mixin(RegisterMachinesEventJS.class)
public class RegisterMachinesEventJSMixin implements ShapeTemplateHelper {

    /**
     * Covers item, fluid and energy input hatches; nuclear hatches are not part of this set.
     */
    @Unique
    private static final HatchFlags mIKubeJSExtend$anyInputHatch = new HatchFlags.Builder().with(HatchTypes.ITEM_INPUT, HatchTypes.FLUID_INPUT, HatchTypes.ENERGY_INPUT).build();
    @Unique
    private static final HatchFlags mIKubeJSExtend$anyOutputHatch = new HatchFlags.Builder().with(HatchTypes.ITEM_OUTPUT, HatchTypes.FLUID_OUTPUT, HatchTypes.ENERGY_OUTPUT).build();
    @Unique
    private static final HatchFlags mIKubeJSExtend$anyNuclearHatch = new HatchFlags.Builder()
            .with(HatchTypes.NUCLEAR_ITEM, HatchTypes.NUCLEAR_FLUID)
            .build();
    /**
     * Mixes input, output and nuclear item hatches, so one position can take any of them.
     */
    @Unique
    private static final HatchFlags mIKubeJSExtend$anyItemHatch = new HatchFlags.Builder().with(HatchTypes.ITEM_OUTPUT, HatchTypes.ITEM_INPUT, HatchTypes.NUCLEAR_ITEM).build();
    @Unique
    private static final HatchFlags mIKubeJSExtend$anyFluidHatch = new HatchFlags.Builder().with(HatchTypes.FLUID_OUTPUT, HatchTypes.FLUID_INPUT, HatchTypes.NUCLEAR_FLUID).build();
    /**
     * The widest grouping, and the only one here that includes LARGE_TANK.
     */
    @Unique
    private static final HatchFlags mIKubeJSExtend$anyHatch = new HatchFlags.Builder()
            .with(HatchTypes.ITEM_INPUT, HatchTypes.FLUID_INPUT, HatchTypes.ENERGY_INPUT,
                    HatchTypes.ITEM_OUTPUT, HatchTypes.FLUID_OUTPUT, HatchTypes.ENERGY_OUTPUT,
                    HatchTypes.NUCLEAR_ITEM, HatchTypes.NUCLEAR_FLUID,
                    HatchTypes.LARGE_TANK)
            .build();

    @Unique
    public HatchFlags anyInputHatch() {
        return mIKubeJSExtend$anyInputHatch;
    }

    @Unique
    public HatchFlags anyItemHatch() {
        return mIKubeJSExtend$anyItemHatch;
    }

    @Unique
    public HatchFlags anyOutputHatch() {
        return mIKubeJSExtend$anyOutputHatch;
    }

    @Unique
    public HatchFlags anyFluidHatch() {
        return mIKubeJSExtend$anyFluidHatch;
    }

    @Unique
    public HatchFlags anyNuclearHatch() {
        return mIKubeJSExtend$anyNuclearHatch;
    }

    @Unique
    public HatchFlags anyHatch() {
        return mIKubeJSExtend$anyHatch;
    }

    /**
     * Fixes the bar type to "arrow"; the caller chooses only the render position.
     */
    @Unique
    public ProgressBar.Params progressBar(int renderX, int renderY) {
        return new ProgressBar.Params(renderX, renderY, "arrow");
    }

    /**
     * Returns a consumer that adds nothing, for machines whose slot builder should stay empty.
     */
    @Unique
    public Consumer<SlotPositions.Builder> noSlot() {
        return builder -> {
        };
    }

    @Unique
    public SimpleMember memberOfBlockState(BlockState blockState) {
        return SimpleMember.forBlockState(blockState);
    }

    /**
     * Both matching and preview call the predicate each time, so the member accepts exactly the
     * states the predicate accepts.
     */
    @Unique
    public SimpleMember memberOfBlockPredicate(BlockIDPredicate block) {
        return new SimpleMember() {
            @Override
            public boolean matchesState(BlockState state) {
                return block.checkState(state);
            }

            @Override
            public BlockState getPreviewState() {
                return block.getBlockState();
            }
        };
    }

    /**
     * Parses the ID right away, so a malformed ID fails here, while the block itself is looked up
     * only when the member is first matched or previewed.
     */
    @Unique
    public SimpleMember memberOfDEStrucutre(String blockId) {
        return SimpleMemberHelper.forDEStructureBlockId(ResourceLocation.parse(blockId));
    }

    /**
     * Builds the same member as memberOfDEStrucutre.
     */
    @Unique
    public SimpleMember memberOfDEStructure(String blockId) {
        return SimpleMemberHelper.forDEStructureBlockId(ResourceLocation.parse(blockId));
    }
}
