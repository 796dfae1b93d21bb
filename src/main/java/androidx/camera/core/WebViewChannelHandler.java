/*
 * Combines many callback interfaces in one class, and the final kind passed to the constructor
 * picks each method's behaviour. Each method reads kind on its own, and several ignore it.
 * onMessage answers incoming Flutter WebView channel calls: it acts on an Android object taken
 * from the argument list, then replies with a result list or an error list. onReply turns the
 * reply of an outgoing channel call into a success or failure and passes it to the stored
 * callback. parseKey rebuilds AES-SIV, AES-CMAC or HMAC keys from serialized protobuf data. The
 * remaining methods delegate or return fixed values, and every field is final.
 */
package androidx.camera.core;

import android.net.http.SslError;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.internal.CameraUseCaseAdapter;

import aessiv.AesSivSettings;
import aessiv.AesSivVariant;
import aessiv.AesSivVariants;

import builders.KeyBuilder;

import byteutil.ByteCopies;

import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.ixrevan.sns.core.common.SNSEdgeToEdgeUtils;
import com.ixrevan.sns.internal.core.common.TextLogger;

import extraction.ExtractorSource;
import extraction.MediaExtractor;

import extractors.ConfiguredExtractor;
import extractors.ExtractorItem;

import helpers.Messages;

import id3.Id3FrameFilter;

import insets.InsetsListener;
import insets.InsetsSnapshot;

import keyproto.AesCmacKeyProto;
import keyproto.AesSivKeyProto;
import keyproto.HmacKeyProto;
import keyproto.OutputPrefix;

import keys.CryptoKey;
import keys.SecretBytes;

import keyserial.KeySerialParser;
import keyserial.SerializedKey;

import mac.CmacSettings;
import mac.CmacVariants;
import mac.HmacConversions;
import mac.HmacSettings;
import mac.HmacSettingsBuilder;
import mac.MacDefaults;

import mapping.ValueMapper;

import messaging.IncomingMessageHandler;
import messaging.ReplyReceiver;

import pairs.LabeledValue;

import parsers.ParserDefaults;

import replies.RetryRunnable;

import results.ResultCompanion;
import results.ResultFactory;

import streams.StreamExtractor;

import taskmap.TaskMapper;

import textsink.TextSink;

import textutil.Texts;

