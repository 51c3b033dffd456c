// Stand-in for the transport runtime's client metrics.
package V4

/** [b]: per source, the dropped counts by reason. */
class a_2(val a: Any?, val b: List<Any?>, val c: Any?, val d: String?)

/** Drop reasons, stored by ordinal. */
enum class c_2 { REASON_UNKNOWN, MESSAGE_TOO_OLD }
