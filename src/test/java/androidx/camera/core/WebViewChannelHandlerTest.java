/*
 * Exercises WebViewChannelHandler, built with different kind numbers, inside a Robolectric N_2
 * activity whose engine supplies a Dart-side and a host-side messenger. host sends a message from
 * the Dart side and removes its reply from got, so whatever remains in got is the side effects
 * recorded by callbacks, checked in order at the end. dartCall goes the other way and returns the
 * ResultFactory the handler hands to its callback. The small protobuf builders produce serialized
 * Tink key messages for parseKey.
 */
package androidx.camera.core;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Size;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient.CustomViewCallback;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.N_2;

import com.google.protobuf.ByteString;

import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import aessiv.AesSivSettings;
import app.scan.ScanHandler;
import extractors.ConfiguredExtractor;
import extractors.ExtractorItem;
import futures.Completer;
import keyproto.OutputPrefix;
import keys.CryptoKey;
import keys.FormatKind;
import keyserial.SerializedKey;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mac.CmacSettings;
import mac.HmacSettings;
import io.flutter.embedding.engine.FlutterEngine;
import pairs.LabeledValue;
import results.ResultFactory;
import streams.StreamExtractor;
import webview.FlutterError;
import webview.SslErrorType;

@RunWith(RobolectricTestRunner.class)
public class WebViewChannelHandlerTest {
    private static final String PIGEON = "dev.flutter.pigeon.webview_flutter_android.";
    private final FlutterEngine engine = Robolectric.buildActivity(N_2.class).setup().get().engine;
    /**
     * Replies and callback side effects share this list in arrival order, and each reply is
     * removed as soon as it is read.
     */
    private final List<Object> got = new ArrayList<>();

    private List<?> host(String method, Object... arguments) {
        // The reply is expected to be appended before send returns, so the last element is this
        // call's reply.
        engine.dartSide.send(PIGEON + method, asList(arguments), got::add);
        return (List<?>) got.remove(got.size() - 1);
    }

    private List<?> hostCall(CustomViewCallback callback) {
        return host("CustomViewCallback.onCustomViewHidden", callback);
    }

    @Test
    public void hostMessagesReplyResultOrError() {
        // A callback that returns normally is answered with a one-element list holding null.
        assertEquals(asList((Object) null), hostCall(() -> got.add("hidden")));
        assertEquals(asList("hidden"), got);
        assertEquals(asList("c", "m", "d"), hostCall(() -> { throw new FlutterError("c", "m", "d"); }));
        // Any other exception is answered with its simple class name first and, as details, its
        // cause, here null, followed by its stack trace.
        List<?> reply = hostCall(() -> { throw new IllegalStateException("boom"); });
        assertEquals("IllegalStateException", reply.get(0));
        assertTrue(reply.get(2).toString().startsWith("Cause: null, Stacktrace: "));
    }

