/* Stand-in for AppCompat's colour arithmetic: handed on to androidx.core. */
package colors;

import androidx.core.graphics.ColorUtils;

public final class ColorMath {
    /** The foreground colour laid over the background colour. */
    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
