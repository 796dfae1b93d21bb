/* Stand-in for the Flutter engine's method call: a method name and its arguments. */
package channel;

import java.util.Map;

public class Call {
    public final String method;
    public final Object arguments;

    public Call(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public Object argument(String key) {
        return arguments == null ? null : ((Map<?, ?>) arguments).get(key);
    }
}
