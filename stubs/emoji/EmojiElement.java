/* Stand-in for the emoji library's emoji element: its flags. */
package emoji;

public class EmojiElement {
    public final int flags;

    public EmojiElement(int flags) {
        this.flags = flags;
    }
}
