/*
 * Robolectric tests that drive ScanHandler, and the helpers it exposes statically, through several
 * separate paths: a camera method channel on the activity's engine, key creation, a restricted
 * component container, builders for transport events and audio configs, a messaging request, ad
 * selection, tint resources and set snapshots. The camera test relies on shared helpers. send
 * posts a call on the engine's Dart side and idles the main looper. answer delivers a permission
 * result. postFrame pushes a frame through the surface that the FrameReader shadow captured, and
 * the FrameImage shadow fills that frame's single plane from a brightness array the test sets
 * beforehand. The other tests each build their own ScanHandler with the constructor that fits the
 * case.
 */
package app.scan;

import static app.scan.ScanHandler.*;
import static com.ixrevan.sns.R.drawable.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.*;
import android.media.*;
import android.os.*;
import android.view.Surface;
import androidx.camera.core.impl.Timebase;
import collect.*;
import common.Selection;
import components.*;
import errors.UndeclaredDependencyException;
import inject.ValueProvider;
import installations.*;
import java.util.*;
import keys.*;
import keyproto.OutputPrefix;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import rpc.*;
import timeline.*;

@RunWith(RobolectricTestRunner.class)
public class ScanHandlerTest {
    /**
     * JUnit makes a fresh test instance for each test method, so each test gets its own set-up
     * activity and engine.
     */
    final androidx.fragment.app.N_2 activity = Robolectric.buildActivity(androidx.fragment.app.N_2.class).setup().get();
    final io.flutter.embedding.engine.FlutterEngine engine = activity.engine;

    /**
     * The reply is a one-slot array so that the callback can write into it. It starts as "none" so
     * a call that never answered can be told apart from one that answered null. Idling runs queued
     * main-looper work, so an immediate reply is in place on return. For a reply that comes later,
     * such as initialize waiting on the permission answer, the caller keeps the array and reads it
     * after further steps.
     */
    Object[] send(String name, Map<String, Object> args) {
        Object[] reply = {"none"};
        engine.dartSide.send("com.scanner_dev/r_scan_camera/method", new channel.Call(name, args), r -> reply[0] = r);
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    /** The frame reader's surface, on which a test posts a frame. */
    @Implements(ImageReader.class)
    public static class FrameReader extends ShadowImageReader {
        /**
         * This is static because Robolectric creates the shadow instance and the test can only
         * reach it through the class. It holds the surface of the most recently created reader,
         * and postFrame draws on that surface.
         */
        static Surface surface;

        @Implementation
        protected Surface nativeGetSurface() {
            // The real shadow's surface is returned unchanged and is only stored on the way out.
            return surface = super.nativeGetSurface();
        }
    }

    /** A frame's brightness plane, which Robolectric's frames lack. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class FrameImage extends ShadowImageReader.ShadowSurfaceImage {
        /**
         * This must be set before a frame is posted. The plane reads it with a row stride equal to
         * the width and a pixel stride of 1, so it needs width × height bytes, for example 1280 ×
         * 720 in cameraChannel.
         */
        static byte[] brightness;

        @Implementation
        protected Image.Plane[] getPlanes() {
            // Only one plane is returned: the brightness plane is all the scanner reads in these
            // tests.
            return new Image.Plane[]{new Image.Plane() {
                public int getRowStride() { return getWidth(); }
                public int getPixelStride() { return 1; }
                public java.nio.ByteBuffer getBuffer() { return java.nio.ByteBuffer.wrap(brightness); }
            }};
        }
    }

