/* Stand-in for the Flutter engine's platform-view registry, as plugins receive it. */
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
    boolean registerViewFactory(String viewType, PlatformViewFactory factory);
}
