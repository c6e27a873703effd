/*
 * Holds the startup config as a singleton: INSTANCE is constructed with the builder before build()
 * turns that builder into SPEC, which the mod entry registers.
 */
package icu.kudikan.mikubejsextend;

import icu.kudikan.mikubejsextend.util.ConfigBuilder;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class ModConfig {
    public static final ModConfig INSTANCE;

    public static final ModConfigSpec SPEC;

    static {
        var builder = new ConfigBuilder();
        INSTANCE = new ModConfig(builder);
        SPEC = builder.build();
    }

    private ModConfig(ConfigBuilder builder) { }
}
