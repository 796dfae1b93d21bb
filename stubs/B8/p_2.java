/* Stand-in: the Flutter engine's method-call handler under the name the scanner plugin uses; it is
 * channel.CallHandler, bridged to the plugin's own signature. */
package B8;

public interface p_2 extends channel.CallHandler {
    void onMethodCall(o_2 call, q_2 result);

    @Override
    default void onMethodCall(channel.Call call, channel.CallResult result) {
        onMethodCall((o_2) call, (q_2) result);
    }
}
