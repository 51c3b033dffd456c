// Stand-in for Crashlytics' worker.
package com.google.firebase.crashlytics.internal.concurrency

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task

object CrashlyticsWorker {
    fun d(runnable: Runnable, previous: Task<*>): Task<Any?> {
        // Runs on the caller's thread, not on the worker's executor as in Crashlytics.
        runnable.run()
        return Task(null, null)
    }

    @Suppress("UNCHECKED_CAST")
    fun e(continuation: SuccessContinuation<*, *>, previous: Task<*>): Task<*> =
        if (previous.isSuccessful) (continuation as SuccessContinuation<Any?, Any?>).then(previous.result)
        else Task(null, previous.exception)
}
