// Stand-in for Firebase Crashlytics.
package com.google.firebase.crashlytics

import android.util.Log

object FirebaseCrashlytics {
    fun a(e: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
    }
}
