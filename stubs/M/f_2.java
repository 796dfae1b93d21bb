/* Stand-in for CameraX's audio stream: reads a packet into a buffer without moving its position. */
package M;

import java.nio.ByteBuffer;

public interface f_2 {
    j_2 read(ByteBuffer buffer);
}
