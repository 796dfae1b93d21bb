/* Stand-in: the Flutter engine's method call under the name the scanner plugin uses; it is channel.Call. */
package B8;

public class o_2 extends channel.Call {
    public final String a;

    public o_2(String method, Object arguments) {
        super(method, arguments);
        this.a = method;
    }

    public Object a(String key) {
        return argument(key);
    }
}
