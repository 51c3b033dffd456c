// Stand-in for Sentry's date provider.
package io.sentry;

public final class Y1_2 {

    /** Now, in seconds. */
    public double a() {
        return System.currentTimeMillis() / 1000.0;
    }
}
