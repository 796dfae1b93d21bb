/* Stand-in for Firebase's application context holder. */
package F3;

import android.content.Context;

public class a_2 {
    public final Context a;

    public a_2(Context context) {
        this.a = context;
    }
}
