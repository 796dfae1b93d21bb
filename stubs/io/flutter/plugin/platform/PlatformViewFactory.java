/* Stand-in for the Flutter engine's platform-view factory: makes the native view for a view id. */
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.View;

public interface PlatformViewFactory {
    View create(Context context, int viewId, Object args);
}
