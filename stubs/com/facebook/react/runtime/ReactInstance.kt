// Stand-in for React Native's instance.
package com.facebook.react.runtime

import com.facebook.react.bridge.NativeMap

object ReactInstance {
    fun b() = NativeMap(mapOf("topChange" to "onChange", "topSelect" to "onSelect", "topTouchStart" to "onTouchStart"))
}
