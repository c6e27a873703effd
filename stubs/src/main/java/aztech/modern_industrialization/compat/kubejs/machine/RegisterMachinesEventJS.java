// Stand-in for Modern Industrialization's KubeJS machine registration event.
package aztech.modern_industrialization.compat.kubejs.machine;

public class RegisterMachinesEventJS implements ShapeTemplateHelper {
}
