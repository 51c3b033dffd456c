// Stand-in for Sentry's profile collector.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class p0_2 {

    public final AtomicBoolean w = new AtomicBoolean();
}
