// Stand-in for Sentry's first-draw listener.
package io.sentry.android.core.internal.util;

import android.view.View;
import android.view.ViewTreeObserver;

import io.sentry.android.core.O_2;

public final class j_2 {

    /** Runs runnable once, after the view's first draw. */
    public static void b(View view, Runnable runnable, O_2 buildInfo) {
        view.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
            private boolean drawn;

            @Override
            public void onDraw() {
                if (!drawn) {
                    drawn = true;
                    ViewTreeObserver.OnDrawListener listener = this;
                    // Posts to the back of the view's queue and ignores buildInfo, whereas Sentry
                    // posts to the front of the main queue and also handles views that are not yet
                    // attached.
                    view.post(() -> {
                        view.getViewTreeObserver().removeOnDrawListener(listener);
                        runnable.run();
                    });
                }
            }
        });
    }
}
