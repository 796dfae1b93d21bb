/* Stand-in for the transport runtime's event: what one log event carries. */
package transport;

import java.util.HashMap;

public record TransportEvent(String transportName, Integer code, Payload payload, Long eventMillis, Long uptimeMillis, HashMap autoMetadata) {
}
