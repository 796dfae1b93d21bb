/* Stand-in for CameraX's encoder buffer provider. */
package androidx.camera.video.internal;

public class BufferProvider {
}
