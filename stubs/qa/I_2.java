/* Stand-in for a raw HTTP client's response: its body text. */
package qa;

public class I_2 {
    public final String body;

    public I_2(String body) {
        this.body = body;
    }
}
