package scanner;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import io.flutter.plugin.platform.PlatformViewFactory;

/** The scanner plugin's view factory: a camera preview surface for each scan view. */
public class ScanViewFactory implements PlatformViewFactory {
    public ScanViewFactory(channel.Messenger messenger) {
    }

    @Override
    public View create(Context context, int viewId, Object args) {
        return new SurfaceView(context);
    }
}
