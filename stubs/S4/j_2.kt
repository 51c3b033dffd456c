// Stand-in for the transport runtime's transport context.
package S4

class j_2(val backendName: String, val extras: ByteArray?, val priority: c5.a_2) {
    companion object {
        fun a() = A2.i_2()
    }
}
