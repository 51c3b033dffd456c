// Stand-in for androidx activity's result types.
package h

import android.content.Intent

interface b_2 {
    fun onActivityResult(o: Any)
}

/** [l] the result code, [m] the data. */
class a_2(val l: Int, val m: Intent?)
