// Stand-in for androidx's observer registry: [h] the observers, guarded by [c].
package W

object o_2 {
    @JvmField
    val c = Any()

    @JvmField
    var h: List<Any?> = emptyList()
}
