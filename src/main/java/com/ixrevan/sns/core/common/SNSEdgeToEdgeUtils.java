package com.ixrevan.sns.core.common;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import insets.InsetsSnapshot;

/** The SDK's edge-to-edge helper: keeps a view's content clear of the system bars. */
public final class SNSEdgeToEdgeUtils {
    /** Pads the view by the system bars' insets and passes the insets on. */
    public static InsetsSnapshot applySystemBarPadding(View view, InsetsSnapshot insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
