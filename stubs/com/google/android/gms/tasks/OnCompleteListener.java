/* Stand-in for Play services' completion listener of a Task. */
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