    @Test
    public void hostKindsOnTheirChannels() {
        List<Object> none = asList((Object) null);
        // The Message's runnable does not run during the call; "delivered" appears only after the
        // looper idles below.
        assertEquals(none, host("AndroidMessage.sendToTarget", Message.obtain(new Handler(Looper.getMainLooper()), () -> got.add("delivered"))));
        Certificate unencodable = new Certificate("X.509") {
            public byte[] getEncoded() throws CertificateEncodingException { throw new CertificateEncodingException(); }
            public void verify(PublicKey key) {}
            public void verify(PublicKey key, String provider) {}
            public String toString() { return ""; }
            public PublicKey getPublicKey() { return null; }
        };
        // The checked CertificateEncodingException thrown by getEncoded comes back with the code
        // RuntimeException.
        assertEquals("RuntimeException", host("X509Certificate.getEncoded", unencodable).get(0));
        GeolocationPermissions.Callback geolocation = (origin, allow, retain) -> got.add(origin + allow + retain);
        assertEquals(none, host("GeolocationPermissionsCallback.invoke", geolocation, "o", true, false));
        // A null allow value gets a null reply instead of a list, and the callback records
        // nothing, as the final list shows.
        assertNull(host("GeolocationPermissionsCallback.invoke", geolocation, "o", null, false));
        PermissionRequest request = new PermissionRequest() {
            public Uri getOrigin() { return null; }
            public String[] getResources() { return null; }
            public void grant(String[] resources) { got.add(asList(resources)); }
            public void deny() { got.add("denied"); }
        };
        assertEquals(none, host("PermissionRequest.grant", request, asList("camera")));
        // Resources reach grant as a String array; a list holding an Integer is answered
        // ArrayStoreException instead.
        assertEquals("ArrayStoreException", host("PermissionRequest.grant", request, asList(1)).get(0));
        assertEquals(none, host("PermissionRequest.deny", request));
        SslCertificate certificate = new SslCertificate("to", "by", "", "");
        // Primary error code 3 comes back as UNTRUSTED in a one-element list, and code 9 as
        // UNKNOWN.
        assertEquals(asList(SslErrorType.UNTRUSTED), host("SslError.getPrimaryError", new SslError(3, certificate, "u")));
        assertEquals(asList(SslErrorType.UNKNOWN), host("SslError.getPrimaryError", new SslError(9, certificate, "u")));
        SslErrorHandler ssl = new SslErrorHandler() {
            public void proceed() { got.add("proceed"); }
            public void cancel() { got.add("cancel"); }
        };
        assertEquals(asList(none, none), asList(host("SslErrorHandler.cancel", ssl), host("SslErrorHandler.proceed", ssl)));
        shadowOf(Looper.getMainLooper()).idle();
        // Side effects appear in call order, except the Message's runnable, which ran last when
        // the looper idled.
        assertEquals(asList("otruefalse", asList("camera"), "denied", "cancel", "proceed", "delivered"), got);
    }

    /**
     * A fake Dart handler answering dartReply as a list is installed only when values are given,
     * so an empty dartReply leaves the channel without a listener; the host then sends ["arg"],
     * and the ResultFactory its callback received is returned.
     */
    private ResultFactory dartCall(String method, int kind, Object... dartReply) {
        if (dartReply.length > 0) engine.dartSide.setMessageHandler(PIGEON + method, (message, reply) -> reply.reply(asList(dartReply)));
        // ArrayList.add always returns true, so the callback always returns Unit.INSTANCE.
        engine.messenger.send(PIGEON + method, asList("arg"), new WebViewChannelHandler(kind, (Function1<Object, Unit>) result -> got.add(result) ? Unit.INSTANCE : null));
        return (ResultFactory) got.get(got.size() - 1);
    }

    @Test
    public void dartRepliesReachTheCallback() {
        // A lone null from Dart is a success: value is Unit.INSTANCE and error stays null.
        ResultFactory result = dartCall("DownloadListener.onDownloadStart", 21, (Object) null);
        assertTrue(result.value == Unit.INSTANCE && result.error == null);
        FlutterError error = (FlutterError) dartCall("JavaScriptChannel.postMessage", 23, "c", "m", "d").error;
        assertEquals(asList("c", "m", "d"), asList(error.code, error.message, error.details));
        // With no Dart listener, the error code is channel-error and the message ends with the
        // quoted channel name.
        error = (FlutterError) dartCall("WebChromeClient.onHideCustomView", 0).error;
        assertEquals("channel-error", error.code);
        assertTrue(error.message.endsWith("channel: '" + PIGEON + "WebChromeClient.onHideCustomView'."));
    }

    /**
     * Builds a protobuf varint field: a tag byte field << 3 with wire type 0, then the value in
     * one byte, so the field must stay below 16 and the value below 128; for example, varint(1, 0)
     * is 0x08, 0x00.
     */
    private static ByteString varint(int field, int value) {
        return ByteString.copyFrom(new byte[]{(byte) (field << 3), (byte) value});
    }

