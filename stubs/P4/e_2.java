/* Stand-in for a preconditions helper, handed on to androidx.core. */
package P4;

import androidx.core.util.Preconditions;

public final class e_2 {
    public static void h(String message, boolean state) {
        Preconditions.checkState(state, message);
    }

    public static void c(boolean argument) {
        Preconditions.checkArgument(argument);
    }
}
