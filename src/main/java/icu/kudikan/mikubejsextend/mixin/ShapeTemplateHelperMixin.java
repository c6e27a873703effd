/*
 * Extends the helper that KubeJS machine scripts receive with default methods: commonly used
 * hatch-flag groups, a fixed-style progress bar, an empty slot layout, and several SimpleMember
 * factories for multiblock shapes. The block-predicate member matches through the KubeJS
 * predicate. The DEFacade-based members accept either any state DEFacade reports as a structure
 * block or the named block itself, and they resolve that block from the registry lazily, on first
 * use. Methods tagged HideFromJS are hidden from scripts, which reach them through the
 * string-taking variants.
 */
package icu.kudikan.mikubejsextend.mixin;

import aztech.modern_industrialization.compat.kubejs.machine.ShapeTemplateHelper;
import aztech.modern_industrialization.inventory.SlotPositions;
import aztech.modern_industrialization.machines.guicomponents.ProgressBar;
import aztech.modern_industrialization.machines.multiblocks.HatchFlags;
import aztech.modern_industrialization.machines.multiblocks.HatchTypes;
import aztech.modern_industrialization.machines.multiblocks.SimpleMember;

import dev.latvian.mods.kubejs.block.predicate.BlockIDPredicate;
import dev.latvian.mods.rhino.util.HideFromJS;

import icu.kudikan.mikubejsextend.compat.de.DEFacade;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(ShapeTemplateHelper.class)
public interface ShapeTemplateHelperMixin {

    /**
     * Input side only: item, fluid and energy input hatches, with no nuclear types.
     */
    @Unique
    default HatchFlags anyInputHatch() {
        return new HatchFlags.Builder().with(
                        HatchTypes.ITEM_INPUT,
                        HatchTypes.FLUID_INPUT,
                        HatchTypes.ENERGY_INPUT
                )
                .build();
    }

    /**
     * Item hatches in both directions plus the nuclear item hatch.
     */
    @Unique
    default HatchFlags anyItemHatch() {
        return new HatchFlags.Builder().with(
                        HatchTypes.ITEM_OUTPUT,
                        HatchTypes.ITEM_INPUT,
                        HatchTypes.NUCLEAR_ITEM
                )
                .build();
    }

    @Unique
    default HatchFlags anyOutputHatch() {
        return new HatchFlags.Builder().with(
                        HatchTypes.ITEM_OUTPUT,
                        HatchTypes.FLUID_OUTPUT,
                        HatchTypes.ENERGY_OUTPUT
                )
                .build();
    }

    /**
     * Fluid hatches in both directions plus the nuclear fluid hatch.
     */
    @Unique
    default HatchFlags anyFluidHatch() {
        return new HatchFlags.Builder().with(
                        HatchTypes.FLUID_OUTPUT,
                        HatchTypes.FLUID_INPUT,
                        HatchTypes.NUCLEAR_FLUID
                )
                .build();
    }

    @Unique
    default HatchFlags anyNuclearHatch() {
        return new HatchFlags.Builder()
                .with(
                    HatchTypes.NUCLEAR_ITEM,
                    HatchTypes.NUCLEAR_FLUID
                )
                .build();
    }

    /**
     * Collects every entry that HatchTypes.values() yields, one builder.with call each, instead of
     * using a fixed list.
     */
    @Unique
    default HatchFlags anyHatch() {
        final var builder = new HatchFlags.Builder();
        for (final var h : HatchTypes.values()) builder.with(h);
        return builder.build();
    }

    /**
     * The bar type is fixed to "arrow"; only the render position varies.
     */
    @Unique
    default ProgressBar.Params progressBar(final int renderX, final int renderY) {
        return new ProgressBar.Params(renderX, renderY, "arrow");
    }

    /**
     * A no-op consumer: the SlotPositions builder it receives is left unchanged.
     */
    @Unique
    default Consumer<SlotPositions.Builder> noSlot() {
        return builder -> {};
    }

    @Unique
    default SimpleMember memberOfBlockState(BlockState state) {
        return SimpleMember.forBlockState(state);
    }

    /**
     * Matching ignores the block entity and defers to the predicate's checkState, and the preview
     * is whatever state the predicate returns from getBlockState.
     */
    @Unique
    default SimpleMember memberOfBlockPredicate(BlockIDPredicate block) {
        return new SimpleMember() {
            @Override
            public boolean matchesState(BlockState blockState) {
                return block.checkState(blockState);
            }

            @Override
            public boolean matchesState(BlockState blockState, BlockEntity blockEntity) {
                return matchesState(blockState);
            }

            @Override
            public BlockEntity newBlockEntity(RegistryAccess registryAccess, Level level, BlockPos blockPos, BlockState blockState) {
                // No block entity is created for this member.
                return null;
            }

            @Override
            public BlockState getPreviewState() {
                return block.getBlockState();
            }
        };
    }

    /**
     * Behaves the same as memberOfDEStructure: it parses the id and delegates to
     * miku$forDEStructureBlockId.
     */
    @Unique
    default SimpleMember memberOfDEStrucutre(String block) {
        return miku$forDEStructureBlockId(ResourceLocation.parse(block));
    }

    /**
     * The string must parse as a ResourceLocation now, but the block lookup waits until the first
     * match or preview.
     */
    @Unique
    default SimpleMember memberOfDEStructure(String block) {
        return miku$forDEStructureBlockId(ResourceLocation.parse(block));
    }

    @HideFromJS
    @Unique
    default SimpleMember miku$forDEStructureBlock(Supplier<? extends Block> blockSupplier) {
        return new SimpleMember() {
            // Filled by ensureInitialized on first use, so the supplier is not called when the
            // member is built.
            private Block cachedBlock;

            // The supplier's result is kept only when it is non-null; a null result leaves the
            // cache empty, so the next call asks the supplier again.
            private Block ensureInitialized() {
                Block value = this.cachedBlock;
                if (value == null) {
                    value = blockSupplier.get();
                    this.cachedBlock = value;
                }

                return value;
            }

            @Override
            public boolean matchesState(BlockState state) {
                Block block = this.ensureInitialized();
                // A state passes if DEFacade reports it as a structure block, whichever block that
                // stands for, or if it is the named block itself; the block is resolved even when
                // the first test alone decides the result.
                return DEFacade.INSTANCE.isStructureBlock(state) || state.is(block);
            }

            @Override
            public boolean matchesState(BlockState state, BlockEntity blockEntity) {
                return this.matchesState(state);
            }

            @Override
            public BlockEntity newBlockEntity(RegistryAccess registryAccess, Level level, BlockPos blockPos, BlockState blockState) {
                return null;
            }

            @Override
            public BlockState getPreviewState() {
                Block block = this.ensureInitialized();
                // The preview always shows the named block's default state, never a structure
                // block.
                return block.defaultBlockState();
            }
        };
    }

    @HideFromJS
    @Unique
    default SimpleMember miku$forDEStructureBlockId(ResourceLocation id) {
        // The registry lookup sits inside the supplier, so it runs on the member's first use
        // rather than here.
        return this.miku$forDEStructureBlock(() -> BuiltInRegistries.BLOCK.get(id));
    }
}
