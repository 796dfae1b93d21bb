package scanner;

import android.graphics.Bitmap;
import android.os.Handler;

import java.util.concurrent.Executor;

/** The scanner plugin's state: its decoder, scan executor and main-thread handler. */
public class ImageScanner {
    public CodeDecoder decoder;
    public Executor executor;
    public Handler handler;

    public ImageScanner(android.app.Activity activity) {
    }

    /** Decodes the picture here and answers its text on the main thread. */
    public void reply(Bitmap bitmap, channel.CallResult result) {
        String text = decoder.decode(bitmap);
        handler.post(() -> result.success(text));
    }
}
