// Stand-in for Sentry's tracer and spans.
package io.sentry

interface d3_2 {
    fun d(span: b3_2)
}

/** Told of each finished span. */
fun interface m {
    fun b(span: b3_2)
}

/** A span: [f] finished, [b] its status or null. */
class b3_2(val f: Boolean, val b: String?)

/** Finish status: [a] whether to finish, [b] with which status. */
class X2_2(val a: Boolean, val b: String?)

/** Options: [h] the idle timeout or null, [g] whether to wait for children. */
class k3_2(val h: Long?, val g: Boolean)

/** A tracer: [q] told of finished spans, [f] finish status, [r] options, [c] children. */
class Y2(val q: m?, val f: X2_2, val r: k3_2, val c: MutableList<b3_2>) {
    var finished = false
    var status: String? = null

    fun q() {
        finished = true
    }

    fun u(status: String?, hint: Any?) {
        this.status = status
        q()
    }
}

interface B0_2 {
    fun a(): Any?
}
