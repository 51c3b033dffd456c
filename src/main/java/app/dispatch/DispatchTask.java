/*
 * Runs one of fourteen deferred actions, chosen by an integer id, with four untyped objects as
 * that action's arguments. The constructor stores the objects in a fixed positional order, and run
 * casts each to the type its case expects, so the id and the objects must agree or run fails with
 * a ClassCastException. Id 0 looks up a transport backend by name, decorates the envelope and
 * submits an EnqueueTask, reporting the outcome through a result callback. Ids 5 and 7 do their
 * work and always release a CountDownLatch. Most other ids cast the slots and forward them to a
 * static helper, and any id outside 0 to 12 goes to the image-store helper.
 */
package app.dispatch;

import results.ResultCallback;

import transport.Envelope;

import transport.TransportRequest;

import backend.TransportBackend;

import factory.TransportFactory;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.Choreographer;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.b0_2;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.devsupport.DefaultDevLoadingViewImplementation;
import com.facebook.react.devsupport.DevSupportManagerBase;
import com.facebook.react.modules.camera.ImageStoreManager;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.reactcommunity.rndatetimepicker.DatePickerModule;
import com.reactcommunity.rndatetimepicker.MaterialDatePickerModule;
import com.reactcommunity.rndatetimepicker.MaterialTimePickerModule;
import com.reactcommunity.rndatetimepicker.TimePickerModule;

import io.sentry.ILogger;
import io.sentry.P2_2;
import io.sentry.Y1_2;
import io.sentry.android.core.O_2;
import io.sentry.android.core.ScreenshotEventProcessor;
import io.sentry.android.core.p0_2;
import io.sentry.g0_2;
import io.sentry.o2_2;
import io.sentry.react.o_2;
import io.sentry.react.p_2;
import io.sentry.s1_2;
import io.sentry.t1_2;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

public final class DispatchTask implements Runnable {

