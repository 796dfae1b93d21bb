/* Stand-in for Firebase's application context holder. */
package components;

import android.content.Context;

public class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
