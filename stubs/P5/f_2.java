/* Stand-in for the Firebase component made from a context, a dependency and a config. */
package P5;

import android.content.Context;

public class f_2 {
    public final Context a;
    public final components.ComponentDependency b;
    public final c_2 c;

    public f_2(Context context, components.ComponentDependency dependency, c_2 config) {
        this.a = context;
        this.b = dependency;
        this.c = config;
    }
}
