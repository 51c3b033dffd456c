// Stand-in for Expo's location module and helpers.
package expo.modules.location

import A.B0_2

/** [pending]: the promise of the pending location request. */
class LocationModule(val pending: B0_2) {
    companion object {
        fun d(module: LocationModule, e: Exception) = module.pending.reject(e)

        fun e(promise: B0_2, location: Any?) = promise.resolve(location)
    }
}

class LocationHelpers {
    companion object {
        fun c(promise: B0_2, location: Any?) = promise.resolve(location)
    }
}
