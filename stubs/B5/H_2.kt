// Stand-in for a library's supplier callback.
package B5

interface H_2 {
    fun a(): Any?
}
