/* Stand-in for Firebase's event publisher. */
package events;

public interface EventPublisher {
    void publish(Object event);
}