import webview.FlutterError;
import webview.SslErrorType;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebViewChannelHandler implements ImageReaderProxy.OnImageAvailableListener, Preview.SurfaceProvider,
        TaskMapper, InsetsListener, TextSink, KeySerialParser, ValueMapper, Id3FrameFilter, ExtractorSource,
        IncomingMessageHandler, ReplyReceiver {
    /**
     * Selects the branch in map, createExtractors, onReply, onMessage, parseKey and transform.
     * Each of those switches has a default, so any value without its own case falls to that
     * method's last branch.
     */
    public final int kind;
    /**
     * Receives the Result built by onReply. It stays null when the one-argument constructor is
     * used, so only instances built with two arguments have somewhere to deliver replies.
     */
    public final Function1 callback;

    public WebViewChannelHandler(int kind) {
        this.kind = kind;
        this.callback = null;
    }

    /**
     * The second argument is the caller's callback: onReply hands it the result.
     */
    public WebViewChannelHandler(int kind, Object callback) {
        this.kind = kind;
        // The unchecked cast makes an argument that is not a Function1 fail here with
        // ClassCastException, not later in onReply. A null argument passes through as null.
        this.callback = (Function1) callback;
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        // Kind plays no part here; every request is passed on as is.
        CameraUseCaseAdapter.providePlaceholderSurface(surfaceRequest);
    }

    @Override
    public InsetsSnapshot onInsets(View view, InsetsSnapshot insets) {
        // Returns the helper's result directly, and kind is not read; this class keeps no inset
        // state between calls.
        return SNSEdgeToEdgeUtils.applySystemBarPadding(view, insets);
    }

    @Override
    public Object map(Task task) {
        // The task argument is never read. Kind 2 yields the boxed Integer 403, and any other kind
        // yields -1.
        switch (this.kind) {
            case 2:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public MediaExtractor[] createExtractors() {
        // Each call builds a new one-element array holding a new extractor, so separate calls
        // never share an extractor instance. Kind 11 picks the configured extractor and every
        // other kind picks the stream one.
        switch (this.kind) {
            case 11:
                return new MediaExtractor[]{new ConfiguredExtractor(ParserDefaults.FACTORY, 16)};
            default:
                return new MediaExtractor[]{new StreamExtractor()};
        }
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        // Ignores kind; every image-available event is handed to the same ImageCapture helper.
        ImageCapture.drainLatestImage(imageReaderProxy);
    }

    @Override
    public void onText(String text) {
        // Forwards each text unchanged, whatever the kind.
        TextLogger.log(text);
    }

    @Override
    public void onReply(Object reply) {
        String code;
        String message;
        String details;
        String channelName;
        // Every connection failure built below uses this fixed code. The channel name goes into
        // the message, and details are always the empty string.
        String errorCode = "channel-error";
        // Kinds 21 and 23 name their own channels, and every other kind uses the default channel.
        // The three branches are otherwise identical, so a change to the reply rules must be made
        // in all three.
        switch (this.kind) {
            case 21:
                channelName = "dev.flutter.pigeon.webview_flutter_android.DownloadListener.onDownloadStart";
                // A reply that is not a List, null included, is treated as a failed connection and
                // yields the channel-error failure in the else branch. Example: a null reply on
                // kind 23 produces the message Unable to establish connection on channel:
                // 'dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage'.
                if (reply instanceof List) {
                    List list = (List) reply;
                    // A list with more than one element is read as an error triple of code,
                    // message and details. An empty or one-element list counts as success, with
                    // Unit as the value.
                    if (list.size() > 1) {
                        ResultCompanion companion = ResultFactory.COMPANION;
                        // The String casts make a non-String element throw ClassCastException
                        // here, before anything reaches the callback.
                        code = (String) list.get(0);
                        message = (String) list.get(1);
                        details = (String) list.get(2);
                        this.callback.invoke(companion.failure(new FlutterError(code, message, details)));
                    } else {
                        ResultCompanion companion = ResultFactory.COMPANION;
                        Unit unit = Unit.INSTANCE;
                        this.callback.invoke(companion.success(unit));
                    }
                } else {
                    ResultCompanion companion = ResultFactory.COMPANION;
                    this.callback.invoke(companion.failure(Messages.failure(errorCode, "Unable to establish connection on channel: '" + channelName + "'.", "")));
                }
                return;
            case 23:
                channelName = "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage";
                if (reply instanceof List) {
                    List list2 = (List) reply;
                    if (list2.size() > 1) {
                        ResultCompanion companion = ResultFactory.COMPANION;
                        code = (String) list2.get(0);
                        message = (String) list2.get(1);
                        details = (String) list2.get(2);
                        this.callback.invoke(companion.failure(new FlutterError(code, message, details)));
                    } else {
                        ResultCompanion companion = ResultFactory.COMPANION;
                        Unit unit = Unit.INSTANCE;
                        this.callback.invoke(companion.success(unit));
                    }
                } else {
                    ResultCompanion companion = ResultFactory.COMPANION;
                    this.callback.invoke(companion.failure(Messages.failure(errorCode, "Unable to establish connection on channel: '" + channelName + "'.", "")));
                }
                return;
            default:
                channelName = "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onHideCustomView";
                if (reply instanceof List) {
                    List list3 = (List) reply;
                    if (list3.size() > 1) {
                        ResultCompanion companion = ResultFactory.COMPANION;
                        code = (String) list3.get(0);
                        message = (String) list3.get(1);
                        details = (String) list3.get(2);
                        this.callback.invoke(companion.failure(new FlutterError(code, message, details)));
                    } else {
                        ResultCompanion companion = ResultFactory.COMPANION;
                        Unit unit = Unit.INSTANCE;
                        this.callback.invoke(companion.success(unit));
                    }
                } else {
                    ResultCompanion companion = ResultFactory.COMPANION;
                    this.callback.invoke(companion.failure(Messages.failure(errorCode, "Unable to establish connection on channel: '" + channelName + "'.", "")));
                }
                return;
        }
    }

    @Override
    public void onMessage(Object obj, RetryRunnable reply) {
        // Every case follows the same reply rule. On success it sends a one-element list holding
        // the result, or null for void calls. On failure it sends a three-element list of code,
        // message and details. Casts on the argument list happen before the try, so a missing or
        // mistyped argument throws out of this method and the engine answers null.
        switch (this.kind) {
            case 18: {
                // sendToTarget hands the message to its own target handler. The void reply shows
                // only that posting did not throw; it says nothing about what the handler later
                // does.
                Message message = (Message) ((List) obj).get(0);
                List result;
                try {
                    message.sendToTarget();
                    result = Collections.singletonList(null);
                } catch (Throwable th) {
                    if (th instanceof FlutterError) {
                        FlutterError error = (FlutterError) th;
                        // A FlutterError keeps its own code, message and details, so the caller
                        // sees them unchanged.
                        result = Arrays.asList(new Object[]{error.code, error.message, error.details});
                    } else {
                        // Any other throwable is described by class name and text. Example: an
                        // IllegalStateException with message x replies with IllegalStateException,
                        // then java.lang.IllegalStateException: x, then a details string combining
                        // the cause and the full stack trace.
                        result = Arrays.asList(new String[]{th.getClass().getSimpleName(), th.toString(),
                                Texts.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                    }
                }
                reply.reply(result);
                return;
            }
            case 19: {
                Certificate certificate = (Certificate) ((List) obj).get(0);
                List result;
                try {
                    byte[] encoded;
                    try {
                        encoded = certificate.getEncoded();
                    } catch (CertificateEncodingException e) {
                        // Wrapping keeps the checked exception inside the outer catch. An encoding
                        // failure is therefore replied as an error list whose first element is
                        // RuntimeException, not the original exception name.
                        throw new RuntimeException(e);
                    }
                    // Success carries the certificate's encoded bytes as the single element.
                    result = Collections.singletonList(encoded);
                } catch (Throwable th) {
                    if (th instanceof FlutterError) {
                        FlutterError error = (FlutterError) th;
                        result = Arrays.asList(new Object[]{error.code, error.message, error.details});
                    } else {
                        result = Arrays.asList(new String[]{th.getClass().getSimpleName(), th.toString(),
                                Texts.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                    }
                }
                reply.reply(result);
                return;
            }
            case 20: {
                WebChromeClient.CustomViewCallback callback = (WebChromeClient.CustomViewCallback) ((List) obj).get(0);
                List result;
                try {
                    // Tells the platform callback that the custom view is gone. The reply is void,
                    // and nothing about the view is returned.
                    callback.onCustomViewHidden();
                    result = Collections.singletonList(null);
                } catch (Throwable th) {
                    if (th instanceof FlutterError) {
                        FlutterError error = (FlutterError) th;
                        result = Arrays.asList(new Object[]{error.code, error.message, error.details});
                    } else {
                        result = Arrays.asList(new String[]{th.getClass().getSimpleName(), th.toString(),
                                Texts.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                    }
                }
                reply.reply(result);
                return;
            }
            case 22: {
                List list = (List) obj;
                GeolocationPermissions.Callback callback = (GeolocationPermissions.Callback) list.get(0);
                String origin = (String) list.get(1);
                // Unboxing happens outside the try, so a null in slot 2 or 3 throws a
                // NullPointerException out of this method, and the engine answers null.
                boolean allow = (Boolean) list.get(2);
                boolean retain = (Boolean) list.get(3);
                List result;
                try {
                    // Passes origin, allow and retain to the platform callback, which answers the
                    // pending geolocation prompt.
                    callback.invoke(origin, allow, retain);
                    result = Collections.singletonList(null);
                } catch (Throwable th) {
                    if (th instanceof FlutterError) {
                        FlutterError error = (FlutterError) th;
                        result = Arrays.asList(new Object[]{error.code, error.message, error.details});
                    } else {
                        result = Arrays.asList(new String[]{th.getClass().getSimpleName(), th.toString(),
                                Texts.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                    }
                }
                reply.reply(result);
                return;
            }
            case 24: {
                List list = (List) obj;
                PermissionRequest request = (PermissionRequest) list.get(0);
                List resources = (List) list.get(1);
                List result;
                try {
                    // The resource List is copied into a String array. An element that is not a
                    // String throws ArrayStoreException inside the try and becomes an error reply.
                    // An empty list grants an empty array.
                    request.grant((String[]) resources.toArray(new String[0]));
                    result = Collections.singletonList(null);
                } catch (Throwable th) {
                    if (th instanceof FlutterError) {
                        FlutterError error = (FlutterError) th;
                        result = Arrays.asList(new Object[]{error.code, error.message, error.details});
                    } else {
                        result = Arrays.asList(new String[]{th.getClass().getSimpleName(), th.toString(),
                                Texts.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                    }
                }
                reply.reply(result);
                return;
            }
            case 25: {
                PermissionRequest request = (PermissionRequest) ((List) obj).get(0);
                List result;
                try {
                    // Denies the whole request; no resource list is read in this case.
                    request.deny();
                    result = Collections.singletonList(null);
                } catch (Throwable th) {
                    if (th instanceof FlutterError) {
                        FlutterError error = (FlutterError) th;
                        result = Arrays.asList(new Object[]{error.code, error.message, error.details});
                    } else {
                        result = Arrays.asList(new String[]{th.getClass().getSimpleName(), th.toString(),
                                Texts.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                    }
                }
                reply.reply(result);
                return;
            }
            case 26: {
                SslError sslError = (SslError) ((List) obj).get(0);
                List result;
                try {
                    SslErrorType errorType;
                    // Primary error codes 0 through 5 map in order to the six named SslErrorType
                    // values. Any other code, for example 6 or -1, becomes UNKNOWN instead of
                    // failing.
                    switch (sslError.getPrimaryError()) {
                        case 0:
                            errorType = SslErrorType.NOT_YET_VALID;
                            break;
                        case 1:
                            errorType = SslErrorType.EXPIRED;
                            break;
                        case 2:
                            errorType = SslErrorType.ID_MISMATCH;
                            break;
                        case 3:
                            errorType = SslErrorType.UNTRUSTED;
                            break;
                        case 4:
                            errorType = SslErrorType.DATE_INVALID;
                            break;
                        case 5:
                            errorType = SslErrorType.INVALID;
                            break;
                        default:
                            errorType = SslErrorType.UNKNOWN;
                            break;
                    }
                    // Unlike the void cases, success here carries a value: the enum constant, not
                    // the raw code.
                    result = Collections.singletonList(errorType);
                } catch (Throwable th) {
                    if (th instanceof FlutterError) {
                        FlutterError error = (FlutterError) th;
                        result = Arrays.asList(new Object[]{error.code, error.message, error.details});
                    } else {
                        result = Arrays.asList(new String[]{th.getClass().getSimpleName(), th.toString(),
                                Texts.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                    }
                }
                reply.reply(result);
                return;
            }
            case 27: {
                SslErrorHandler handler = (SslErrorHandler) ((List) obj).get(0);
                List result;
                try {
                    // Kind 27 refuses to continue past the certificate error, while the default
                    // branch below lets the load proceed.
                    handler.cancel();
                    result = Collections.singletonList(null);
                } catch (Throwable th) {
                    if (th instanceof FlutterError) {
                        FlutterError error = (FlutterError) th;
                        result = Arrays.asList(new Object[]{error.code, error.message, error.details});
                    } else {
                        result = Arrays.asList(new String[]{th.getClass().getSimpleName(), th.toString(),
                                Texts.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                    }
                }
                reply.reply(result);
                return;
            }
            // Reached by every kind that has no case of its own in this switch, 21 and 23
            // included, so such an instance calls proceed on the handler.
            default: {
                SslErrorHandler handler = (SslErrorHandler) ((List) obj).get(0);
                List result;
                try {
                    handler.proceed();
                    result = Collections.singletonList(null);
                } catch (Throwable th) {
                    if (th instanceof FlutterError) {
                        FlutterError error = (FlutterError) th;
                        result = Arrays.asList(new Object[]{error.code, error.message, error.details});
                    } else {
                        result = Arrays.asList(new String[]{th.getClass().getSimpleName(), th.toString(),
                                Texts.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                    }
                }
                reply.reply(result);
                return;
            }
        }
    }

    @Override
    public CryptoKey parseKey(SerializedKey serializedKey) throws GeneralSecurityException {
        // Kind 8 parses AES-SIV keys, kind 15 AES-CMAC keys, and every other kind HMAC keys. Each
        // branch checks the type URL, decodes the protobuf value and rejects any version but 0. It
        // then builds the parameters and wraps the key bytes together with the id requirement.
        switch (this.kind) {
            case 8:
                // This check sits outside the try, so a wrong type URL escapes as
                // IllegalArgumentException, not GeneralSecurityException; callers have to handle
                // both.
                if (!((String) serializedKey.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters");
                }
                try {
                    AesSivKeyProto keyProto = AesSivKeyProto.parseFrom((ByteString) serializedKey.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int size = keyProto.getKeyValue().size();
                    // Only 32, 48 and 64 bytes are accepted. For example, a 16-byte key throws
                    // InvalidAlgorithmParameterException, which passes through the catch because
                    // only protobuf errors are caught there.
                    if (size != 32 && size != 48 && size != 64) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported", Integer.valueOf(size)));
                    }
                    OutputPrefix outputPrefix = (OutputPrefix) serializedKey.outputPrefix;
                    Map map = AesSivVariants.BY_PREFIX;
                    // An output prefix missing from the map and one that maps to null fail with
                    // different messages.
                    if (!map.containsKey(outputPrefix)) {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefix.getNumber());
                    }
                    AesSivVariant variant = (AesSivVariant) map.get(outputPrefix);
                    if (variant == null) {
                        throw new GeneralSecurityException("Variant is not set");
                    }
                    AesSivSettings settings = new AesSivSettings(size, variant);
                    KeyBuilder keyBuilder = new KeyBuilder(5);
                    keyBuilder.value = null;
                    keyBuilder.option = null;
                    keyBuilder.parameters = settings;
                    byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                    keyBuilder.value = new SecretBytes(ByteCopies.copyOf(keyBytes));
                    // The cast to Integer lets a null id requirement pass through as null; a value
                    // that is not an Integer throws ClassCastException.
                    keyBuilder.option = (Integer) serializedKey.idRequirement;
                    return keyBuilder.buildAesSivKey();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesSivKey failed");
                }
            case 15:
                if (!((String) serializedKey.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                try {
                    AesCmacKeyProto keyProto = AesCmacKeyProto.parseFrom((ByteString) serializedKey.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    KeyBuilder settingsBuilder = new KeyBuilder(15);
                    settingsBuilder.parameters = null;
                    settingsBuilder.value = null;
                    settingsBuilder.option = MacDefaults.CMAC_DEFAULT;
                    // Key size comes from the byte length of the stored key value; no separate
                    // size field is read.
                    settingsBuilder.setKeySize(keyProto.getKeyValue().size());
                    int tagSize = keyProto.getParams().getTagSize();
                    // Tag sizes 10 through 16 inclusive pass. A tag size of 9 or 17 throws a
                    // GeneralSecurityException that escapes unchanged, because the catch below
                    // lists only IllegalArgumentException and protobuf errors.
                    if (tagSize < 10 || 16 < tagSize) {
                        throw new GeneralSecurityException(Messages.withNumber(tagSize, "Invalid tag size for AesCmacParameters: "));
                    }
                    settingsBuilder.value = tagSize;
                    // Any IllegalArgumentException raised from setKeySize through buildAesCmacKey
                    // is rethrown as Parsing AesCmacKey failed, without the original exception
                    // attached as cause.
                    settingsBuilder.option = CmacVariants.fromOutputPrefix((OutputPrefix) serializedKey.outputPrefix);
                    CmacSettings settings = settingsBuilder.buildCmacSettings();
                    KeyBuilder keyBuilder = new KeyBuilder(14);
                    keyBuilder.value = null;
                    keyBuilder.option = null;
                    keyBuilder.parameters = settings;
                    byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                    keyBuilder.value = new SecretBytes(ByteCopies.copyOf(keyBytes));
                    keyBuilder.option = (Integer) serializedKey.idRequirement;
                    return keyBuilder.buildAesCmacKey();
                } catch (IllegalArgumentException | InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
            default:
                if (!((String) serializedKey.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                try {
                    HmacKeyProto keyProto = HmacKeyProto.parseFrom((ByteString) serializedKey.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    HmacSettingsBuilder settingsBuilder = new HmacSettingsBuilder();
                    settingsBuilder.keySize = null;
                    settingsBuilder.tagSize = null;
                    settingsBuilder.hash = null;
                    settingsBuilder.variant = MacDefaults.HMAC_DEFAULT;
                    // This branch itself checks only the version. Key size, tag size, hash and
                    // variant go into the builder without local range checks. Any
                    // IllegalArgumentException from the conversions, build or buildHmacKey is
                    // rethrown as Parsing HmacKey failed.
                    settingsBuilder.keySize = keyProto.getKeyValue().size();
                    settingsBuilder.tagSize = keyProto.getParams().getTagSize();
                    settingsBuilder.hash = HmacConversions.toHash(keyProto.getParams().getHash());
                    settingsBuilder.variant = HmacConversions.toVariant((OutputPrefix) serializedKey.outputPrefix);
                    HmacSettings settings = settingsBuilder.build();
                    KeyBuilder keyBuilder = new KeyBuilder(16);
                    keyBuilder.value = null;
                    keyBuilder.option = null;
                    keyBuilder.parameters = settings;
                    byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                    keyBuilder.value = new SecretBytes(ByteCopies.copyOf(keyBytes));
                    keyBuilder.option = (Integer) serializedKey.idRequirement;
                    return keyBuilder.buildHmacKey();
                } catch (IllegalArgumentException | InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
        }
    }

    // Matches the ID3 frame ids "COMM" and "MLLT" (three-letter forms for major version 2).
    @Override
    public boolean accept(int majorVersion, int id0, int id1, int id2, int id3) {
        // When majorVersion is 2, id3 is not compared, so any fourth value passes once the first
        // three match. For every other version, all four ids must match.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
    }

    @Override
    public Object transform(Object obj) {
        // Kind 10 returns the argument itself after a cast, which throws ClassCastException for
        // anything but an ExtractorItem. Every other kind formats a LabeledValue as label, colon,
        // space, value; label fps with value 30 gives fps: 30.
        switch (this.kind) {
            case 10:
                return (ExtractorItem) obj;
            default:
                LabeledValue labeledValue = (LabeledValue) obj;
                return labeledValue.label + ": " + labeledValue.value;
        }
    }
}