    /**
     * Selects the case in run; any value other than 0 through 12, negative ones included, falls to
     * the default case.
     */
    public final int taskId;
    /**
     * These four slots have no fixed meaning: taskId decides it, so case 9 reads the module from
     * target while case 10 reads a ReadableMap from it.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;
    public final Object callback;

    /**
     * Arguments are positional and nothing is checked here, so a bad pairing of id and objects
     * shows up only when run executes.
     */
    public DispatchTask(Object target, Object argument, Object extra, Object callback, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The task id selects the deferred action; the four stored objects are its arguments.
        switch (taskId) {
            case 0:
                TransportDispatcher dispatcher = (TransportDispatcher) this.target;
                TransportRequest request = (TransportRequest) this.argument;
                String name = request.backendName;
                ResultCallback resultCallback = (ResultCallback) this.extra;
                Envelope envelope = (Envelope) this.callback;
                Logger logger = TransportDispatcher.LOGGER;
                try {
                    TransportBackend backend = dispatcher.backendRegistry.get(name);
                    // A null lookup result counts as an unregistered backend: a warning is logged,
                    // an IllegalArgumentException naming the backend goes to the callback, and
                    // nothing is submitted.
                    if (backend == null) {
                        String message = "Transport backend '" + name + "' is not registered";
                        logger.warning(message);
                        resultCallback.onResult(new IllegalArgumentException(message));
                    } else {
                        // The envelope is replaced by the backend's decorated version, so the
                        // EnqueueTask carries the decorated envelope rather than the one passed
                        // in.
                        envelope = ((TransportFactory) backend).decorate(envelope);
                        dispatcher.executorHolder.submit(new EnqueueTask(dispatcher, request, envelope, 0));
                        // Success is reported as null right after the submit, without waiting for
                        // the EnqueueTask to run.
                        resultCallback.onResult(null);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    resultCallback.onResult(e);
                }
                break;
            case 1:
                // Cases 1 to 3 only cast the four slots and pass them to a static method in the
                // order that method takes.
                DefaultDevLoadingViewImplementation.a((Integer) this.target, (Integer) this.argument,
                        (DefaultDevLoadingViewImplementation) this.extra, (String) this.callback);
                break;
            case 2:
                DevSupportManagerBase.k((DevSupportManagerBase) this.target, (String) this.argument, (File) this.extra,
                        (DevSupportManagerBase.CallbackWithBundleLoader) this.callback);
                break;
            case 3:
                UserMetadata.c((UserMetadata) this.target, (String) this.argument, (Map) this.extra, (List) this.callback);
                break;
            case 4:
                p0_2 collector = (p0_2) this.target;
                g0_2 receiver = (g0_2) this.argument;
                s1_2 sample = (s1_2) this.extra;
                P2_2 details = (P2_2) this.callback;
                // The event is built and handed to the receiver only while the collector's w flag
                // reads false; otherwise the sample is dropped with no report.
                if (!collector.w.get()) {
                    t1_2 event = new t1_2(sample.a, sample.b, sample.d, sample.c, sample.e, sample.f, details);
                    // Field g is copied on its own because it is not among the constructor
                    // arguments above.
                    event.v = sample.g;
                    receiver.h(event);
                }
                break;
            case 5:
                ScreenshotEventProcessor screenshotEventProcessor = (ScreenshotEventProcessor) this.target;
                AtomicReference screenshot = (AtomicReference) this.argument;
                Activity activity = (Activity) this.extra;
                CountDownLatch latch = (CountDownLatch) this.callback;
                try {
                    screenshot.set(screenshotEventProcessor.d(activity));
                } finally {
                    // Counting down in finally releases any thread waiting on the latch even if
                    // the capture throws; the reference then keeps whatever value it already held.
                    latch.countDown();
                }
                break;

            case 6:
                Window window = (Window) this.target;
                Window.Callback windowCallback = (Window.Callback) this.argument;
                Runnable runnable = (Runnable) this.extra;
                O_2 listener = (O_2) this.callback;
                // peekDecorView does not create the decor view, so when none exists yet neither
                // the window callback nor the listener is installed.
                View decorView = window.peekDecorView();
                if (decorView != null) {
                    window.setCallback(windowCallback);
                    io.sentry.android.core.internal.util.j_2.b(decorView, runnable, listener);
                }
                break;

            case 7:
                View view = (View) this.target;
                Canvas canvas = (Canvas) this.argument;
                ILogger screenshotLogger = (ILogger) this.extra;
                CountDownLatch drawLatch = (CountDownLatch) this.callback;
                try {
                    view.draw(canvas);
                } catch (Throwable th) {
                    screenshotLogger.p(o2_2.ERROR, "Taking screenshot failed (view.draw).", th);
                } finally {
                    // The latch is released whether draw succeeded or not, so the waiting side is
                    // not left blocked by this task.
                    drawLatch.countDown();
                }
                break;

            case 8:
                Y1_2 hub = (Y1_2) this.target;
                Promise promise = (Promise) this.argument;
                AtomicBoolean settled = (AtomicBoolean) this.extra;
                ILogger frameLogger = (ILogger) this.callback;

                try {
                    Choreographer.getInstance().postFrameCallback(new o_2(hub, promise, settled, frameLogger));
                } catch (Throwable throwable) {
                    p_2.a(promise, settled, "Failed to receive the instance of Choreographer", throwable, frameLogger);
                }

                break;

            case 9:
                // Cases 9 and 12 take the module first, while cases 10 and 11 take the ReadableMap
                // first and the module last; the slots filled at construction must follow the
                // order of the chosen case.
                DatePickerModule.a((DatePickerModule) this.target, (b0_2) this.argument,
                        (ReadableMap) this.extra, (Promise) this.callback);
                break;

            case 10:
                MaterialDatePickerModule.a((ReadableMap) this.target, (Promise) this.argument,
                        (b0_2) this.extra, (MaterialDatePickerModule) this.callback);
                break;

            case 11:
                MaterialTimePickerModule.a((ReadableMap) this.target, (Promise) this.argument,
                        (b0_2) this.extra, (MaterialTimePickerModule) this.callback);
                break;

            case 12:
                TimePickerModule.a((TimePickerModule) this.target, (b0_2) this.argument,
                        (ReadableMap) this.extra, (Promise) this.callback);
                break;

            default:
                // Every id not matched above, including negative ones, lands here and is cast as
                // an image-store call with two Callback slots.
                ImageStoreManager.a((ImageStoreManager) this.target, (String) this.argument, (Callback) this.extra,
                        (Callback) this.callback);
                break;
        }
    }

}