    /**
     * Builds a length-delimited field: tag byte field << 3 | 2, one length byte, then the bytes,
     * so the value must stay under 128 bytes.
     */
    private static ByteString bytes(int field, ByteString value) {
        return ByteString.copyFrom(new byte[]{(byte) (field << 3 | 2), (byte) value.size()}).concat(value);
    }

    private static ByteString secret(int size) {
        return ByteString.copyFromUtf8("k".repeat(size));
    }

    /**
     * AesSivKey bytes: the version in field 1 and the key material in field 2.
     */
    private static ByteString siv(int version, int size) {
        return varint(1, version).concat(bytes(2, secret(size)));
    }

    /**
     * AesCmacKey bytes: version 0, the key material in field 2, and field 3 holding the tag size.
     */
    private static ByteString cmac(int size, int tag) {
        return varint(1, 0).concat(bytes(2, secret(size))).concat(bytes(3, varint(1, tag)));
    }

    /**
     * HmacKey bytes: version 0, field 2 holding the hash and tag size, and field 3 the key
     * material; unlike cmac, the arguments run hash, tag size, key size.
     */
    private static ByteString hmac(int hash, int tag, int size) {
        return varint(1, 0).concat(bytes(2, varint(1, hash).concat(varint(2, tag)))).concat(bytes(3, secret(size)));
    }

    private static CryptoKey parse(int kind, ByteString proto, OutputPrefix prefix, Integer id) throws Exception {
        // Kind 8 selects AesSivKey, 15 selects AesCmacKey, and any other kind selects HmacKey,
        // appended to the Tink type URL prefix.
        String type = kind == 8 ? "AesSivKey" : kind == 15 ? "AesCmacKey" : "HmacKey";
        return new WebViewChannelHandler(kind).parseKey(new SerializedKey(ScanHandler.create("type.googleapis.com/google.crypto.tink." + type,
                new com.google.crypto.tink.shaded.protobuf.ByteString(proto), FormatKind.SYMMETRIC, prefix, id)));
    }

    private static void fails(String message, int kind, ByteString proto, OutputPrefix prefix) {
        // RAW keys get a null id requirement and other prefixes get id 1; the exception message
        // must match exactly.
        assertEquals(message, assertThrows(Exception.class, () -> parse(kind, proto, prefix, prefix == OutputPrefix.RAW ? null : 1)).getMessage());
    }

    @Test
    public void keysAreParsedFromTheirProtoBytes() throws Exception {
        // Version 0, 64 bytes of 'k', a TINK prefix and id 7 come back as size 64, variant TINK
        // and id requirement 7.
        CryptoKey key = parse(8, siv(0, 64), OutputPrefix.TINK, 7);
        AesSivSettings siv = (AesSivSettings) key.parameters;
        assertEquals(asList(64, "TINK", 7), asList(siv.keySize, siv.variant.name(), key.idRequirement));
        assertEquals("k".repeat(64), new String(key.keyBytes.bytes));
        CmacSettings cmac = (CmacSettings) parse(15, cmac(32, 16), OutputPrefix.RAW, null).parameters;
        assertEquals(asList(32, 16), asList(cmac.keySize, cmac.tagSize));
        // hmac(3, 32, 16) means hash 3, a 32-byte tag and a 16-byte key; the hash comes back named
        // SHA-256.
        HmacSettings hmac = (HmacSettings) parse(0, hmac(3, 32, 16), OutputPrefix.CRUNCHY, 1).parameters;
        assertEquals(asList(16, 32, "SHA-256"), asList(hmac.keySize, hmac.tagSize, hmac.hash));
    }

