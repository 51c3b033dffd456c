// Stand-in for Fresco's shared reference: a clone counts up, its close counts down.
package o3

import java.io.Closeable
import java.util.concurrent.atomic.AtomicInteger

class b_2 private constructor(private val value: Any, val references: AtomicInteger) : Closeable {
    private var closed = false

    constructor(value: Any) : this(value, AtomicInteger(1))

    fun s() = value

    @Synchronized
    override fun close() {
        if (!closed) {
            closed = true
            // Reaching zero releases nothing here; Fresco releases the value then.
            references.decrementAndGet()
        }
    }

    companion object {
        fun k(ref: b_2): b_2 {
            ref.references.incrementAndGet()
            return b_2(ref.value, ref.references)
        }
    }
}
