// Stand-in for the transport runtime's priorities, stored by ordinal.
package c5

enum class a_2 {
    DEFAULT, VERY_LOW, HIGHEST;

    companion object {
        fun b(value: Int) = values()[value]
    }
}
