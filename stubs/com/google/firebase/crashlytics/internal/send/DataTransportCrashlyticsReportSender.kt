// Stand-in for Crashlytics' report sender.
package com.google.firebase.crashlytics.internal.send

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import org.json.JSONObject

object DataTransportCrashlyticsReportSender {
    fun a(report: CrashlyticsReport) = JSONObject(report.fields).toString().toByteArray()
}
