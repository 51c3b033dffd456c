// Stand-in for Firebase's common registrar: values read from the Context.
package com.google.firebase

import android.content.Context
import android.content.pm.PackageManager

/**
 * The form factor recognises only watches; Firebase also reports tv, auto and embedded.
 */
object FirebaseCommonRegistrar {
    /** Target SDK. */
    fun a(context: Context) = context.applicationInfo.targetSdkVersion.toString()

    /** Minimum SDK. */
    fun b(context: Context) = context.applicationInfo.minSdkVersion.toString()

    /** "watch" on a watch, else "". */
    fun c(context: Context) = if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) "watch" else ""

    /** The installer's package name, or "". */
    @Suppress("DEPRECATION")
    fun d(context: Context) = context.packageManager.getInstallerPackageName(context.packageName) ?: ""
}
