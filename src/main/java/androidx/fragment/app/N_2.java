package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import com.ixrevan.sns.R;
import com.ixrevan.sns.internal.core.common.ActionCallback;
import com.ixrevan.sns.internal.core.common.AppListener;
import com.ixrevan.sns.internal.core.presentation.SdkScreens;

/** The app's launcher activity: it hosts the Flutter engine stand-in, the app's plugins and the SDK's screens. */
public class N_2 extends FragmentActivity implements AppListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showSdkScreen(savedInstanceState);
    }

    /** Shows the SDK screen that the intent's "screen" extra names (the restrictions check when it names none). */
    private void showSdkScreen(Bundle savedInstanceState) {
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.sns_container);
        setContentView(container);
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
}
