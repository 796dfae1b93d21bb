/* Stand-in for CameraX's encoder type. */
package androidx.camera.video.internal.encoder;

public interface Encoder {
}
