// Stand-in for Sentry's options.
package io.sentry;

public final class P2_2 {
}
