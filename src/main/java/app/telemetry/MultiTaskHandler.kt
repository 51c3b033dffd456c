/*
 * Adapts one captured object to many callback interfaces: each override casts target to the type
 * it expects and mostly forwards to a static helper of that type. Where one interface serves
 * several callbacks, kind chooses the branch through a when. The else branch takes every unlisted
 * kind, so a target that does not match its kind fails with a ClassCastException at the cast. The
 * handler keeps no state besides these two fields. Its larger bodies send a gzip JSON POST, run
 * local SQLite maintenance inside transactions, decide when a span tracer finishes and decode
 * animated images.
 */
package app.telemetry

import A.B0_2

import android.app.Activity
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.view.View

import com.canhub.cropper.CropImageActivity
import com.facebook.animated.gif.GifImage
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.facebook.react.views.safeareaview.ReactSafeAreaView
import com.fieldex.mobile.integrity.PlayIntegrityModule
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

import expo.modules.kotlin.allocators.ObjectConstructor
import expo.modules.kotlin.allocators.ObjectConstructorFactory
import expo.modules.kotlin.allocators.UnsafeAllocator
import expo.modules.kotlin.jni.JNINoArgsFunctionBody
import expo.modules.kotlin.objects.ConstantComponent
import expo.modules.location.LocationHelpers
import expo.modules.location.LocationModule
import expo.modules.location.taskConsumers.LocationTaskConsumer

import io.sentry.X2_2
import io.sentry.Y2
import io.sentry.b3_2
import io.sentry.d3_2
import io.sentry.k3_2

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlin.reflect.KClass

import org.json.JSONException

import t1.m0_2

/**
 * Dispatcher for unrelated adapter-pattern lambda classes.
 * Dispatch on [kind] with when; [target] is the captured value.
 */
