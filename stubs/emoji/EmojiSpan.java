/* Stand-in for the emoji library's emoji span: the element it draws. */
package emoji;

public class EmojiSpan {
    public final EmojiElement element;

    public EmojiSpan(EmojiElement element) {
        this.element = element;
    }
}
