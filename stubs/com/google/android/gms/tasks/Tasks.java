/* Stand-in for Play services' task helpers: waiting for a task, and a failed task. */
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;

public final class Tasks {
    /** Waits for the task; its failure is thrown as an ExecutionException. */
    public static Object await(Task task) throws ExecutionException, InterruptedException {
        task.await();
        if (!task.isSuccessful()) throw new ExecutionException(task.getException());
        return task.getResult();
    }

    /** A task failed with the exception. */
    public static Task forException(Exception e) {
        Task task = new Task();
        task.setException(e);
        return task;
    }
}
