/*
 * Runs DispatchTask, which takes four untyped arguments and an int id and does a different job for
 * each id. Each test builds the arguments that one id needs and checks the effects. Id 0 schedules
 * through a backend; 1 to 3 set loading text, fetch a bundle and set user metadata; 4 builds
 * profile chunks; 5 and 7 take screenshots; 6 swaps window callbacks; 8 waits for a frame; 9 to 12
 * show pickers; 13 and 40 encode an image. Robolectric supplies the Android classes, and its main
 * looper must be idled before posted work shows.
 */
package app.dispatch

import android.app.Activity
import android.app.AlertDialog
import android.graphics.*
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.b0_2
import backend.TransportBackend
import com.facebook.react.bridge.*
import com.facebook.react.devsupport.*
import com.facebook.react.modules.camera.ImageStoreManager
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.reactcommunity.rndatetimepicker.*
import holder.ExecutorHolder
import io.sentry.*
import io.sentry.android.core.*
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import results.ResultCallback
import transport.*

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {

    private val logged = ArrayList<String>()
    // Keeps each log call as "LEVEL message" so that tests can compare whole lines.
    private val logger = ILogger { level, message, _ -> logged.add("$level $message") }
    // Lazy, so only the tests that use it build an activity. Setup and visible give the decor view
    // the size that the screenshot test compares with.
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().visible().get() }

    private fun run(target: Any?, argument: Any?, extra: Any?, callback: Any?, taskId: Int) =
        DispatchTask(target, argument, extra, callback, taskId).run()

    // Advances the main looper by one second so that posted runnables and frame callbacks run
    // before the assertions.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun schedulesEventThroughRegisteredBackendAndReportsErrors() {
        // The executor runs each task inline, so EnqueueTask has already added to the queue when
        // run returns.
        val dispatcher = TransportDispatcher(ExecutorHolder { it.run() })
        // Q4.c_2 is both a backend and a TransportFactory. "plain" is only a backend, and the test
        // expects it to end in ClassCastException rather than a queued entry.
        dispatcher.backendRegistry["cct"] = Q4.c_2(1000)
        dispatcher.backendRegistry["plain"] = object : TransportBackend {}
        val results = ArrayList<Exception?>()
        val envelope = Envelope("event")
        for (name in listOf("cct", "nobody", "plain")) {
            // For id 0 the callback sits in the third slot and the envelope in the fourth. Each
            // outcome is appended to results in call order.
            run(dispatcher, TransportRequest(name), ResultCallback { results.add(it) }, envelope, 0)
        }
        // single() demands exactly one entry: only "cct" reaches the queue, and the two failures
        // add nothing.
        val queued = dispatcher.queue.single()
        assertEquals("cct", queued.key.backendName)
        assertNotSame(envelope, queued.value)
        assertEquals("event", queued.value.payload)
        assertNull(results[0])
        // An unregistered name is reported through the callback, not thrown, and its message
        // quotes the name.
        assertTrue(results[1] is IllegalArgumentException && "'nobody'" in results[1]!!.message!!)
        assertTrue(results[2] is ClassCastException)
    }

    @Test
    fun showsLoadingMessageFetchesBundleAndKeepsUserMetadata() {
        val view = TextView(activity)
        run(Color.WHITE, Color.BLUE, DefaultDevLoadingViewImplementation(view), "Loading", 1)
        assertEquals(listOf("Loading", Color.WHITE, Color.BLUE),
            listOf(view.text.toString(), view.currentTextColor, (view.background as ColorDrawable).color))

        val served = File.createTempFile("served", ".js").apply { writeText("bundle()") }
        val bundle = File.createTempFile("bundle", ".js")
        var loaded: File? = null
        run(DevSupportManagerBase(), served.toURI().toString(), bundle, DevSupportManagerBase.CallbackWithBundleLoader { loaded = it }, 2)
        assertEquals("bundle()", loaded!!.readText())

        val metadata = UserMetadata()
        run(metadata, "session", mapOf("key" to "value"), listOf("rollout"), 3)
        assertEquals(listOf("session", mapOf("key" to "value"), listOf("rollout")), listOf(metadata.sessionId, metadata.keys, metadata.rollouts))
    }

    @Test
    fun buildsProfileChunkUnlessCollectorIsClosed() {
        val collector = p0_2()
        val receiver = g0_2()
        val sample = s1_2().apply { a = "a"; b = "b"; c = "c"; d = "d"; e = "e"; f = "f"; g = "g" }
        run(collector, receiver, sample, P2_2(), 4)
        val chunk = receiver.chunks.single()
        assertEquals(listOf("a", "b", "d", "c", "e", "f", "g"), listOf(chunk.a, chunk.b, chunk.c, chunk.d, chunk.e, chunk.f, chunk.v))
        // Once w is set, the collector counts as closed, so a second run must add no chunk.
        collector.w.set(true)
        run(collector, receiver, sample, P2_2(), 4)
        assertEquals(1, receiver.chunks.size)
    }

    @Test
    fun takesScreenshotAndDrawsViewReleasingLatchWhenDrawFails() {
        val screenshot = AtomicReference<Bitmap>()
        var latch = CountDownLatch(1)
        run(ScreenshotEventProcessor(), screenshot, activity, latch, 5)
        assertEquals(activity.window.decorView.height, screenshot.get().height)
        assertEquals(0, latch.count)

        var drawnInto: Canvas? = null
        val canvas = Canvas()
        run(object : View(activity) {
            override fun onDraw(c: Canvas) {
                drawnInto = c
            }
        }, canvas, logger, CountDownLatch(1), 7)
        assertSame(canvas, drawnInto)
        // When draw throws, the latch must still reach zero so that a waiter is not left blocked,
        // and exactly one ERROR line is logged.
        run(object : View(activity) {
            override fun draw(c: Canvas) = throw IllegalStateException()
        }, canvas, logger, CountDownLatch(1).also { latch = it }, 7)
        assertEquals(0, latch.count)
        assertEquals(listOf("ERROR Taking screenshot failed (view.draw)."), logged)
    }

    @Test
    fun swapsWindowCallbackAndRunsOnFirstDraw() {
        val callback = object : Window.Callback by activity {}
        var ran = false
        // Id 6 installs the callback and runs the runnable after the first draw. dispatchOnDraw
        // triggers the draw, and idle lets the posted work run.
        run(activity.window, callback, Runnable { ran = true }, O_2(), 6)
        assertSame(callback, activity.window.callback)
        activity.window.decorView.viewTreeObserver.dispatchOnDraw()
        idle()
        assertTrue(ran)

        val bare = Robolectric.buildActivity(Activity::class.java).get()
        // With a null runnable, on an activity that was never set up, the window callback is
        // expected to stay the activity.
        run(bare.window, callback, null, O_2(), 6)
        assertSame(bare, bare.window.callback)
    }

    @Test
    fun settlesPromiseOnNextFrameOrRejectsWithoutLooper() {
        val promise = Promise()
        run(Y1_2(), promise, AtomicBoolean(), logger, 8)
        idle()
        assertTrue(promise.value is Double)

        val rejected = Promise()
        // A plain thread has no Looper, so no Choreographer can be had there. The promise is
        // expected to be rejected and the message logged at ERROR.
        Thread { run(Y1_2(), rejected, AtomicBoolean(), logger, 8) }.apply { start(); join() }
        assertEquals("Failed to receive the instance of Choreographer", rejected.errorMessage)
        assertEquals(listOf("ERROR " + rejected.errorMessage), logged)
    }

    @Test
    fun picksDateAndTimeInEachArgumentOrder() {
        val manager = b0_2(activity)
        // Calendar months count from zero, so 2 is March. The value option is the time in
        // milliseconds as a double.
        val options = ReadableMap(mapOf("value" to Calendar.getInstance().apply { set(2024, 2, 5, 14, 30) }.timeInMillis.toDouble()))
        val promises = List(4) { Promise() }
        // Ids 9 and 12 take the module first; ids 10 and 11 take the options first and the module
        // fourth.
        for (call in listOf(listOf(DatePickerModule(), manager, options, promises[0], 9),
                listOf(options, promises[1], manager, MaterialDatePickerModule(), 10),
                listOf(options, promises[2], manager, MaterialTimePickerModule(), 11),
                listOf(TimePickerModule(), manager, options, promises[3], 12))) {
            run(call[0], call[1], call[2], call[3], call[4] as Int)
            manager.shown!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
        }
        // Dates come back with a one-based month and no zero padding, and times as hour and
        // minute.
        assertEquals(listOf("2024-3-5", "2024-3-5", "14:30", "14:30"), promises.map { it.value })
    }

    @Test
    fun encodesStoredImageOrReportsFailure() {
        val image = File.createTempFile("image", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val results = ArrayList<String>()
        for ((uri, taskId) in listOf(Uri.fromFile(image).toString() to 13, "file:///missing.png" to 40)) {
            run(ImageStoreManager(), uri, Callback { results.add("ok " + it[0]) }, Callback { results.add("error " + it[0]) }, taskId)
        }
        // The success callback gets the file bytes in Base64, so the bytes 1, 2, 3 give AQID. Id
        // 40 behaves like 13, and the missing file makes the error callback fire.
        assertEquals("ok AQID", results[0])
        assertTrue(results[1].startsWith("error") && "missing.png" in results[1])
    }
}
