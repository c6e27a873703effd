// Stand-in for KubeJS's script loader: runs the game dir's startup scripts with Rhino.
package standin;

import aztech.modern_industrialization.compat.kubejs.machine.*;

import java.io.IOException;
import java.nio.file.*;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.mozilla.javascript.*;

public final class StartupScripts {
    public static void run(Path gameDir, Consumer<String> console) throws IOException {
        Path dir = gameDir.resolve("kubejs").resolve("startup_scripts");
        if (!Files.isDirectory(dir)) return;
        List<Path> scripts;
        try (Stream<Path> files = Files.list(dir)) {
            scripts = files.filter(file -> file.toString().endsWith(".js")).sorted().toList();
        }
        Context context = Context.enter();
        try {
            context.setLanguageVersion(Context.VERSION_ES6);
            for (Path script : scripts) {
                Scriptable scope = context.initStandardObjects();
                ScriptableObject.putProperty(scope, "MIMachineEvents", Context.javaToJS(new MIMachineEvents(), scope));
                ScriptableObject.putProperty(scope, "console", Context.javaToJS(new Console(console), scope));
                try {
                    context.evaluateString(scope, Files.readString(script), script.getFileName().toString(), 1, null);
                } catch (RhinoException e) {
                    console.accept("Error in " + e.sourceName() + " line " + e.lineNumber() + ": " + e.details());
                }
            }
        } finally {
            Context.exit();
        }
    }

    public static class MIMachineEvents {
        /**
         * Runs the handler at once when the script calls this, where KubeJS keeps handlers and
         * posts the event later.
         */
        public void registerMachines(Consumer<RegisterMachinesEventJS> handler) { handler.accept(new RegisterMachinesEventJS()); }

        public void registerRecipeTypes(Consumer<RegisterRecipeTypesEventJS> handler) { handler.accept(new RegisterRecipeTypesEventJS()); }
    }

    public record Console(Consumer<String> out) {
        public void log(Object message) { out.accept(String.valueOf(message)); }
    }
}
