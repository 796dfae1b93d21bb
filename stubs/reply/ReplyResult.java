/* Stand-in for the Flutter engine's method-call result that answers through a reply handle:
 * success as a one-element list, an error as code, message and details, not implemented as null. */
package reply;

import java.util.Arrays;
import java.util.Collections;

import replies.RetryRunnable;

public class ReplyResult implements channel.CallResult {
    private final RetryRunnable reply;

    public ReplyResult(RetryRunnable reply) {
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        reply.reply(Collections.singletonList(result));
    }

    @Override
    public void error(String code, String message, Object details) {
        reply.reply(Arrays.asList(code, message, details));
    }

    @Override
    public void notImplemented() {
        reply.reply(null);
    }
}
