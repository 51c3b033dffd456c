// Stand-in for Sentry React Native's promise helper.
package io.sentry.react;

import com.facebook.react.bridge.Promise;

import io.sentry.ILogger;
import io.sentry.o2_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class p_2 {

    public static void a(Promise promise, AtomicBoolean settled, String message, Throwable throwable, ILogger logger) {
        if (settled.compareAndSet(false, true)) {
            logger.p(o2_2.ERROR, message, throwable);
            promise.reject(message, throwable);
        }
    }
}
