/*
 * The dispatch test expects the returned envelope to be queued: a new object with the same
 * payload.
 */
package factory;

import transport.Envelope;

/**
 * Prepares an envelope for its backend before it is queued.
 */
public interface TransportFactory {
    Envelope decorate(Envelope envelope);
}
