package a8;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import io.flutter.plugin.platform.PlatformViewFactory;

/** The scanner plugin's view factory: a camera preview surface for each scan view. */
public class d_2 implements PlatformViewFactory {
    public d_2(B8.f_2 messenger) {
    }

    @Override
    public View create(Context context, int viewId, Object args) {
        return new SurfaceView(context);
    }
}
