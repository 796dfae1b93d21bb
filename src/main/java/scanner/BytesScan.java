package scanner;

import android.graphics.BitmapFactory;

/** A scan of a picture's encoded bytes; the scan channel starts it for scanImageMemory. */
public class BytesScan implements Runnable {
    private final ImageScanner plugin;
    private final byte[] bytes;
    private final channel.CallResult result;

    public BytesScan(ImageScanner plugin, byte[] bytes, channel.CallResult result) {
        this.plugin = plugin;
        this.bytes = bytes;
        this.result = result;
    }

    @Override
    public void run() {
        plugin.reply(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), result);
    }
}
