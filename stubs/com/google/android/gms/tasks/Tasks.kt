// Stand-in for Play services' tasks.
package com.google.android.gms.tasks

class Task<T>(val result: T?, val exception: Exception?) {
    /**
     * Every stub task is already complete, while Play services tasks may still be pending.
     */
    val isSuccessful get() = exception == null
}

interface Continuation<T, R> {
    @Throws(Exception::class)
    fun then(task: Task<T>): R
}

interface SuccessContinuation<T, R> {
    @Throws(Exception::class)
    fun then(o: T): Task<R>
}

interface OnSuccessListener<T> {
    fun onSuccess(o: T)
}

interface OnFailureListener {
    fun onFailure(e: Exception)
}

interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
