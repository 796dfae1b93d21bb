/* Stand-in for Firebase installations' client: hands out the installation id and auth token as
 * tasks, which the installations service completes. */
package installations;

import com.google.android.gms.tasks.Task;

public class InstallationsClient implements InstallationsApi {
    public final Task id = new Task();
    public final Task token = new Task();

    public Task getId() {
        return id;
    }

    public Task getToken() {
        return token;
    }
}
