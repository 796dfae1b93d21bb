/* Stand-in for Play services' Task: the result of an asynchronous piece of work. */
package com.google.android.gms.tasks;

public abstract class Task {
}
