// Stand-in for Firebase Messaging's broadcast processor.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task

object FcmBroadcastProcessor {
    /** The service start's result code. */
    fun c(task: Task<*>) = task.result

    /** Whether the service was reached. */
    fun d(task: Task<*>) = task.isSuccessful
}
