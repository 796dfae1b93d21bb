/* Stand-in: the Flutter engine's method-call result under the name the scanner plugin uses; it is channel.CallResult. */
package B8;

public interface q_2 extends channel.CallResult {
}
