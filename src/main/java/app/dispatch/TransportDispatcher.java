/*
 * Holds the state that dispatch tasks share: the backend registry the caller fills, the executor
 * holder that tasks are submitted through, and the queue that EnqueueTask appends request and
 * envelope pairs to. Both collections are concurrent, so executor threads can read the registry
 * and append to the queue while the caller goes on registering. Neither collection accepts null
 * keys or values.
 */
package app.dispatch;

import backend.TransportBackend;

import holder.ExecutorHolder;

import transport.Envelope;
import transport.TransportRequest;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.logging.Logger;

/**
 * Schedules events: DispatchTask (taskId 0) looks the backend up in backendRegistry and hands an
 * EnqueueTask to executorHolder, which adds the envelope with its request to queue.
 */
public final class TransportDispatcher {

    static final Logger LOGGER = Logger.getLogger(TransportDispatcher.class.getName());

    /** Filled by the caller: backend name to backend. */
    public final Map<String, TransportBackend> backendRegistry = new ConcurrentHashMap<>();
    public final ExecutorHolder executorHolder;
    public final Queue<Map.Entry<TransportRequest, Envelope>> queue = new ConcurrentLinkedQueue<>();

    public TransportDispatcher(ExecutorHolder executorHolder) {
        this.executorHolder = executorHolder;
    }
}
