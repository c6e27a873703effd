/*
 * Adds key overloads to ShapeTemplate.LayeredBuilder, and each one funnels into the shadowed
 * three-argument key(char, SimpleMember, HatchFlags). A block id string is parsed into a
 * ResourceLocation and turned into a SimpleMember first. When the hatch flags are left out,
 * HatchFlags.NO_HATCH is passed instead.
 */
package icu.kudikan.mikubejsextend.mixin;

import aztech.modern_industrialization.machines.multiblocks.HatchFlags;
import aztech.modern_industrialization.machines.multiblocks.ShapeTemplate;
import aztech.modern_industrialization.machines.multiblocks.SimpleMember;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(ShapeTemplate.LayeredBuilder.class)
public class LayeredBuilderMixin {

    /**
     * This body never runs; the shadow binds calls to the builder's own method, so the overloads
     * below reach the real implementation.
     */
    @Shadow
    public ShapeTemplate.LayeredBuilder key(char character, SimpleMember member, @Nullable HatchFlags suggestedHatchFlags){return null;}

    @Unique
    public ShapeTemplate.LayeredBuilder key(char character, String blockID, @Nullable HatchFlags suggestedHatchFlags) {
        // An id without a namespace, such as "stone", gets the minecraft namespace when parsed.
        SimpleMember member = SimpleMember.forBlockId(ResourceLocation.parse(blockID));
        return key(character, member, suggestedHatchFlags);
    }

    @Unique
    public ShapeTemplate.LayeredBuilder key(char character, SimpleMember member) {
        return key(character, member, HatchFlags.NO_HATCH);
    }

    @Unique
    public ShapeTemplate.LayeredBuilder key(char character, String blockID) {
        return key(character, blockID, HatchFlags.NO_HATCH);
    }
}
