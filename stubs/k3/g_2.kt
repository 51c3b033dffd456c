// Stand-in for Fresco's predicate.
package k3

interface g_2 {
    fun apply(o: Any): Boolean
}
