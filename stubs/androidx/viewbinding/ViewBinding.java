// Stands in for AndroidX's view binding interface (not served by Maven Central): a binding gives its root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
