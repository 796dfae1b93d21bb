/*
 * Builds an intent for the N_2 activity and copies the screen and idDocSetType system properties
 * into it as string extras. It then runs the activity through setup, drains the main looper and
 * prints the visible view tree, indenting two spaces per level.
 */
package androidx.fragment.app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The README's start command (not part of the test run): launches the app's activity with the SDK screen that -Dscreen names and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), N_2.class);
        for (String name : new String[] {"screen", "idDocSetType"}) {
            // Unset properties are left out rather than added as null extras.
            if (System.getProperty(name) != null) intent.putExtra(name, System.getProperty(name));
        }
        N_2 activity = Robolectric.buildActivity(N_2.class, intent).setup().get();
        // Idling the main looper first runs posted work, so views added after setup appear in the
        // print.
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        System.out.println(indent + view.getClass().getSimpleName() + (view instanceof TextView ? ": " + ((TextView) view).getText() : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
