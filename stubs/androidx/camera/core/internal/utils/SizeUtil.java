/* Stand-in for CameraX's size helpers. */
package androidx.camera.core.internal.utils;

import android.util.Size;

public final class SizeUtil {
    public static final Size RESOLUTION_480P = new Size(720, 480);

    public static int getArea(Size size) {
        return size.getWidth() * size.getHeight();
    }
}
