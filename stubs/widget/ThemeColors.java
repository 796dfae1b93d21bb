/* Stand-in for AppCompat's theme colour helpers: colours and colour lists read from the context's
 * theme, and the state sets that tint lists use. */
package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

public final class ThemeColors {
    public static final int[] DISABLED_STATE = {-android.R.attr.state_enabled};
    public static final int[] PRESSED_STATE = {android.R.attr.state_pressed};
    public static final int[] FOCUSED_STATE = {android.R.attr.state_focused};
    public static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    public static final int[] EMPTY_STATE = new int[0];

    public static int getColor(Context context, int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        try {
            return values.getColor(0, 0);
        } finally {
            values.recycle();
        }
    }

    public static ColorStateList getColorList(Context context, int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        try {
            return values.getColorStateList(0);
        } finally {
            values.recycle();
        }
    }

    /** The theme colour with its alpha scaled by the theme's disabledAlpha. */
    public static int getDisabledColor(Context context, int attr) {
        TypedValue alpha = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, alpha, true);
        int color = getColor(context, attr);
        return ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alpha.getFloat()));
    }
}
