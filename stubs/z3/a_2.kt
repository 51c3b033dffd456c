// Stand-in for the transport runtime's logging, on android.util.Log.
package z3

import android.util.Log

/**
 * Forwards messages to android.util.Log under prefixed tags.
 */
object a_2 {
    fun z(tag: String) = "TransportRuntime.$tag"

    fun r(tag: String, message: String, e: Exception) {
        Log.e(z(tag), message, e)
    }

    fun p(tag: String, format: String, arg: Any?) {
        Log.d(z(tag), String.format(format, arg))
    }
}
