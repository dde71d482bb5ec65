package app.cloud.api

/** Stand-in for the vimedia SDK's server-answer hook (the SDK is not served): the callback it calls on an answer. */
class ApiResponse private constructor() {
    interface Callback {
        fun onCallback()
    }

    @Volatile
    var callback: Callback? = null

    companion object {
        private val response = ApiResponse()

        @JvmStatic
        fun instance(): ApiResponse = response
    }
}
