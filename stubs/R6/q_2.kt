// Stand-in for Kotlin's collections.
package R6

object q_2 {
    fun s0(elements: Iterable<*>, element: Any?): List<Any?> = elements.toMutableList().apply { remove(element) }
}
