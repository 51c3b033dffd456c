// Stand-in for React Native's safe-area view.
package com.facebook.react.views.safeareaview

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import t1.m0_2

open class ReactSafeAreaView(context: Context) : FrameLayout(context) {
    companion object {
        fun a(safeAreaView: ReactSafeAreaView, view: View, insets: m0_2): m0_2 {
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            return insets
        }
    }
}
