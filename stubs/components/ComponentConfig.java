/* Stand-in for a Firebase component's config value. */
package components;

public class ComponentConfig {
    public final int value;

    public ComponentConfig(int value) {
        this.value = value;
    }
}
