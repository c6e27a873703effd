package standin;

import java.nio.file.*;

// Boots one stand-in game per test class; each class runs in a JVM of its own.
abstract class GameTest {
    static Game game;
    static Path gameDir;

    static void boot(boolean withDraconicEvolution, String... startupScripts) throws Exception {
        gameDir = Files.createTempDirectory("game");
        Path scripts = Files.createDirectories(gameDir.resolve("kubejs/startup_scripts"));
        for (int i = 0; i < startupScripts.length; i++) Files.writeString(scripts.resolve(i + ".js"), startupScripts[i]);
        game = new Game(gameDir, withDraconicEvolution);
    }

    // Plays the lines and returns what they printed.
    static String play(String... lines) {
        int from = game.output.size();
        for (String line : lines) game.handle(line);
        return String.join("\n", game.output.subList(from, game.output.size()));
    }
}
