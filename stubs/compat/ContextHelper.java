/* Stand-in for androidx.core's context helpers: handed on to ContextCompat. */
package compat;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

public final class ContextHelper {
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static ColorStateList getColors(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }
}
