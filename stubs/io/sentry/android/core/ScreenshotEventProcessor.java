// Stand-in for Sentry's screenshot processor.
package io.sentry.android.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class ScreenshotEventProcessor {

    public Bitmap d(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // A view with zero width or height makes createBitmap throw here, whereas Sentry skips the
        // screenshot.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
