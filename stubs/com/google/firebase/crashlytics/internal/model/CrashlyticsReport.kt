// Stand-in for Crashlytics' report.
package com.google.firebase.crashlytics.internal.model

class CrashlyticsReport(val fields: Map<String, Any?>)
