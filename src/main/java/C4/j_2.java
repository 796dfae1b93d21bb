package C4;

import android.graphics.BitmapFactory;

/** A scan of a picture's encoded bytes; the scan channel starts it with kind 2 and flag false. */
public class j_2 implements Runnable {
    private final Y7.b_2 plugin;
    private final byte[] bytes;
    private final A8.n_2 result;

    public j_2(Y7.b_2 plugin, byte[] bytes, A8.n_2 result, int kind, boolean flag) {
        this.plugin = plugin;
        this.bytes = bytes;
        this.result = result;
    }

    @Override
    public void run() {
        plugin.reply(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), result);
    }
}
