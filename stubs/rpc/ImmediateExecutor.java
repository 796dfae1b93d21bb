/* Stand-in for Firebase messaging's direct executor: runs each action at once on the calling thread. */
package rpc;

import java.util.concurrent.Executor;

public enum ImmediateExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable action) {
        action.run();
    }
}
