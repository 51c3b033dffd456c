// Stand-in for React Native's UI constants binding.
package com.facebook.react.uimanager

import com.facebook.react.bridge.NativeMap

class UIConstantsProviderBinding {
    interface DefaultEventTypesProvider {
        fun getDefaultEventTypes(): NativeMap
    }
}
