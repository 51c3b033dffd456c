/*
 * The payload is untyped, may be null and is never checked here.
 */
package transport;

/**
 * An event on its way to a backend.
 */
public final class Envelope {

    public final Object payload;

    public Envelope(Object payload) {
        this.payload = payload;
    }
}
