/* Stand-in for CameraX's encoder pending entry. */
package androidx.camera.video.internal.encoder;

public class EncodedDataImpl {
}
