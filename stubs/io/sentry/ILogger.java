// Stand-in for Sentry's logger.
package io.sentry;

public interface ILogger {
    void p(o2_2 level, String message, Throwable throwable);
}
