package backend;

/**
 * A backend that events can be scheduled through, registered by name with the dispatcher.
 */
public interface TransportBackend {
}
