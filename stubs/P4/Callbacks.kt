// Stand-in for the transport runtime's callbacks.
package P4

interface i_2 {
    fun transform(o: Any?): Any?
}

interface f_2 {
    fun b(e: Exception?)
}
