// Stand-in for React Native's dev menu settings.
package com.facebook.react.devsupport

class DevMenuSettingsBase {
    interface Listener {
        fun onInternalSettingsChanged()
    }

    companion object {
        /** The default listener: nothing to update. */
        fun a() {}
    }
}
