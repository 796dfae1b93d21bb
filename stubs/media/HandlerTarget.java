/* Stand-in for the media library's target that a handler is built for. */
package media;

public class HandlerTarget {
}
