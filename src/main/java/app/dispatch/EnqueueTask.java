/*
 * Defers queuing one request with its envelope: run pairs them and appends the pair to the
 * dispatcher's queue, so nothing is queued until an executor runs the task.
 */
package app.dispatch;

import transport.Envelope;
import transport.TransportRequest;

import java.util.Map;

/**
 * Adds an envelope, with its request, to the dispatcher's queue when run (taskId 0).
 */
public final class EnqueueTask implements Runnable {

    public final TransportDispatcher dispatcher;
    public final TransportRequest request;
    public final Envelope envelope;
    public final int taskId;

    public EnqueueTask(TransportDispatcher dispatcher, TransportRequest request, Envelope envelope, int taskId) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.envelope = envelope;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        // Map.entry throws NullPointerException for a null request or envelope, so that fails when
        // the task runs, not in the constructor.
        dispatcher.queue.add(Map.entry(request, envelope));
    }
}
