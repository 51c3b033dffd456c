// Stand-in for Remote Config's container and fetch handler.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task

class ConfigContainer(val configs: Map<String, String>)

class ConfigFetchHandler {
    class FetchResponse(val status: Int, val fetchedConfigs: ConfigContainer?)

    companion object {
        fun b(response: FetchResponse, stored: ConfigContainer) = Task(FetchResponse(response.status, stored), null)
    }
}
