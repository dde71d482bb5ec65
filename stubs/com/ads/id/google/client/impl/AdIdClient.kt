/*
 * Stand-in for the device-ID SDK's Google advertising-ID client (not served). It reads the id from
 * Google Play services, which this host doesn't have: there is no id.
 */
package com.ads.id.google.client.impl

class AdIdClient private constructor() {

    /** The Google advertising id; null without Google Play services. */
    fun getAdGoogleADId(): String? = null

    companion object {
        private val instance = AdIdClient()

        @JvmStatic
        fun getInstance(): AdIdClient = instance
    }
}
