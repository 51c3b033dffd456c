// Stand-in for Sentry React Native's frame callback: resolves the promise once with the time of the frame.
package io.sentry.react;

import android.view.Choreographer;

import com.facebook.react.bridge.Promise;

import io.sentry.ILogger;
import io.sentry.Y1_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class o_2 implements Choreographer.FrameCallback {

    private final Y1_2 a;
    private final Promise b;
    private final AtomicBoolean c;

    public o_2(Y1_2 a, Promise b, AtomicBoolean c, ILogger logger) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (c.compareAndSet(false, true)) {
            b.resolve(a.a());
        }
    }
}
