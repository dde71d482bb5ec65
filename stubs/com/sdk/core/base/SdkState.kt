/*
 * Stand-in for the device-ID SDK's state (the SDK is not served). The app never initialises that
 * SDK, so it reports itself off and holds no referrer token.
 */
package com.sdk.core.base

object SdkState {
    @JvmStatic
    var enabled: Boolean = false

    @JvmStatic
    fun getGoogleReferrerToken(): String? = null
}
