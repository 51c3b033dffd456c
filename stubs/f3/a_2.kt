// Stand-in for Fresco's cache key.
package f3

import android.net.Uri

class a_2(val key: String) {
    fun a(uri: Uri) = key.contains(uri.toString())
}
