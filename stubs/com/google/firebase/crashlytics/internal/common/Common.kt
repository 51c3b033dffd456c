// Stand-in for Crashlytics' session reporting and utils.
package com.google.firebase.crashlytics.internal.common

import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch

class SessionReportingCoordinator {
    val sentReports = ArrayList<Any?>()

    companion object {
        fun b(coordinator: SessionReportingCoordinator, task: Task<*>): Boolean {
            if (!task.isSuccessful) return false
            // Only records the result, whereas Crashlytics deletes the sent report's persisted
            // file.
            coordinator.sentReports.add(task.result)
            return true
        }
    }
}

object Utils {
    fun a(latch: CountDownLatch, task: Task<*>): Any? {
        latch.countDown()
        return null
    }
}
