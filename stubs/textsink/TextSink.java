/* Stand-in for a listener that is handed text. */
package textsink;

public interface TextSink {
    void onText(String text);
}
