package icu.kudikan.mikubejsextend.util;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The builder that ModConfig defines its entries on.
 */
public class ConfigBuilder extends ModConfigSpec.Builder {
}
