/* Stand-in: the Flutter engine's reply result under the name the scanner plugin uses; it is reply.ReplyResult. */
package A8;

public class n_2 extends reply.ReplyResult implements B8.q_2 {
    public n_2(replies.RetryRunnable reply) {
        super(reply);
    }
}
