package standin;

import java.nio.file.Files;
import java.nio.file.Path;

// Boots one stand-in game per test class; each class runs in a JVM of its own.
abstract class GameTest {
    static Game game;
    static Path gameDir;

    static void boot(boolean withDraconicEvolution, String startupScript) throws Exception {
        gameDir = Files.createTempDirectory("game");
        Path scripts = Files.createDirectories(gameDir.resolve("kubejs/startup_scripts"));
        Files.writeString(scripts.resolve("test.js"), startupScript);
        game = new Game(gameDir, withDraconicEvolution);
    }

    // Plays the lines and returns what they printed.
    static String play(String... lines) {
        int from = game.output.size();
        for (String line : lines) game.handle(line);
        return String.join("\n", game.output.subList(from, game.output.size()));
    }
}
