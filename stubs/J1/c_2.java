/* Stand-in for the media library's target that a handler is built for. */
package J1;

public class c_2 {
}
