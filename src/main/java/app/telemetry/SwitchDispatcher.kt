/*
 * Groups many stateless callbacks in one class whose only field, kind, picks among static helpers
 * where one interface serves more than one callback. No target object is captured, so each
 * override works only from its arguments and kind. Any unlisted kind falls into each when's else
 * branch.
 */
package app.telemetry

import android.content.Context
import android.view.View

import B5.H_2

import com.facebook.react.bridge.NativeMap
import com.facebook.react.devsupport.DevMenuSettingsBase
import com.facebook.react.devsupport.`RedBoxDialogSurfaceDelegate$show$2`
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.uimanager.UIConstantsProviderBinding
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

import expo.modules.kotlin.activityresult.AppContextActivityResultCaller
import expo.modules.kotlin.activityresult.AppContextActivityResultFallbackCallback

import io.sentry.B0_2

import java.io.Serializable

import t1.m0_2

/**
 * Dispatcher for unrelated adapter-pattern lambda classes.
 * Dispatch on [kind] with when.
 */
class SwitchDispatcher(@JvmField val kind: Int) : H_2, P4.i_2, k3.g_2, DevMenuSettingsBase.Listener, t1.s,
    UIConstantsProviderBinding.DefaultEventTypesProvider, LibraryVersionComponent.VersionExtractor<Any?>,
    OnFailureListener, P4.f_2, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, com.horcrux.svg.d_2,
    AppContextActivityResultFallbackCallback<Serializable, Any?>, g0.i_2, B0_2 {

    /**
     * Returns null whatever the kind.
     */
    override fun a(): Any? {
        return null
    }

    /**
     * Kind 12 serializes a CrashlyticsReport, kind 15 a MessagingClientEventExtension and any
     * other kind a PerfMetric; an argument of the wrong type throws ClassCastException.
     */
    override fun transform(o: Any?): Any? {
        return when (kind) {
            12 -> DataTransportCrashlyticsReportSender.a(o as CrashlyticsReport)
            15 -> (o as MessagingClientEventExtension).toByteArray()
            else -> (o as PerfMetric).toByteArray()
        }
    }

    /**
     * Ignores the exception, including null.
     */
    override fun b(e: Exception?) {}

    override fun c(view: View, insets: m0_2): m0_2 {
        return `RedBoxDialogSurfaceDelegate$show$2`.a(view, insets)
    }

    /**
     * Kinds 22 and 23 are mutually inverse piecewise curves, each linear near zero and a power law
     * above a threshold. Each works on the magnitude, and copySign gives the result back the
     * input's sign. Kinds 24 to 27 defer to g0.d_2, and any other kind returns the value
     * unchanged.
     */
    override fun d(value: Double): Double {
        when (kind) {
            22 -> {
                // Example: -0.002 has magnitude 0.002, below 0.0031308, so it maps to 0.002 /
                // 0.0773994 ≈ 0.02584 and comes back as -0.02584.
                val abs = if (value < 0.0) -value else value
                return Math.copySign(
                    if (abs >= 0.0031308049535603718)
                        (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    else abs / 0.07739938080495357,
                    value
                )
            }
            23 -> {
                // The threshold 0.04045 times 0.0773994 is about 0.0031308, kind 22's threshold,
                // so the two curves meet there. Example: 0.02584 lies below 0.04045 and becomes
                // 0.02584 × 0.0773994 ≈ 0.002, reversing the kind 22 example.
                val abs = if (value < 0.0) -value else value
                return Math.copySign(
                    if (abs >= 0.04045) Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4)
                    else abs * 0.07739938080495357,
                    value
                )
            }
            24 -> return g0.d_2.b(g0.d_2.c, value)
            25 -> return g0.d_2.a(g0.d_2.c, value)
            26 -> return g0.d_2.d(g0.d_2.d, value)
            27 -> return g0.d_2.c(g0.d_2.d, value)
            else -> return value
        }
    }

    /**
     * Kinds 7 to 9 and the else branch each read a different string from the Context through
     * FirebaseCommonRegistrar.
     */
    override fun extract(o: Any?): String {
        val context = o as Context
        return when (kind) {
            7 -> FirebaseCommonRegistrar.c(context)
            8 -> FirebaseCommonRegistrar.b(context)
            9 -> FirebaseCommonRegistrar.d(context)
            else -> FirebaseCommonRegistrar.a(context)
        }
    }

    override fun getDefaultEventTypes(): NativeMap {
        return ReactInstance.b()
    }

    override fun onActivityResult(serializable: Serializable, o: Any?) {
        AppContextActivityResultCaller.DefaultImpls.a(serializable, o)
    }

    override fun onFailure(e: Exception) {
        FirebaseCrashlytics.a(e)
    }

    override fun onInternalSettingsChanged() {
        DevMenuSettingsBase.a()
    }

    /**
     * Kind 17 and the else branch both take a FetchResponse, while kind 18 takes a
     * ConfigContainer; the cast to Task<Any?> changes only the static type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(o: Any?): Task<Any?> {
        return when (kind) {
            17 -> FirebaseRemoteConfig.g(o as ConfigFetchHandler.FetchResponse)
            18 -> FirebaseRemoteConfig.d(o as ConfigContainer)
            else -> FirebaseRemoteConfig.f(o as ConfigFetchHandler.FetchResponse)
        } as Task<Any?>
    }

    /**
     * Accepts every argument.
     */
    override fun apply(o: Any): Boolean {
        return true
    }

    /**
     * Kind 13 uses FcmBroadcastProcessor.d, and any other kind uses c.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            13 -> FcmBroadcastProcessor.d(task)
            else -> FcmBroadcastProcessor.c(task)
        }
    }
}
