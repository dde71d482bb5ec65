package app.ad.common.result

/** Stand-in for the ad SDK core's load result (the SDK is not served): a value, or the failure's message. */
class Resource<T>(val data: T?, val message: String?) {
    fun isSuccess(): Boolean = data != null
}
