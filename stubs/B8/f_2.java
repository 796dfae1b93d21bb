/* Stand-in: the Flutter engine's binary messenger under the name the scanner plugin uses; it is channel.Messenger. */
package B8;

public class f_2 extends channel.Messenger {
}
