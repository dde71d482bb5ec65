// Stand-in for the ByteDance DP (Toutiao content) SDK, which is not served: init reports success to
// the app's listener, and its news widgets are a plain placeholder fragment that says what it is.
package com.bytedance.sdk.dp

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Nothing is fetched or checked here: init reports success at once whatever the app id, and each
 * widget is only a labelled placeholder page, not the SDK's news feed.
 */
object DPSdk {
    private var started = false

    @JvmStatic
    fun init(context: Context, appId: String, config: DPSdkConfig) {
        started = true
        config.initListener?.onInitComplete(true)
    }

    @JvmStatic
    fun factory(): IDPWidgetFactory = WidgetFactory

    private object WidgetFactory : IDPWidgetFactory {
        override fun createNewsOneTab(params: DPWidgetNewsParams): IDPWidget = NewsWidget(params, false)
        override fun createNewsTabs(params: DPWidgetNewsParams): IDPWidget = NewsWidget(params, true)
    }

    /**
     * The params are kept but never read, so no IDPNewsListener callback fires and showLock
     * changes nothing.
     */
    private class NewsWidget(val params: DPWidgetNewsParams, val tabs: Boolean) : IDPWidget {
        private val page = PlaceholderFragment().apply {
            arguments = Bundle().apply { putString("text", if (tabs) "Toutiao news (tabs)" else "Toutiao news") }
        }

        override fun getFragment(): Fragment = page
    }

    /** The widget's page: a grey panel with the widget's name. */
    class PlaceholderFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            TextView(inflater.context).apply {
                text = arguments?.getString("text")
                gravity = Gravity.CENTER
                setBackgroundColor(0xFFEEEEEE.toInt())
                setTextColor(0xFF333333.toInt())
            }
    }
}

interface IDPWidgetFactory {
    fun createNewsOneTab(params: DPWidgetNewsParams): IDPWidget
    fun createNewsTabs(params: DPWidgetNewsParams): IDPWidget
}

interface IDPWidget {
    fun getFragment(): Fragment
}

class DPSdkConfig private constructor(val initListener: InitListener?) {
    fun interface InitListener {
        fun onInitComplete(success: Boolean)
    }

    class Builder {
        private var listener: InitListener? = null
        /**
         * The debug and app-log switches are ignored in this stub; only the init listener reaches
         * the config.
         */
        fun debug(debug: Boolean): Builder = this
        fun needInitAppLog(need: Boolean): Builder = this
        fun initListener(listener: InitListener?): Builder = also { this.listener = listener }
        fun build(): DPSdkConfig = DPSdkConfig(listener)
    }
}

class DPWidgetNewsParams private constructor() {
    var showLock = false
        private set
    var newsListener: IDPNewsListener? = null
        private set

    fun allowDetailShowLock(allow: Boolean): DPWidgetNewsParams = also { showLock = allow }
    fun listener(listener: IDPNewsListener?): DPWidgetNewsParams = also { newsListener = listener }

    companion object {
        @JvmStatic
        fun obtain(): DPWidgetNewsParams = DPWidgetNewsParams()
    }
}

abstract class IDPNewsListener {
    open fun onDPNewsDetailEnter(extra: MutableMap<String, Any>?) {}
    open fun onDPNewsDetailExit(extra: MutableMap<String, Any>?) {}
    open fun onDPNewsItemClick(extra: MutableMap<String, Any>?) {}
    open fun onDPRefreshFinish() {}
    open fun onDPVideoPlay(extra: MutableMap<String, Any>?) {}
}
