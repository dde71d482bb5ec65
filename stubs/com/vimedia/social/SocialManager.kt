// Stand-in for the vimedia social SDK (WeChat sign-in through its agent); the SDK is not served.
// There is no WeChat here: a sign-in answers "not signed in" unless a caller set an answer first.
package com.vimedia.social

/** The SDK's answer to a call: [errCode] 1 is success; [fill] hands on the user fields it carries. */
open class BaseResponse(
    @JvmField var errCode: Int = 0,
    @JvmField var errMsg: String? = null,
    private val fields: Map<String, String?> = emptyMap()
) {
    fun fill(into: MutableMap<String, String?>) {
        into.putAll(fields)
    }

    override fun toString(): String = "BaseResponse(errCode=$errCode, errMsg=$errMsg)"
}

/** Receives the SDK's answer. */
fun interface ResponseCallback {
    fun onResult(baseResp: BaseResponse?)
}

class SocialManager private constructor() {

    /** What a sign-in answers; a test's own call may set another. */
    @JvmField
    var loginAnswer: BaseResponse = BaseResponse(NOT_SIGNED_IN, "not signed in")

    /** The user fields a user-info request answers after a successful sign-in. */
    @JvmField
    var userFields: Map<String, String?> = emptyMap()

    /** Whether the app of agent [type] (1 is WeChat) is there to share through: there is none here. */
    fun isSupportSocialAgent(type: Int): Boolean = false

    /** Shares [params] (image path, scene) through the agent; with no agent here nothing is sent. */
    fun share(params: Map<String, String>) {
    }

    fun login(type: Int, callback: ResponseCallback) {
        callback.onResult(loginAnswer)
    }

    fun updateUserInfo(type: Int, callback: ResponseCallback) {
        val signedIn = loginAnswer.errCode == SUCCESS
        callback.onResult(BaseResponse(if (signedIn) SUCCESS else NOT_SIGNED_IN, loginAnswer.errMsg, if (signedIn) userFields else emptyMap()))
    }

    companion object {
        const val SUCCESS = 1
        const val NOT_SIGNED_IN = -4

        private val instance = SocialManager()

        @JvmStatic
        fun getInstance(): SocialManager = instance
    }
}
