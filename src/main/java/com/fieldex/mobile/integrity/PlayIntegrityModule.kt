/*
 * Resolves the waiting promise with whatever the token request produced, and a null token is
 * passed on unchanged.
 */
package com.fieldex.mobile.integrity

import A.B0_2

/**
 * Play Integrity calls for the app. The token request succeeds with the token itself.
 */
object PlayIntegrityModule {

    /** Resolves [promise] with the integrity token that the request gave. */
    @JvmStatic
    fun handleSuccess(promise: B0_2, token: Any?) {
        promise.resolve(token)
    }
}
