/* Stand-in for the emoji library's span processor: handles each emoji found, then gives the result. */
package emoji;

public interface EmojiProcessCallback {
    boolean handleEmoji(CharSequence text, int start, int end, EmojiElement element);

    Object getResult();
}
