/* Stand-in for CameraX's audio packet info: bytes read and timestamp in nanoseconds. */
package androidx.camera.video.internal.audio;

public class PacketInfo {
    public final int sizeInBytes;
    public final long timestampNs;

    public PacketInfo(int size, long timestampNs) {
        this.sizeInBytes = size;
        this.timestampNs = timestampNs;
    }
}
