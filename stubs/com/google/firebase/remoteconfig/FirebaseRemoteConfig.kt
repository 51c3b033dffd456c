// Stand-in for Remote Config.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

object FirebaseRemoteConfig {
    fun g(response: ConfigFetchHandler.FetchResponse) = Task(response.fetchedConfigs, null)

    fun d(container: ConfigContainer) = Task(container.configs, null)

    fun f(response: ConfigFetchHandler.FetchResponse) = Task(response.status, null)
}