    /** The camera permission's answer, delivered as the system delivers it. */
    void answer(int grant) {
        // The names and results arrays are parallel. A grant of 0 is
        // PackageManager.PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
        var data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{"android.permission.CAMERA"})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{grant});
        // The request code must be 9796, the one cameraChannel asserts that initialize requested,
        // so that the activity routes the answer to the pending request. The method isn't public,
        // so it is reached through reflection.
        ReflectionHelpers.callInstanceMethod(android.app.Activity.class, activity, "dispatchRequestPermissionsResult", ClassParameter.from(int.class, 9796), ClassParameter.from(Intent.class, data));
    }

    void postFrame() {
        // Locking the surface and posting an empty canvas is enough to make the reader produce an
        // image. The idle then runs the image listener's work queued on the main looper.
        FrameReader.surface.unlockCanvasAndPost(FrameReader.surface.lockCanvas(null));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(shadows = {FrameReader.class, FrameImage.class})
    public void cameraChannel() throws Exception {
        var info = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics();
        // LENS_FACING 1 is CameraCharacteristics.LENS_FACING_BACK, which availableCameras later
        // reports as "back".
        shadowOf(info).set(CameraCharacteristics.LENS_FACING, 1);
        shadowOf(activity.getSystemService(CameraManager.class)).addCamera("0", info);
        // The first initialize starts the permission request. Its reply arrives only after the
        // answer, so the array is kept as asked.
        Object[] asked = send("initialize", Map.of("cameraName", "0"));
        assertEquals(9796, shadowOf(activity).getLastRequestedPermission().requestCode);
        // A second initialize, even with null arguments, fails at once while the request is
        // pending. So the pending check comes before any argument check.
        assertEquals(Arrays.asList("cameraPermission", "Camera permission request ongoing", null), send("initialize", null)[0]);
        answer(-1);
        // The denial answers the first, still open, call.
        assertEquals(Arrays.asList("cameraPermission", "Camera permission not granted", null), asked[0]);
        asked = send("initialize", Map.of("cameraName", "0"));
        answer(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Without a resolutionPreset the preview is 640 × 480 on texture 0. With "high", further
        // down, it is 1280 × 720.
        assertEquals(List.of(Map.of("textureId", 0L, "previewWidth", 640, "previewHeight", 480)), asked[0]);
        // Granting through the shadow means later initialize calls skip the permission prompt.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        // A missing cameraName and an unknown camera id both reply with a list whose first element
        // is "error".
        for (Map<String, Object> wrong : List.<Map<String, Object>>of(Map.of(), Map.of("cameraName", "9"))) {
            assertEquals("error", ((List<?>) send("initialize", wrong)[0]).get(0));
        }
        // The texture id 3 asserted here is the one dispose must later remove from the renderer.
        assertEquals(List.of(Map.of("textureId", 3L, "previewWidth", 1280, "previewHeight", 720)), send("initialize", Map.of("cameraName", "0", "resolutionPreset", "high"))[0]);
        List<Object> events = new ArrayList<>();
        // Messages on the event channel are collected. The "listen" call starts the stream and
        // must get a non-null reply.
        engine.dartSide.setMessageHandler("com.plugin_dev/r_scan_camera_3/event", (message, reply) -> events.add(message));
        engine.dartSide.send("com.plugin_dev/r_scan_camera_3/event", new channel.Call("listen", null), r -> assertNotNull(r));
        var code = new com.google.zxing.qrcode.QRCodeWriter().encode("scanned", com.google.zxing.BarcodeFormat.QR_CODE, 1280, 720);
        FrameImage.brightness = new byte[1280 * 720];
        // The QR matrix is flattened row by row: index i maps to x = i % 1280 and y = i / 1280, so
        // i = 1281 is x 1, y 1. Set bits become dark (0) and the rest bright (255).
        for (int i = 0; i < FrameImage.brightness.length; i++) FrameImage.brightness[i] = (byte) (code.get(i % 1280, i / 1280) ? 0 : 255);
        send("startScan", null);
        postFrame();
        send("stopScan", null);
        postFrame();
        // The frame after startScan yields exactly one event, and the frame after stopScan yields
        // none.
        assertEquals(List.of(List.of("scanned")), events);
        send("setFlashMode", Map.of("isOpen", true));
        assertEquals(List.of(true), send("getFlashMode", null)[0]);
        assertEquals(List.of(List.of(Map.of("name", "0", "lensFacing", "back"))), send("availableCameras", null)[0]);
        // zoom answers null.
        assertNull(send("zoom", null)[0]);
        send("dispose", null);
        assertFalse(engine.renderer.textures.containsKey(3L));
    }

    @Test
    public void keyCreation() throws Exception {
        var value = new com.google.crypto.tink.shaded.protobuf.ByteString(com.google.protobuf.ByteString.copyFrom(new byte[]{1}));
        assertArrayEquals("t/k".getBytes(), (byte[]) create("t/k", value, FormatKind.SYMMETRIC, OutputPrefix.TINK, 7).lock);
        assertThrows(Exception.class, () -> create("k", value, FormatKind.SYMMETRIC, OutputPrefix.RAW, 1));
        assertThrows(Exception.class, () -> create("k", value, FormatKind.SYMMETRIC, OutputPrefix.LEGACY, null));
    }

    @Test
    public void restrictedContainer() {
        var text = QualifiedKey.of(String.class);
        // String is declared only in the third set, so getSet accepts it and getProvider does not.
        // The deferred provider returns a set holding the requested key, which is why getSet(text)
        // equals Set.of(text).
        var c = new ScanHandler(Set.of(QualifiedKey.of(events.EventPublisher.class)), Set.of(), Set.of(text), null, Set.of(Integer.class), new ComponentSource() {
            public ValueProvider getProviderOf(QualifiedKey k) {
                return () -> (events.EventPublisher) System.out::println;
            }

            public ValueProvider getDeferredProvider(QualifiedKey k) {
                return () -> Set.of(k);
            }
        });
        assertEquals(Set.of(text), c.getSet(text));
        // The publisher from the source comes back wrapped in a FilteredPublisher.
        assertTrue(c.getComponent(events.EventPublisher.class) instanceof FilteredPublisher);
        assertEquals("Attempting to request an undeclared dependency Provider<java.lang.String>.", assertThrows(UndeclaredDependencyException.class, () -> c.getProvider(String.class)).getMessage());
    }

    @Test
    public void transportEvent() {
        var b = new ScanHandler("t", new transport.Payload("proto", new byte[0]), 5L, 6L, new HashMap<>(), null);
        // Metadata put after construction goes into the map given to the constructor, and
        // buildEvent carries it as autoMetadata.
        b.putMetadata("k", "v");
        assertEquals(Map.of("k", "v"), b.buildEvent().autoMetadata());
        // An empty builder names all five missing properties in one message, in this order.
        assertEquals("Missing required properties: transportName encodedPayload eventMillis uptimeMillis autoMetadata", assertThrows(IllegalStateException.class, new ScanHandler()::buildEvent).getMessage());
    }

    @Test
    public void audioConfig() {
        var b = new ScanHandler("audio/mp4a-latm", Timebase.UPTIME, 64000, 44100, 2, 2);
        assertEquals(44100, b.buildAudioConfig().sampleRate());
        // A negative value in the handler field makes buildAudioConfig reject the config with
        // IllegalArgumentException.
        b.handler = -1;
        assertThrows(IllegalArgumentException.class, b::buildAudioConfig);
        assertEquals("Missing required properties: mimeType inputTimebase bitrate sampleRate channelCount", assertThrows(IllegalStateException.class, new ScanHandler()::buildAudioConfig).getMessage());
    }

    @Test
    public void messagingRequest() {
        var ids = new InstallationsClient();
        ids.token.setResult(new AuthToken("tok"));
        ids.id.setResult("fid");
        var beats = new heartbeat.BeatStorage(activity);
        // This client has a service version below the one used later; with it, requests go through
        // the client's own sent list rather than through MessengerConnection.
        var client = new RpcClient(activity, new ServiceInfo(11000000, 1));
        var m = new ScanHandler(new core.AppInstance("app", "1:2"), new rpc.PackageMetadata(activity), client, (ValueProvider) () -> new agent.UserAgent(Map.of("fire-core", "21")), (ValueProvider) () -> new heartbeat.BeatTracker(() -> beats), ids);
        Bundle b = new Bundle();
        // sendRequest writes "Firebase-Client-Log-Type" = "2" into the given bundle.
        var sent = m.sendRequest("snd", "sc", b);
        assertEquals("2", b.getString("Firebase-Client-Log-Type"));
        client.sent.get(0).task.setException(new Exception());
        client.sent.get(1).task.setResult(b);
        // The first queued send fails and the second succeeds, and the returned task takes the
        // second one's bundle.
        assertSame(b, sent.getResult());
        // With the higher service version, the request goes out through MessengerConnection
        // instead.
        m.items = new RpcClient(activity, new ServiceInfo(12000000, 1));
        var viaMessenger = m.sendRequest("snd", "sc", b);
        MessengerConnection.getInstance(activity).sent.get(0).task.setResult(b);
        assertSame(b, viaMessenger.getResult());
        ids = new InstallationsClient();
        ids.token.setException(new Exception());
        ids.id.setException(new Exception());
        m.handler = ids;
        // When both installation tasks fail, the request task still completes, and it completes
        // with an exception.
        assertNotNull(m.sendRequest("snd", "sc", b).getException());
        b.putString("registration_id", "R");
        // sent resolved to the same bundle b, so the registration_id put into b afterwards is what
        // attachListener reads.
        assertEquals("R", m.attachListener(sent).getResult());
    }

    @Test
    public void adSelection() {
        Result now = new Result(new Provider("p", 0, 5_000_000L)), old = new Result(new Provider("o", 0));
        Selection content = new Selection("p", -1, -1, 0), ad = new Selection("p", 0, 1, -1), gone = new Selection("o", -1, -1, -1);
        var playing = new player.PlayerState(now, 0, false, -1, -1, 1000);
        // While content is playing (not an ad), the selection with ad indices -1, -1 is chosen
        // over the ad selection, whatever the list order.
        assertSame(content, findMatchingSelection(playing, new SelectionList(ad, content), null, new Provider()));
        // While ad group 0, index 1 plays, the selection with those indices is chosen.
        assertSame(ad, findMatchingSelection(new player.PlayerState(now, 0, true, 0, 1, 0), new SelectionList(content, ad), null, new Provider()));
        // A list whose only selection is for another provider yields null.
        assertNull(findMatchingSelection(playing, new SelectionList(gone), content, new Provider()));
        var stored = new LookupMap();
        stored.put(gone, old);
        var s = new ScanHandler(null, new SelectionList(), stored, content, content, gone);
        // The stored entry for gone is kept and content is mapped to the new result, so items
        // holds both.
        s.computeSelection(now);
        assertEquals(Map.of(content, now, gone, old), s.items);
    }

    @Test
    public void tintResources() {
        // The ids 1, 2 and 3 are placed in the three int arrays, and each array gives its ids a
        // different expected colour.
        var t = new ScanHandler(null, new int[]{1}, null, null, new int[]{2}, new int[]{3});
        int[] ids = {edit_text, switch_track, spinner_dropdown, 1, 2, 3, seekbar_thumb, button_default, button_borderless, button_colored, switch_thumb};
        int[] colors = {0xFF1565C0, 0xFFEF6C00, 0xFF6A1B9A, 0xFF757575, 0xFF2E7D32, 0xFF616161, 0xFFC62828, 0xFFD6D7D7, 0, 0xFFFF4081, 0xFFF1F1F1};
        // ids and colors are paired by index.
        for (int i = 0; i < ids.length; i++) assertEquals(colors[i], t.getColorStateList(activity, ids[i]).getDefaultColor());
        // For this input the pressed and enabled colour has its green channel lowered from 255
        // (0xFF) to 191 (0xBF).
        assertEquals(0xFF00BF00, createColorStateList(activity, 0xFF00FF00).getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, 0));
        var bar = createProgressDrawable(new widget.DrawableCache(), activity, android.R.dimen.app_icon_size);
        // The progress layer is a bitmap tiled with REPEAT along x.
        assertEquals(Shader.TileMode.REPEAT, ((BitmapDrawable) bar.findDrawableByLayerId(android.R.id.progress)).getTileModeX());
        var d = activity.getDrawable(edit_text);
        tintDrawable(d, Color.RED, null);
        // Tinting with a null mode gives a SRC_IN colour filter.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), d.getColorFilter());
    }

    @Test
    public void snapshots() {
        var given = new HashSet<>(Set.of("a"));
        var s = new ScanHandler("x", "y", given);
        given.add("b");
        // lock reflects the later addition of "b" to the given set, while items stays at the set's
        // contents at construction.
        assertEquals(List.of(Set.of("a", "b"), Set.of("a")), List.of(s.lock, s.items));
        var h = new ScanHandler(null, s, new LinkedHashSet<>(List.of(1, 2)), null, new LinkedHashSet<>(List.of(3)), null);
        // getAllItems joins the two linked sets in order, giving 1, 2, 3.
        assertEquals(List.of(1, 2, 3), h.getAllItems());
    }
}
