package androidx.fragment.app;

/** The app's launcher activity: it hosts the Flutter engine stand-in, the app's plugins and the SDK's screens. */
public class N_2 extends FragmentActivity {
}
