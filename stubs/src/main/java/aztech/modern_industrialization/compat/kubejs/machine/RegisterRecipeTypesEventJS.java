// Stand-in for Modern Industrialization's KubeJS recipe type registration event.
package aztech.modern_industrialization.compat.kubejs.machine;

public class RegisterRecipeTypesEventJS {
}
