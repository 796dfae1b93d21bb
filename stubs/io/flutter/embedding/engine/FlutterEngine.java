/* Stand-in for the Flutter engine: the platform's messenger joined to the Dart side's, the texture
 * renderer and the platform-view registry. */
package io.flutter.embedding.engine;

public class FlutterEngine {
    public final channel.Messenger messenger = new channel.Messenger();
    public final channel.Messenger dartSide = new channel.Messenger();
    public final io.flutter.embedding.engine.renderer.FlutterRenderer renderer = new io.flutter.embedding.engine.renderer.FlutterRenderer();
    public final io.flutter.plugin.platform.PlatformViewRegistryImpl platformViews = new io.flutter.plugin.platform.PlatformViewRegistryImpl();

    public FlutterEngine() {
        messenger.peer = dartSide;
        dartSide.peer = messenger;
    }
}
