/* Stand-in for AppCompat's drawable manager: loads drawables by id, keeping each one's constant state. */
package widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public class DrawableCache {
    private final Map<Integer, Drawable.ConstantState> states = new HashMap<>();

    public Drawable getDrawable(Context context, int id) {
        return states.computeIfAbsent(id, key -> ContextCompat.getDrawable(context, key).getConstantState()).newDrawable(context.getResources());
    }
}
