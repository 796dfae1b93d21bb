/* Stand-in for the Flutter engine: the platform's messenger joined to the Dart side's, the texture
 * renderer and the platform-view registry. */
package n6;

public class b_2 {
    public final channel.Messenger messenger = new channel.Messenger();
    public final channel.Messenger dartSide = new channel.Messenger();
    public final io.flutter.embedding.engine.renderer.k renderer = new io.flutter.embedding.engine.renderer.k();
    public final io.flutter.plugin.platform.p_2 platformViews = new io.flutter.plugin.platform.p_2();

    public b_2() {
        messenger.peer = dartSide;
        dartSide.peer = messenger;
    }
}
