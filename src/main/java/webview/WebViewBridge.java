/*
 * Registers one WebViewChannelHandler per pigeon host channel, named by the
 * webview_flutter_android prefix plus METHODS[i] and built with KINDS[i]. The arrays pair by
 * index, nine entries each, and the loop bound comes from KINDS, so both must stay the same
 * length.
 */
package webview;

import androidx.camera.core.WebViewChannelHandler;

import channel.Messenger;

/** The webview bridge's host API: one handler on each of its channels. */
public final class WebViewBridge {
    private static final String[] METHODS = {"AndroidMessage.sendToTarget", "X509Certificate.getEncoded",
            "CustomViewCallback.onCustomViewHidden", "GeolocationPermissionsCallback.invoke", "PermissionRequest.grant",
            "PermissionRequest.deny", "SslError.getPrimaryError", "SslErrorHandler.cancel", "SslErrorHandler.proceed"};
    private static final int[] KINDS = {18, 19, 20, 22, 24, 25, 26, 27, 0};

    public static void register(Messenger messenger) {
        for (int i = 0; i < KINDS.length; i++) {
            messenger.setMessageHandler("dev.flutter.pigeon.webview_flutter_android." + METHODS[i], new WebViewChannelHandler(KINDS[i]));
        }
    }
}
