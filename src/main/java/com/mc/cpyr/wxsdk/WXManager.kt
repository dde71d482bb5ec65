package com.mc.cpyr.wxsdk

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.core.log.Logs
import app.di.AppGraph
import app.wxsdk.callback.WxLoginFailureHandler
import com.google.gson.Gson
import com.vimedia.social.SocialManager
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference

/**
 * WeChat sign-in through the social SDK: [login] asks the SDK, whose answer goes through
 * [WxLoginFailureHandler] to [resultCallback].
 */
class WXManager(context: Context, val owner: LifecycleOwner) {

    /** Told the outcome of a sign-in: 200 with the user, or an error code. */
    interface ResultCallback {
        fun onResult(code: Int, userInfo: wechat.oauth.model.WechatUserInfo?)
    }

    interface LoginCallback : ResultCallback

    /** The request's extra headers. */
    class RequestInfo(private val headers: Map<String, String>) {
        fun headers(): Map<String, String> = headers
    }

    object RxSchedulers {
        fun io(): Scheduler = Schedulers.io()
    }

    val contextRef = WeakReference(context)
    val gson: Gson = AppGraph.baseAppComponent.gson()
    val schedulers = RxSchedulers
    var resultCallback: ResultCallback? = null

    /** The callback a caller hands in; the same as [resultCallback]. */
    var mock: ResultCallback?
        get() = resultCallback
        set(value) {
            resultCallback = value
        }

    private var loggedIn = false

    fun setLoggedIn(value: Boolean) {
        loggedIn = value
    }

    fun isLoggedIn(): Boolean = loggedIn

    fun requestInfo(): RequestInfo = RequestInfo(emptyMap())

    fun login() {
        SocialManager.getInstance().login(TYPE_WECHAT, WxLoginFailureHandler(this))
    }

    companion object {
        /** The social SDK's platform number of WeChat. */
        const val TYPE_WECHAT = 1

        @JvmStatic
        val logger: Logs.TagLogger = Logs.tag(WXManager::class.java.simpleName)
    }
}
