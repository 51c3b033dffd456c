/*
 * One call per scheduling attempt; a null argument means success.
 */
package results;

/**
 * Told how scheduling went: null when the event was handed to the executor, else the failure.
 */
public interface ResultCallback {
    void onResult(Exception error);
}
