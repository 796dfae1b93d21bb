/* Stand-in for the Flutter engine: the platform's messenger joined to the Dart side's, the texture
 * renderer and the platform-view registry. */
package n6;

public class b_2 {
    public final B8.f_2 messenger = new B8.f_2();
    public final B8.f_2 dartSide = new B8.f_2();
    public final io.flutter.embedding.engine.renderer.k renderer = new io.flutter.embedding.engine.renderer.k();
    public final io.flutter.plugin.platform.p_2 platformViews = new io.flutter.plugin.platform.p_2();

    public b_2() {
        messenger.peer = dartSide;
        dartSide.peer = messenger;
    }
}
