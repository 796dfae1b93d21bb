package textutil;

/** Text helpers of the webview bridge. */
public final class Texts {
    public static String concat(String first, Object second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
