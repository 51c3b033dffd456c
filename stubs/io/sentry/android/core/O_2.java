// Stand-in for Sentry's build-info provider; the first-draw hook needs nothing from it.
package io.sentry.android.core;

public final class O_2 {
}
