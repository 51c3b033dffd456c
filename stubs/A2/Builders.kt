// Stand-in for the transport runtime's builders.
package A2

class e_2(kind: Int, flag: Boolean) {
    var m: Any? = null
    var n: MutableList<Any?>? = null
    var o: Any? = null
    var p: String? = null
}

/** A transport context's builder (backend name, extras, priority), or an upload request (URL, batch, API key). */
class i_2 {
    var m: Any? = null
    var n: Any? = null
    var o: Any? = null

    fun D(backendName: String) {
        m = backendName
    }

    /**
     * A missing name or priority fails the cast here, whereas the runtime's generated builder
     * throws IllegalStateException.
     */
    fun d() = S4.j_2(m as String, n as ByteArray?, o as c5.a_2)
}
