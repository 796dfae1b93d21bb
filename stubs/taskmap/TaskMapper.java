/* Stand-in for Play services' task continuation: maps a finished task to a value. */
package taskmap;

import com.google.android.gms.tasks.Task;

public interface TaskMapper {
    Object map(Task task);
}