    @Test
    public void keyParsingChecks() {
        OutputPrefix raw = OutputPrefix.RAW;
        assertEquals("Wrong type URL in call to AesSivParameters.parseParameters", assertThrows(IllegalArgumentException.class, () -> new WebViewChannelHandler(8).parseKey(new SerializedKey(ScanHandler.create("x", null, FormatKind.SYMMETRIC, raw, null)))).getMessage());
        // Each case breaks one rule: version 1, a 16-byte SIV key, a LEGACY or unknown prefix,
        // unparsable bytes, CMAC tag size 9, a 20-byte CMAC key, and HMAC hash 0.
        fails("Only version 0 keys are accepted", 8, siv(1, 64), raw);
        fails("Invalid key size 16; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported", 8, siv(0, 16), raw);
        fails("Unable to parse OutputPrefixType: 2", 8, siv(0, 32), OutputPrefix.LEGACY);
        fails("Variant is not set", 8, siv(0, 32), OutputPrefix.UNKNOWN_PREFIX);
        fails("Parsing AesSivKey failed", 8, ByteString.copyFrom(new byte[]{0x12, 5}), raw);
        fails("Invalid tag size for AesCmacParameters: 9", 15, cmac(16, 9), raw);
        fails("Parsing AesCmacKey failed", 15, cmac(20, 16), raw);
        fails("Parsing HmacKey failed", 0, hmac(0, 16, 16), raw);
    }

    @Test
    public void mediaHelpers() {
        WebViewChannelHandler handler = new WebViewChannelHandler(11);
        // accept passes with a zero fourth character only when the first argument is 2, as the
        // false case below shows.
        assertTrue(handler.accept(3, 'C', 'O', 'M', 'M') && handler.accept(2, 'C', 'O', 'M', 0) && handler.accept(4, 'M', 'L', 'L', 'T'));
        assertFalse(handler.accept(3, 'C', 'O', 'M', 0));
        ConfiguredExtractor extractor = (ConfiguredExtractor) handler.createExtractors()[0];
        assertEquals(16, extractor.flags);
        assertNotSame(extractor, handler.createExtractors()[0]);
        assertTrue(new WebViewChannelHandler(1).createExtractors()[0] instanceof StreamExtractor);
        Object item = new ExtractorItem();
        // Kind 10 returns its input untouched, while kind 11 renders a LabeledValue as its label,
        // a colon and its value.
        assertSame(item, new WebViewChannelHandler(10).transform(item));
        assertEquals("size: 3", handler.transform(new LabeledValue("size", 3)));
    }

    @Test
    public void cameraCallbacks() {
        SurfaceRequest request = new SurfaceRequest(new Size(640, 480));
        new WebViewChannelHandler(0).onSurfaceRequested(request);
        new SurfaceRequestRunnable(request.callback, request.surface, 0).run();
        assertFalse(request.surface.isValid());
        AtomicReference<Object> kept = new AtomicReference<>();
        // The completer is stored in the reference, and the returned tag embeds the given text in
        // brackets.
        assertEquals("SurfaceRequest-surface[p]", new SurfaceRequestCompleter(kept, "p", 1).attachCompleter(new Completer()));
        assertTrue(kept.get() instanceof Completer);
        // The nested lambda supplies an image whose close records "closed", which shows that kind
        // 0 closes it.
        new WebViewChannelHandler(0).onImageAvailable(() -> () -> got.add("closed"));
        assertEquals(asList("closed"), got);
    }

    @Test
    public void smallSinks() {
        assertEquals(asList(403, -1), asList(new WebViewChannelHandler(2).map(null), new WebViewChannelHandler(3).map(null)));
        new WebViewChannelHandler(0).onText("hello");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SNS");
        assertEquals("[Text] hello", logs.get(logs.size() - 1).msg);
        View view = new View(RuntimeEnvironment.getApplication());
        ViewCompat.setOnApplyWindowInsetsListener(view, new WebViewChannelHandler(0));
        ViewCompat.dispatchApplyWindowInsets(view, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        // System bar insets 1, 2, 3 and 4 become the view's left, top, right and bottom padding.
        assertEquals(asList(1, 2, 3, 4), asList(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()));
    }
}
