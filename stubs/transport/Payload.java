/* Stand-in for the transport runtime's encoded payload: the encoding's name and the bytes. */
package transport;

public record Payload(String encoding, byte[] bytes) {
}
