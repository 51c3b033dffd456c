// Stand-in for androidx core's window insets.
package t1

import android.view.View

interface s {
    fun c(view: View, insets: m0_2): m0_2
}

class m0_2(val left: Int, val top: Int, val right: Int, val bottom: Int)
