// Stand-in for Crashlytics' deferred components.
package com.google.firebase.crashlytics.internal

import com.google.firebase.inject.Provider

class CrashlyticsNativeComponentDeferredProxy {
    var component: Any? = null

    companion object {
        fun b(proxy: CrashlyticsNativeComponentDeferredProxy, provider: Provider<*>) {
            proxy.component = provider.get()
        }
    }
}

class CrashlyticsRemoteConfigListener {
    var remoteConfig: Any? = null
}

object RemoteConfigDeferredProxy {
    fun a(listener: CrashlyticsRemoteConfigListener, provider: Provider<*>) {
        listener.remoteConfig = provider.get()
    }
}
