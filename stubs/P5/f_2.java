/* Stand-in for the Firebase component made from a context, a dependency and a config. */
package P5;

import android.content.Context;

public class f_2 {
    public final Context a;
    public final R5.p_2 b;
    public final c_2 c;

    public f_2(Context context, R5.p_2 dependency, c_2 config) {
        this.a = context;
        this.b = dependency;
        this.c = config;
    }
}
