/* Stand-in for AppCompat's insets listener: androidx.core's OnApplyWindowInsetsListener under its own method name. */
package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener extends OnApplyWindowInsetsListener {
    InsetsSnapshot onInsets(View view, InsetsSnapshot insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return onInsets(view, new InsetsSnapshot(insets));
    }
}
