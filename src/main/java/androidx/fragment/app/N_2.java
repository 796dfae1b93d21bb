package androidx.fragment.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.presentation.base.BaseFragment;
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate;
import com.ixrevan.sns.internal.core.analytics.Screen;
import com.ixrevan.sns.internal.core.common.ActionCallback;
import com.ixrevan.sns.internal.core.common.AppListener;
import com.ixrevan.sns.internal.core.common.FinishReason;
import com.ixrevan.sns.internal.core.presentation.SdkScreens;
import java.util.List;
import java.util.Map;

/** The app's launcher activity: it hosts the Flutter engine stand-in, the app's plugins and the SDK's screens. */
public class N_2 extends FragmentActivity implements AppListener {
    /** The Flutter engine stand-in that the app's plugins are registered with. */
    public final io.flutter.embedding.engine.FlutterEngine engine = new io.flutter.embedding.engine.FlutterEngine();
    private final plugin.BindingHolder pluginBinding = new plugin.BindingHolder();
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pluginBinding.binding = new widget.ListenerRegistry();
        new scanner.MultiTypeHandler(this, engine.messenger, engine, pluginBinding, engine.renderer, engine.platformViews);
        webview.WebViewBridge.register(engine.messenger);
        showSdkScreen(savedInstanceState);
    }

    /** The scanner plugin hears the answers to its permission requests through the binding. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((widget.ListenerRegistry) pluginBinding.binding).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** Shows the SDK screen that the intent's "screen" extra names (the restrictions check when it names none). */
    private void showSdkScreen(Bundle savedInstanceState) {
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.sns_container);
        setContentView(container);
        progress = new ProgressBar(this);
        progress.setVisibility(View.GONE);
        addContentView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (savedInstanceState == null) {
            SdkScreens.show(this, getIntent().getStringExtra("screen"), R.id.sns_container);
        }
    }

    /** An SDK screen's action ends the SDK flow: the activity returns the action as its result. */
    @Override
    public ActionCallback getActionCallback() {
        return action -> {
            setResult(RESULT_OK, new Intent().putExtra("action", action));
            finish();
        };
    }

    @Override
    public void showProgress(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Opens the document page in the app that views its kind. */
    @Override
    public void openPreview(List<String> content, int index, String idDocSetType, Screen screen, Map<String, ?> payload) {
        new AnalyticsDelegate(null).trackScreenOpen(screen, idDocSetType, payload);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(content.get(index))));
    }

    /** Back asks the SDK screen first; it goes on only when the screen lets the user leave its current step. */
    @Override
    public void onBackPressed() {
        Fragment screen = getSupportFragmentManager().findFragmentById(R.id.sns_container);
        if (!(screen instanceof BaseFragment) || ((BaseFragment<?, ?>) screen).onFinishCalled(FinishReason.UserClose)) {
            super.onBackPressed();
        }
    }
}
