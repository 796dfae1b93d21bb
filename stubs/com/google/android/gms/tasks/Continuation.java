/* Stand-in for Play services' continuation: computes a value (or a task) from a completed task. */
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(Task task) throws Exception;
}
