/*
 * Carries only the backend name, the key looked up in the dispatcher's backendRegistry; nothing
 * checks it here.
 */
package transport;

/**
 * Names the backend that an event is sent through.
 */
public final class TransportRequest {

    public final String backendName;

    public TransportRequest(String backendName) {
        this.backendName = backendName;
    }
}
