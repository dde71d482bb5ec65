/* Stand-in for the device-ID SDK's config (not served): no keys were ever fetched. */
package com.sdk.core.base.config

object SdkConfig {
    @JvmStatic
    fun getLastKeys(): String? = null
}
