// Stand-in for react-native-svg's supplier callback.
package com.horcrux.svg

interface d_2 {
    fun a(): Any?
}
