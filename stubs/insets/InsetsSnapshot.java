/* Stand-in for AppCompat's window insets type: it is androidx.core's WindowInsetsCompat. */
package insets;

import androidx.core.view.WindowInsetsCompat;

public class InsetsSnapshot extends WindowInsetsCompat {
    public InsetsSnapshot(WindowInsetsCompat insets) {
        super(insets);
    }
}
