/*
 * Tests SwitchDispatcher, whose int id picks what each method does: colour transfer functions
 * through d, byte encoders through transform, Context values through extract, an insets listener
 * through c, and host callbacks. Every check builds a fresh dispatcher for its id.
 */
package app.telemetry

import android.content.pm.PackageManager
import android.view.View
import com.facebook.react.views.safeareaview.ReactSafeAreaView
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.perf.v1.PerfMetric
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SwitchDispatcherTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun transfersColorValuesAndBack() {
        // Id 22 sRGB-encodes, so 0.5 gives about 0.7354, and a negative input mirrors the positive
        // one.
        assertEquals(0.7354, SwitchDispatcher(22).d(0.5), 1e-4)
        assertEquals(-0.7354, SwitchDispatcher(22).d(-0.5), 1e-4)
        // Small inputs take the linear segment, dividing by 0.0773993808, which is multiplying by
        // 12.92, so 0.001 gives 0.01292.
        assertEquals(0.001 / 0.07739938080495357, SwitchDispatcher(22).d(0.001), 1e-12)
        // Each pair is an encode id and its inverse: encoding must change the value, and decoding
        // must restore it within 1e-9.
        for ((encode, decode) in listOf(22 to 23, 24 to 25, 26 to 27)) {
            for (x in listOf(0.002, 0.05, 0.5, 0.9)) {
                val encoded = SwitchDispatcher(encode).d(x)
                assertNotEquals(x, encoded, 1e-6)
                assertEquals(x, SwitchDispatcher(decode).d(encoded), 1e-9)
            }
        }
        assertEquals(0.3, SwitchDispatcher(28).d(0.3), 0.0)
    }

    @Test
    fun encodesReportExtensionAndMetricAsBytes() {
        // Id 12 writes the report as JSON, 15 writes the extension's text, and 3 writes the metric
        // as an 8-byte big-endian long, which is ByteBuffer's default order.
        assertEquals("{\"id\":7}", String(SwitchDispatcher(12).transform(CrashlyticsReport(mapOf("id" to 7))) as ByteArray))
        assertEquals("open", String(SwitchDispatcher(15).transform(MessagingClientEventExtension("open")) as ByteArray))
        assertEquals(1500L, ByteBuffer.wrap(SwitchDispatcher(3).transform(PerfMetric(1500L)) as ByteArray).long)
    }

    @Test
    @Suppress("DEPRECATION")
    fun extractsVersionValuesFromContext() {
        context.applicationInfo.targetSdkVersion = 34
        context.applicationInfo.minSdkVersion = 24
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_WATCH, true)
        context.packageManager.setInstallerPackageName(context.packageName, "store.test")
        // Ids 1 and 8 give the target and minimum SDK as strings, 7 gives watch while the feature
        // is present and an empty string otherwise, and 9 gives the installer package.
        assertEquals(listOf("34", "24", "watch", "store.test"), listOf(1, 8, 7, 9).map { SwitchDispatcher(it).extract(context) })
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_WATCH, false)
        assertEquals("", SwitchDispatcher(7).extract(context))
    }

    @Test
    fun padsViewByInsets() {
        val insets = t1.m0_2(1, 2, 3, 4)
        for (listener in listOf(SwitchDispatcher(0), MultiTaskHandler(ReactSafeAreaView(context), 0))) {
            val view = View(context)
            // Both listeners pad the view by the left, top, right and bottom insets and return the
            // same insets object.
            assertSame(insets, listener.c(view, insets))
            assertEquals(listOf(1, 2, 3, 4), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
        }
    }

    @Test
    fun hostCallbacksReachTheirTargets() {
        val dispatcher = SwitchDispatcher(0)
        assertEquals("onChange", dispatcher.getDefaultEventTypes().values["topChange"])
        assertNull(dispatcher.a())
        dispatcher.onFailure(IllegalStateException("settings"))
        assertEquals("settings", ShadowLog.getLogsForTag("FirebaseCrashlytics").single().throwable.message)
    }
}
