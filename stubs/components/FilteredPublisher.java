/* Stand-in for Firebase's restricted publisher: passes on only events of the declared types. */
package components;

import java.util.Set;

import errors.UndeclaredDependencyException;
import events.EventPublisher;

/**
 * Checks the event object's runtime class, where Firebase checks the Event's declared type.
 */
public class FilteredPublisher implements EventPublisher {
    private final Set allowedTypes;
    private final EventPublisher publisher;

    public FilteredPublisher(Set allowedTypes, EventPublisher publisher) {
        this.allowedTypes = allowedTypes;
        this.publisher = publisher;
    }

    @Override
    public void publish(Object event) {
        if (!allowedTypes.contains(event.getClass())) {
            throw new UndeclaredDependencyException(String.format("Attempting to publish an undeclared event %s.", event));
        }
        publisher.publish(event);
    }
}