class MultiTaskHandler(@JvmField val target: Any?, @JvmField val kind: Int) : OnSuccessListener<Any?>, f4.b_2, h.b_2,
    a5.b_2, k3.g_2, t1.s, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>,
    ObjectConstructor<Any?>, UnsafeAllocator<Any?>, JNINoArgsFunctionBody, OnFailureListener, OnCompleteListener<Any?>,
    d3_2 {

    /**
     * Decodes the pooled bytes of an encoded image with GifImage and hands the decoded image, with
     * the image's v field and the options, to V3.a_2.a.
     */
    override fun A(image: h4.i_2, length: Int, qualityInfo: h4.m, options: b4.b_2): h4.c_2? {
        val factory = target as AnimatedFactoryV2Impl
        // factory.e is built only by the first call that finds it null; later calls reuse it.
        if (factory.e == null) {
            val supplier = A.c_2(factory, 19)
            factory.e = V3.a_2(supplier, factory.a, factory.k)
        }
        // Checked after the lazy setup, so decoding never starts while V3.a_2.b is unset.
        if (V3.a_2.b == null) {
            throw UnsupportedOperationException("To encode animated webp please add the dependency to the animated-webp module")
        }
        // The reference is closed in finally, whichever branch decodes and whether or not decoding
        // throws.
        val byteRef: o3.b_2 = o3.b_2.k(image.l)
        try {
            val pooled = byteRef.s() as j4.s
            // When i() is non-null the image is read from it; otherwise k() and s() are passed
            // instead.
            val gifImage: GifImage = if (pooled.i() != null) GifImage.a(pooled.i(), options)
            else GifImage.b(pooled.k(), pooled.s(), options)
            return V3.a_2.a(image.v, options, gifImage)
        } finally {
            byteRef.close()
        }
    }

    /**
     * Sends one gzip-compressed JSON POST and maps the outcome to a Q4.b_2 of status code,
     * optional redirect URL and wait in milliseconds. Failures while connecting or writing become
     * 500 or 400 results instead of exceptions, but reading the response can still throw
     * IOException.
     */
    @Throws(IOException::class)
    fun sendRequest(request: A2.i_2): Q4.b_2 {
        val backend = target as Q4.c_2
        val url = request.m as URL
        val requestTag = z3.a_2.z("CctTransportBackend")
        if (Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from backend.g.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.g
        connection.doOutput = true
        // Redirects are not followed here; a 302, 301 or 307 goes back to the caller with its
        // Location, so the caller decides where to resend.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body is gzipped below, so this header must stay in step with the GZIPOutputStream.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when request.o is non-null.
        val apiKey = request.o as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The inner use closes the gzip stream first, which writes its trailer before the
            // connection's output stream closes. The response is read only after this block.
            connection.outputStream.use { out ->
                GZIPOutputStream(out).use { stream ->
                    backend.a.encode(request.n as R4.n_2, BufferedWriter(OutputStreamWriter(stream)))
                }
            }
        } catch (e: ConnectException) {
            z3.a_2.r("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            // ConnectException and UnknownHostException both report 500 with no URL and a zero
            // wait.
            return Q4.b_2(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L)
        } catch (e: UnknownHostException) {
            z3.a_2.r("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return Q4.b_2(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L)
        } catch (e: EncodingException) {
            z3.a_2.r("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            // EncodingException and any other IOException during the write both report 400.
            return Q4.b_2(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L)
        } catch (e: IOException) {
            z3.a_2.r("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return Q4.b_2(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L)
        }
        // Reading responseCode waits for the server's reply, and an IOException here propagates
        // out of the method.
        val responseCode = connection.responseCode
        val statusTag = z3.a_2.z("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        z3.a_2.p("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        z3.a_2.p("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Example: a 307 reply yields Q4.b_2(307, URL of its Location header, 0).
        if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM ||
            responseCode == 307) {
            val location = connection.getHeaderField("Location")
            return Q4.b_2(responseCode, URL(location), 0L)
        }
        // Any other non-200 code, such as 404 or 503, is returned with no URL and a zero wait, and
        // the body is not read.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return Q4.b_2(responseCode, null, 0L)
        }
        return connection.inputStream.use { input ->
            val stream: InputStream? = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(input)
            } else {
                input
            }
            stream.use { body ->
                val nextRequestWaitMillis = R4.w_2.a(BufferedReader(InputStreamReader(body))).a
                Q4.b_2(responseCode, null, nextRequestWaitMillis)
            }
        }
    }

    /**
     * The answer is whatever f3.a_2.a returns for the captured Uri.
     */
    override fun apply(o: Any): Boolean {
        val uri = target as Uri
        val key = o as f3.a_2
        return key.a(uri)
    }

    /**
     * Reassigns W.o_2.h to h minus the captured function while holding W.o_2.c. Both the read and
     * the write happen under that lock, so another update taking the same lock cannot slip between
     * them.
     */
    fun removeListener() {
        val observer = target as Function2<*, *, *>
        synchronized(W.o_2.c) {
            W.o_2.h = W.o_2.h - observer
        }
    }

    override fun c(view: View, insets: m0_2): m0_2 {
        return ReactSafeAreaView.a(target as ReactSafeAreaView, view, insets)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    override fun construct(): Any? {
        // Kind 19 wraps an allocator and kind 20 a reflective constructor. Any other kind expects
        // a KClass target.
        return when (kind) {
            19 -> ObjectConstructorFactory.b(target as UnsafeAllocator<*>)
            20 -> ObjectConstructorFactory.a(target as Constructor<*>)
            else -> ObjectConstructorFactory.c(target as KClass<*>)
        }
    }

    /**
     * Runs for each span that finishes: passes the span to b on tracer.q when q is set, then
     * decides whether the tracer itself finishes.
     */
    override fun d(span: b3_2) {
        val tracer = target as Y2
        tracer.q?.b(span)
        val finishStatus: X2_2 = tracer.f
        val options: k3_2 = tracer.r
        // With options.h set, the tracer finishes at once through q(), unless options.g asks to
        // wait for children. In that case a single child that has neither f set nor a non-null b
        // makes the method return and leaves the tracer open.
        if (options.h != null) {
            if (options.g) {
                val iterator = tracer.c.listIterator()
                while (iterator.hasNext()) {
                    val child = iterator.next()
                    if (!child.f && child.b == null) {
                        return
                    }
                }
            }
            tracer.q()
            return
        }
        // Without options.h, the tracer finishes only when its stored finish status has a set, and
        // it passes status b.
        if (finishStatus.a) {
            tracer.u(finishStatus.b, null)
        }
    }

    /**
     * Runs one database job chosen by kind. Kind 6 clears the dropped-event counts, 7 reads them
     * into a result, 8 deletes old events, and any other kind hands on each transport context that
     * still has events.
     */
    override fun execute(): Any? {
        when (kind) {
            6 -> {
                val store = (target as Y4.j_2).i as Z4.h_2
                val database: SQLiteDatabase = store.d()
                // Both statements share one transaction, so the counts are cleared and the upload
                // time is stamped together or not at all.
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    // The current time from store.m.b() is stored as the last metrics upload time.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.m.b())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            7 -> {
                val store = target as Z4.h_2
                // The builder and map start empty and are filled by the X4.b_2 callback as
                // Z4.h_2.y walks the cursor; the value returned is cast to V4.a_2.
                val metricsBuilder = A2.e_2(11, false)
                metricsBuilder.m = null
                metricsBuilder.n = ArrayList<Any?>()
                metricsBuilder.o = null
                metricsBuilder.p = ""
                val map = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.d()
                database.beginTransaction()
                return try {
                    val result = Z4.h_2.y(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()),
                        X4.b_2(store, map, metricsBuilder, 3)
                    ) as V4.a_2
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
            }
            8 -> {
                val store = target as Z4.h_2
                // Example: a time of 10,000 and a d of 3,000 give a cutoff of 7,000. An event
                // stamped 6,999 is then counted and deleted, while one stamped 7,000 is kept.
                val cutoff = store.m.b() - store.o.d
                val database: SQLiteDatabase = store.d()
                database.beginTransaction()
                return try {
                    val args = arrayOf(cutoff.toString())
                    // Per-transport counts are recorded as MESSAGE_TOO_OLD drops before the rows
                    // are deleted, all within the one transaction.
                    val cursor: Cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args)
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.r(count.toLong(), V4.c_2.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // Uses the same cutoff argument as the count, so exactly the counted rows are
                    // removed; the number deleted is returned.
                    val result = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                val uploader = target as Y4.l
                val database: SQLiteDatabase = (uploader.b as Z4.h_2).d()
                database.beginTransaction()
                val list = try {
                    // The distinct join yields each transport context at most once, and only when
                    // some event refers to it.
                    val cursor: Cursor = database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>())
                    val contexts = try {
                        val result = ArrayList<Any?>()
                        while (cursor.moveToNext()) {
                            val builder: A2.i_2 = S4.j_2.a()
                            builder.D(cursor.getString(1))
                            // Column 2 holds an integer that c5.a_2.b converts before it is stored
                            // in builder.o.
                            builder.o = c5.a_2.b(cursor.getInt(2))
                            val extras = cursor.getString(3)
                            // Null extras stay null. Otherwise they are Base64-decoded with the
                            // default flags.
                            builder.n = if (extras == null) null else Base64.decode(extras, Base64.DEFAULT)
                            result.add(builder.d())
                        }
                        result
                    } finally {
                        cursor.close()
                    }
                    database.setTransactionSuccessful()
                    contexts
                } finally {
                    database.endTransaction()
                }
                // These calls run after the transaction has ended; each context goes to
                // uploader.c.a with 1 and false.
                for (transportContext in list) {
                    uploader.c.a(transportContext as S4.j_2, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Kind 12 forwards to the native component proxy; every other kind expects a
     * CrashlyticsRemoteConfigListener target.
     */
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            12 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    override fun invoke(): Any? {
        return ConstantComponent.a(target as ConstantComponent)
    }

    override fun newInstance(): Any? {
        return UnsafeAllocator.Companion.c(target as Class<*>)
    }

    /**
     * A RESULT_OK result passes a uri to the crop activity held by the launcher's listener.
     */
    override fun onActivityResult(o: Any) {
        val launcher = target as B3.b_2
        val result = o as h.a_2
        val listener = launcher.l as A.a_2
        // Any other result code cancels the crop.
        if (result.l == Activity.RESULT_OK) {
            // Fall back to the launcher's stored uri when the result carries no data
            val data: Uri? = result.m?.data ?: launcher.o as Uri?
            (listener.m as CropImageActivity).onPickImageResult(data)
            return
        }
        (listener.m as CropImageActivity).setResultCancel()
    }

    override fun onComplete(task: Task<Any?>) {
        LocationTaskConsumer.b(target as LocationTaskConsumer, task)
    }

    override fun onFailure(e: Exception) {
        LocationModule.d(target as LocationModule, e)
    }

    /**
     * Kind 1 forwards to PlayIntegrityModule, kind 24 to LocationHelpers and any other kind to
     * LocationModule. Each gets the captured B0_2 and the result.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            1 -> PlayIntegrityModule.handleSuccess(target as B0_2, o)
            24 -> LocationHelpers.Companion.c(target as B0_2, o)
            else -> LocationModule.e(target as B0_2, o)
        }
    }

    /**
     * Combines the captured fetch response with the fetched ConfigContainer through
     * ConfigFetchHandler.b; the unchecked cast changes only the static type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(o: Any?): Task<Any?> {
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, o as ConfigContainer) as Task<Any?>
    }

    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            14 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            15 -> Utils.a(target as CountDownLatch, task)
            16 -> CrashlyticsWorker.d(target as Runnable, task)
            else -> CrashlyticsWorker.e(target as SuccessContinuation<*, *>, task)
        }
    }
}
