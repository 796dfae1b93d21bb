/* Stand-in for Play services' Task: work that completes once, with a result or an exception;
 * continuations run on their executor when it completes. */
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(Object value, Exception e) {
        List<Runnable> actions;
        synchronized (this) {
            complete = true;
            result = value;
            exception = e;
            actions = new ArrayList<>(waiting);
            notifyAll();
        }
        actions.forEach(Runnable::run);
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** The result; a failed task throws its exception wrapped. */
    public synchronized Object getResult() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    synchronized void await() throws InterruptedException {
        while (!complete) wait();
    }

    private void whenComplete(Executor executor, Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }

    /** The continuation's value (or what it throws) completes the returned task. */
    public Task continueWith(Executor executor, Continuation continuation) {
        Task next = new Task();
        whenComplete(executor, () -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** The task the continuation returns completes the returned task. */
    public Task continueWithTask(Executor executor, Continuation continuation) {
        Task next = new Task();
        whenComplete(executor, () -> {
            try {
                Task inner = (Task) continuation.then(this);
                inner.whenComplete(Runnable::run, () -> next.finish(inner.result, inner.exception));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }
}
