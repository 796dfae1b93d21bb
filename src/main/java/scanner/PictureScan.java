package scanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/** A scan of the picture in a file (mode 0) or at a URL (mode 1). */
public class PictureScan implements Runnable {
    private final ImageScanner plugin;
    private final String source;
    private final channel.CallResult result;
    private final int mode;

    public PictureScan(ImageScanner plugin, String source, channel.CallResult result, int mode) {
        this.plugin = plugin;
        this.source = source;
        this.result = result;
        this.mode = mode;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        if (mode == 0) {
            bitmap = BitmapFactory.decodeFile(source);
        } else {
            try (InputStream in = new URL(source).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // No picture to be had: answered as no code found.
            }
        }
        plugin.reply(bitmap, result);
    }
}
