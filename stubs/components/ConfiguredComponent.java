/* Stand-in for the Firebase component made from a context, a dependency and a config. */
package components;

import android.content.Context;

public class ConfiguredComponent {
    public final Context context;
    public final ComponentDependency dependency;
    public final ComponentConfig config;

    public ConfiguredComponent(Context context, ComponentDependency dependency, ComponentConfig config) {
        this.context = context;
        this.dependency = dependency;
        this.config = config;
    }
}
