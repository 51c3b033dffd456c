/*
 * Single-method submission contract that ExecutorHolder implements over a java.util.concurrent
 * executor.
 */
package executor;

/**
 * Runs submitted tasks.
 */
public interface Executor {
    void submit(Runnable task);
}
