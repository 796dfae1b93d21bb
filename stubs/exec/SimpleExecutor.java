/* Stand-in for the SDK's direct executor: runs each action at once on the calling thread. */
package exec;

import java.util.concurrent.Executor;

public class SimpleExecutor implements Executor {
    public SimpleExecutor(int kind) {
    }

    @Override
    public void execute(Runnable action) {
        action.run();
    }
}
