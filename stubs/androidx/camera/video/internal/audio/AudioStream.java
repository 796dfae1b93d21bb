/* Stand-in for CameraX's audio stream: reads a packet into a buffer without moving its position. */
package androidx.camera.video.internal.audio;

import java.nio.ByteBuffer;

public interface AudioStream {
    PacketInfo read(ByteBuffer buffer);
}
