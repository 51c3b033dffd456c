// Stand-in for the transport runtime's scheduling classes.
package Y4

class j_2(val i: Any?)

/** [c]'s scheduler keeps what it was asked to schedule. */
class l(val b: Any?, val c: Scheduler) {
    class Scheduler {
        val scheduled = ArrayList<S4.j_2>()

        fun a(context: S4.j_2, attempt: Int, force: Boolean) {
            // Only records the context; the transport runtime schedules a job for it.
            scheduled.add(context)
        }
    }
}
