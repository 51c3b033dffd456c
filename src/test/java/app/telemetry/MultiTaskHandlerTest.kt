/*
 * Tests MultiTaskHandler, which wraps one target and an int id; for each interface it implements,
 * it acts on the target as that id and the target's type call for. An event store on Robolectric's
 * SQLite, whose clock reads the mutable now, drives the cleanup, dropped-count and scheduling
 * tests. A loopback HttpServer checks uploads, and a two-frame GIF written with ImageIO checks
 * decoding. The remaining tests check that each callback reaches its target.
 */
package app.telemetry

import A.B0_2
import android.app.Activity
import android.content.Intent
import android.database.DatabaseUtils
import android.net.Uri
import android.util.Base64
import com.canhub.cropper.CropImageActivity
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.*
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.*
import com.sun.net.httpserver.HttpServer
import expo.modules.kotlin.objects.ConstantComponent
import expo.modules.location.LocationModule
import expo.modules.location.taskConsumers.LocationTaskConsumer
import io.sentry.*
import java.awt.image.BufferedImage
import java.io.*
import java.net.*
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.zip.*
import javax.imageio.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/**
 * The initializer runs in every constructor, so built reads false only on an instance made without
 * calling one.
 */
class Probe {
    val built = true
}

@RunWith(RobolectricTestRunner::class)
class MultiTaskHandlerTest {

    /**
     * The store's clock lambda reads this on each use, so assigning it moves time, as the metrics
     * test does before the upload stamp.
     */
    private var now = 1_000_000L
    /**
     * The maximum age is 864_000 ms, so at now 1_000_000 the cutoff is 136_000.
     */
    private val store = Z4.h_2(RuntimeEnvironment.getApplication(), { now }, Z4.h_2.Config(864_000L))

    @After
    fun closeStore() = store.close()

    private fun addEvents(contextId: Int, transport: String, vararg timestampsMs: Long) = timestampsMs.forEach {
        store.d().execSQL("INSERT INTO events (context_id, transport_name, timestamp_ms) VALUES (?, ?, ?)", arrayOf<Any>(contextId, transport, it))
    }

    private fun count(table: String) = DatabaseUtils.queryNumEntries(store.d(), table)

    /**
     * Id 7 loads the client metrics, and its b list of entries becomes a map from transport name
     * to counts by reason.
     */
    @Suppress("UNCHECKED_CAST")
    private fun droppedCounts() = (MultiTaskHandler(store, 7).execute() as V4.a_2).b.associate { (it as Map.Entry<*, *>).key to it.value }

    @Test
    fun deletesEventsOlderThanMaximumAgeAndRecordsThemDropped() {
        addEvents(1, "a", 100_000L, 135_999L)
        addEvents(2, "b", 120_000L, 136_000L)
        // The cutoff is 136_000: rows at 100_000, 135_999 and 120_000 go, and 136_000 stays, so
        // three are deleted and one remains.
        assertEquals(3, MultiTaskHandler(store, 8).execute())
        assertEquals(1L, count("events"))
        // Each deletion is also recorded as dropped with MESSAGE_TOO_OLD under its transport name:
        // a lost two rows, b lost one.
        assertEquals(mapOf("a" to mapOf(V4.c_2.MESSAGE_TOO_OLD to 2L), "b" to mapOf(V4.c_2.MESSAGE_TOO_OLD to 1L)), droppedCounts())
    }

