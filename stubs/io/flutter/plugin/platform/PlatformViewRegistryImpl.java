/* Stand-in for the Flutter engine's platform-view registry: keeps each factory by view type and
 * asks it for a view when the Dart side creates one. */
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class PlatformViewRegistryImpl implements PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    @Override
    public boolean registerViewFactory(String viewType, PlatformViewFactory factory) {
        return factories.putIfAbsent(viewType, factory) == null;
    }

    public View create(String viewType, Context context, int viewId, Object args) {
        return factories.get(viewType).create(context, viewId, args);
    }
}
