package androidx.fragment.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchRegistersThePluginsChannels() {
        N_2 activity = Robolectric.buildActivity(N_2.class).setup().get();
        AtomicReference<Object> scan = new AtomicReference<>();
        activity.engine.dartSide.send("com.scanner_dev/r_scan", new channel.Call("scanImagePath", Collections.singletonMap("path", "/no/such/file")), scan::set);
        AtomicReference<Object> camera = new AtomicReference<>();
        activity.engine.dartSide.send("com.scanner_dev/r_scan_camera/method", new channel.Call("stopScan", null), camera::set);
        AtomicReference<Object> web = new AtomicReference<>();
        activity.engine.dartSide.send("dev.flutter.pigeon.webview_flutter_android.AndroidMessage.sendToTarget",
                Collections.singletonList(Message.obtain(new Handler(Looper.getMainLooper()))), web::set);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(null), web.get());
        assertEquals(Collections.singletonList(""), scan.get());
        assertEquals(Collections.singletonList(null), camera.get());
    }
}
