/*
 * Adapts a java.util.concurrent.Executor to this program's Executor: submit calls execute
 * directly, so the wrapped executor decides the thread and any rejection. The tests pass one that
 * runs each task inline.
 */
package holder;

import executor.Executor;

/**
 * Hands each submitted task to the java.util.concurrent.Executor it holds.
 */
public final class ExecutorHolder implements Executor {

    public final java.util.concurrent.Executor executor;

    public ExecutorHolder(java.util.concurrent.Executor executor) {
        this.executor = executor;
    }

    @Override
    public void submit(Runnable task) {
        executor.execute(task);
    }
}
