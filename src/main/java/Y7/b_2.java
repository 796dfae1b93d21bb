package Y7;

import android.graphics.Bitmap;
import android.os.Handler;

import java.util.concurrent.Executor;

/** The scanner plugin's state: its decoder, scan executor and main-thread handler. */
public class b_2 {
    public V6.f_2 b;
    public Executor c;
    public Handler d;

    public b_2(android.app.Activity activity) {
    }

    /** Decodes the picture here and answers its text on the main thread. */
    public void reply(Bitmap bitmap, A8.n_2 result) {
        String text = b.decode(bitmap);
        d.post(() -> result.success(text));
    }
}
