// Stand-in for Modern Industrialization's progress bar.
package aztech.modern_industrialization.machines.guicomponents;

public class ProgressBar {
    public record Params(int renderX, int renderY, String progressBarType) {
    }
}
