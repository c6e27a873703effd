/*
 * Adds set-style combination to HatchFlags: with returns new flags allowing the union of both
 * hatch-type sets, and without returns new flags allowing this object's types minus the other's.
 * Both start from a copy of the shadowed allowed set, so the receiver is never altered. A null
 * argument is logged as a warning and then treated as an empty set.
 */
package icu.kudikan.mikubejsextend.mixin;

import aztech.modern_industrialization.machines.multiblocks.HatchFlags;
import aztech.modern_industrialization.machines.multiblocks.HatchType;

import icu.kudikan.mikubejsextend.MIKubeJSExtend;

import java.util.HashSet;
import java.util.Set;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(HatchFlags.class)
public abstract class HatchFlagsMixin {

    @Shadow
    @Final
    private Set<HatchType> allowed;

    @Shadow
    public abstract Set<HatchType> values();

    @Unique
    public HatchFlags with(HatchFlags other) {
        Set<HatchType> combined = new HashSet<>(this.allowed);
        if (other == null) MIKubeJSExtend.LOGGER.warning("HatchFlagsMixin: HatchFlags is null");
        if (other != null) combined.addAll(other.values());
        return new HatchFlags(combined);
    }

    public HatchFlags without(HatchFlags other) {
        Set<HatchType> remaining = new HashSet<>(this.allowed);
        if (other == null) MIKubeJSExtend.LOGGER.warning("HatchFlagsMixin: HatchFlags is null");
        // Example: {ITEM_INPUT, FLUID_INPUT} without {FLUID_INPUT} leaves {ITEM_INPUT}.
        if (other != null) remaining.removeAll(other.values());
        return new HatchFlags(remaining);
    }
}
