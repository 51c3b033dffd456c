// Stand-in for the transport runtime's critical-section callback.
package a5

interface b_2 {
    fun execute(): Any?
}
