// Stand-in for Sentry's log levels.
package io.sentry;

public enum o2_2 {
    DEBUG, INFO, WARNING, ERROR
}
