// Stand-in for NeoForge's game paths.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR;

    private Path path = Path.of("run");

    public Path get() { return path; }

    public void set(Path path) { this.path = path; }
}