    @Test
    fun loadsAndClearsDroppedCountsAndSchedulesContextsWithEvents() {
        store.r(2, V4.c_2.MESSAGE_TOO_OLD, "a")
        store.r(3, V4.c_2.MESSAGE_TOO_OLD, "a")
        store.r(1, V4.c_2.REASON_UNKNOWN, "a")
        // Records for the same name and reason add up, so 2 plus 3 gives 5 rather than two
        // separate entries.
        assertEquals(mapOf("a" to mapOf(V4.c_2.MESSAGE_TOO_OLD to 5L, V4.c_2.REASON_UNKNOWN to 1L)), droppedCounts())

        now = 2_000_000L
        // Id 6 on Y4.j_2 clears the dropped counts and stamps the upload time with the clock, now
        // 2_000_000.
        MultiTaskHandler(Y4.j_2(store), 6).execute()
        assertEquals(0L, count("log_event_dropped"))
        assertEquals(now, DatabaseUtils.longForQuery(store.d(), "SELECT last_metrics_upload_ms FROM global_log_event_state", null))

        // Context 3 gets no events, so it must not be scheduled. The fourth column holds the
        // extras as Base64 text.
        store.d().execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, ?), (2, 'log', 0, NULL), (3, 'idle', 1, NULL)",
            arrayOf(Base64.encodeToString(byteArrayOf(7), 0)))
        addEvents(1, "cct", now, now)
        addEvents(2, "log", now)
        val scheduler = Y4.l.Scheduler()
        // Id 0 on Y4.l schedules each context that has events, so idle is left out and exactly two
        // are scheduled.
        MultiTaskHandler(Y4.l(store, scheduler), 0).execute()
        val (cct, log) = scheduler.scheduled.sortedBy { it.backendName }
        assertEquals(listOf("cct", "log", 2), listOf(cct.backendName, log.backendName, scheduler.scheduled.size))
        // Extras come back decoded from Base64, a NULL column gives null extras, and the stored 2
        // is read as HIGHEST priority.
        assertArrayEquals(byteArrayOf(7), cct.extras)
        assertEquals(c5.a_2.HIGHEST, cct.priority)
        assertNull(log.extras)
    }

    /**
     * Id 0 on Q4.c_2 sends the request built on A2.i_2: m is the URL, n the batch and o the API
     * key, which may be null.
     */
    private fun upload(port: Int, apiKey: String? = null) = MultiTaskHandler(Q4.c_2(5000), 0).sendRequest(
        A2.i_2().apply { m = URL("http://127.0.0.1:$port/upload"); n = R4.n_2(listOf(mapOf("source" to "crash"))); o = apiKey })

    /**
     * Starts a server on a free loopback port. For each request it records the unzipped body and
     * the API key header, or an empty string when that header is absent. It answers with the given
     * status, sends a gzipped body only for 200, and stops the server even if call throws.
     */
    private fun <T> serving(status: Int, received: MutableList<String>, call: (Int) -> T): T {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            received += GZIPInputStream(exchange.requestBody).reader().readText()
            received += exchange.requestHeaders.getFirst("X-Goog-Api-Key") ?: ""
            val body = ByteArrayOutputStream().also { GZIPOutputStream(it).use { it.write("{\"nextRequestWaitMillis\":1234}".toByteArray()) } }.toByteArray()
            exchange.responseHeaders.add("Content-Encoding", "gzip")
            exchange.responseHeaders.add("Location", "http://elsewhere.test/upload")
            // A length of -1 tells HttpServer that no body follows; every status but 200 uses it.
            exchange.sendResponseHeaders(status, if (status == 200) body.size.toLong() else -1)
            exchange.responseBody.use { if (status == 200) it.write(body) }
        }
        server.start()
        try {
            return call(server.address.port)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun uploadsBatchAsGzipJsonAndReadsWaitTime() {
        val received = ArrayList<String>()
        val response = serving(200, received) { upload(it, "key") }
        assertEquals(200, response.a)
        assertEquals(1234L, response.c)
        // The batch goes out gzipped as a logRequest JSON array, and the key travels in the
        // X-Goog-Api-Key header.
        assertEquals(listOf("{\"logRequest\":[{\"source\":\"crash\"}]}", "key"), received)
    }

    @Test
    fun returnsRedirectErrorStatusAndRefusedConnection() {
        val moved = serving(302, ArrayList()) { upload(it) }
        // A redirect exposes its Location in b, while a 404 leaves b null.
        assertEquals(listOf(302, "http://elsewhere.test/upload"), listOf(moved.a, moved.b.toString()))
        val missing = serving(404, ArrayList()) { upload(it) }
        assertEquals(listOf(404, null), listOf(missing.a, missing.b))
        // ServerSocket(0) takes a free port and use closes it at once, so the connection is
        // refused and status 500 is expected.
        assertEquals(500, upload(ServerSocket(0).use { it.localPort }).a)
    }

    @Test
    fun decodesAnimatedGifAndFailsWithoutDecoder() {
        val out = ByteArrayOutputStream()
        val writer = ImageIO.getImageWritersByFormatName("gif").next()
        ImageIO.createImageOutputStream(out).use { stream ->
            writer.output = stream
            writer.prepareWriteSequence(null)
            repeat(2) { writer.writeToSequence(IIOImage(BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), null, null), null) }
            writer.endWriteSequence()
        }
        val bytes = out.toByteArray()
        val ref = o3.b_2(j4.s(ByteBuffer.wrap(bytes), 0, bytes.size))
        val decode = { MultiTaskHandler(AnimatedFactoryV2Impl(), 0).A(h4.i_2(ref, "source"), bytes.size, h4.m(), b4.b_2(null))!!.image }
        val image = decode()
        // Two blank 3 by 2 frames give frame count 2, width 3 and height 2, and the reference
        // count is expected to be 1 again after decoding.
        assertEquals(listOf(2, 3, 2, 1), listOf(image.frameCount, image.width, image.height, ref.references.get()))

        val decoder = V3.a_2.b
        // Null acts as if the GIF module were absent. The static is restored in finally because it
        // outlives this test.
        V3.a_2.b = null
        try {
            assertThrows(UnsupportedOperationException::class.java) { decode() }
        } finally {
            V3.a_2.b = decoder
        }
    }

    @Test
    fun handsPickedImageToCropOrCancels() {
        val activity = Robolectric.buildActivity(CropImageActivity::class.java).get()
        val stored = Uri.parse("file:///camera.jpg")
        val picked = Uri.parse("content://images/1")
        // OK with data crops the picked uri, OK without an intent falls back to the stored camera
        // uri, and a cancel finishes the activity with RESULT_CANCELED.
        val handler = MultiTaskHandler(B3.b_2(A.a_2(activity), stored), 0)
        handler.onActivityResult(h.a_2(Activity.RESULT_OK, Intent().setData(picked)))
        assertEquals(picked, activity.cropImageUri)
        handler.onActivityResult(h.a_2(Activity.RESULT_OK, null))
        assertEquals(stored, activity.cropImageUri)
        handler.onActivityResult(h.a_2(Activity.RESULT_CANCELED, Intent().setData(picked)))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun finishesTraceWhenSpanEnds() {
        val told = ArrayList<b3_2>()
        // Builds a trace from a finish callback, a status, an idle timeout, a wait-for-children
        // flag and the children, then reports to it through d a span built as b3_2(true, null).
        fun tracer(idleTimeout: Long?, waitForChildren: Boolean, status: X2_2, vararg children: b3_2) =
            Y2({ told += it }, status, k3_2(idleTimeout, waitForChildren), children.toMutableList()).also { MultiTaskHandler(it, 0).d(b3_2(true, null)) }
        val none = X2_2(false, null)
        // The expected results: a child built with false and no status keeps a waiting trace open,
        // while a status lets it finish; without waiting it finishes; waiting without an idle
        // timeout stays open even with no children. The callback runs once for each of the five
        // tracers, finished or not.
        assertFalse(tracer(100L, true, none, b3_2(true, null), b3_2(false, null)).finished)
        assertTrue(tracer(100L, true, none, b3_2(true, null), b3_2(false, "ok")).finished)
        assertTrue(tracer(100L, false, none, b3_2(false, null)).finished)
        assertFalse(tracer(null, true, none).finished)
        assertEquals("cancelled", tracer(null, false, X2_2(true, "cancelled")).status)
        assertEquals(5, told.size)
    }

    @Test
    fun taskCallbacksReachTheirTargets() {
        val sent = Task<Any?>("report", null)
        val failed = Task<Any?>(null, IOException("offline"))
        val coordinator = SessionReportingCoordinator()
        val latch = CountDownLatch(1)
        var ran = false
        // Id 14 on the coordinator answers true for a successful task and false for a failed one,
        // and only the successful result reaches sentReports. Id 15 counts the latch down and
        // answers null.
        assertEquals(listOf(true, false, null), listOf(MultiTaskHandler(coordinator, 14).then(sent),
            MultiTaskHandler(coordinator, 14).then(failed), MultiTaskHandler(latch, 15).then(sent)))
        MultiTaskHandler(Runnable { ran = true }, 16).then(sent)
        assertEquals(listOf(listOf("report"), 0L, true), listOf(coordinator.sentReports, latch.count, ran))

        val container = ConfigContainer(mapOf("flag" to "on"))
        val response = ConfigFetchHandler.FetchResponse(0, null)
        // Id 0 on a fetch response turns the container into a task result. SwitchDispatcher id 17
        // unwraps the container from that task and passes a failed task's exception through
        // unchanged.
        val stored = MultiTaskHandler(response, 0).then(container).result
        assertSame(container, (MultiTaskHandler(SwitchDispatcher(17), 0).then(Task(stored, null)) as Task<*>).result)
        assertSame(failed.exception, (MultiTaskHandler(SwitchDispatcher(17), 0).then(failed) as Task<*>).exception)
        assertEquals(listOf(mapOf("flag" to "on"), 0, false, "report"), listOf(SwitchDispatcher(18).then(container).result,
            SwitchDispatcher(19).then(response).result, SwitchDispatcher(13).then(failed), SwitchDispatcher(0).then(sent)))

        // Each promise resolves with the value passed to onSuccess, for ids 1, 24 and 2 alike.
        val promises = listOf(1, 24, 2).map { kind -> B0_2().also { MultiTaskHandler(it, kind).onSuccess(kind) } }
        assertEquals(listOf(1, 24, 2), promises.map { it.value })
        val pending = B0_2()
        // onFailure rejects the module's pending promise with the exception itself, and onComplete
        // hands the task's result to the consumer as its last location.
        MultiTaskHandler(LocationModule(pending), 0).onFailure(failed.exception!!)
        val consumer = LocationTaskConsumer()
        MultiTaskHandler(consumer, 0).onComplete(sent)
        assertEquals(listOf(failed.exception, "report"), listOf(pending.error, consumer.lastLocation))
    }

    @Test
    fun handsProvidedValueToNativeComponentOrRemoteConfigListener() {
        val proxy = CrashlyticsNativeComponentDeferredProxy()
        MultiTaskHandler(proxy, 12).handle(Provider { "native" })
        val listener = CrashlyticsRemoteConfigListener()
        MultiTaskHandler(listener, 3).handle(Provider { "remote config" })
        assertEquals(listOf("native", "remote config"), listOf(proxy.component, listener.remoteConfig))
    }

    @Test
    fun constructsObjectsOrGivesConstant() {
        // Id 19, wrapping a handler of the class, makes an instance without running a constructor.
        // Ids 20 and 21 go through the Constructor and the KClass, and both run it.
        assertFalse((MultiTaskHandler(MultiTaskHandler(Probe::class.java, 0), 19).construct() as Probe).built)
        assertTrue((MultiTaskHandler(Probe::class.java.getConstructor(), 20).construct() as Probe).built)
        assertTrue((MultiTaskHandler(Probe::class, 21).construct() as Probe).built)
        assertEquals(42, MultiTaskHandler(ConstantComponent { 42 }, 0).invoke())
    }

    @Test
    fun matchesCacheKeyByUriAndRemovesListener() {
        val uri = Uri.parse("https://cdn.test/a.png")
        // A key whose uri differs only by a fragment matches, while another path does not;
        // SwitchDispatcher(0) answers true even for the other path.
        assertTrue(MultiTaskHandler(uri, 0).apply(f3.a_2("https://cdn.test/a.png#w=100")))
        assertFalse(MultiTaskHandler(uri, 0).apply(f3.a_2("https://cdn.test/b.png")))
        assertTrue(SwitchDispatcher(0).apply(f3.a_2("https://cdn.test/b.png")))
        val first = { _: Any?, _: Any? -> }
        val second = { _: Any?, _: Any? -> }
        W.o_2.h = listOf(first, second, first)
        // Only the first occurrence of the listener is removed, which leaves second followed by
        // first.
        MultiTaskHandler(first, 0).removeListener()
        assertEquals(listOf(second, first), W.o_2.h)
    }
}
