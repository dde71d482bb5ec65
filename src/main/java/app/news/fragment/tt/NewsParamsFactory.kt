/*
 * Supplies the news widget's parameters from the SDK, with detail-view locking allowed and one
 * shared listener attached. The listener answers detail enter and exit, item clicks, refresh
 * completion and video play by writing a pair of decoded strings through PagerTitle's logError.
 * TtNewsFragment obtains this class as its ViewModel.
 */
package app.news.fragment.tt

import OOO0O00.oOOo00oO.o00Ooo0o
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import app.base.mvvm.UiEventViewModel
import app.fragment.log.logE as logError
import app.fragment.pager.PagerTitle
import app.util.codec.StringDecoder as StringDecryptorRoot

class NewsParamsFactory : UiEventViewModel() {

    companion object {
        // The decoded string is not stored
        init {
            // Runs one decode when the class is loaded and discards the result.
            StringDecryptorRoot.decrypt(byteArrayOf(), 152)
        }
    }

    /**
     * Each call returns a new parameter object, but every object gets the same listener instance.
     */
    fun buildParams(): DPWidgetNewsParams {
        val params = DPWidgetNewsParams.obtain()
        params.allowDetailShowLock(true)
        params.listener(listener)
        return params
    }

    /**
     * This property is set during construction, so buildParams called on a constructed instance
     * always attaches a non-null listener.
     */
    val listener = object : IDPNewsListener() {

        // Every callback first calls super and then logs; none of them reads the extra map.
        override fun onDPNewsDetailEnter(extra: MutableMap<String, Any>?) {
            super.onDPNewsDetailEnter(extra)
            PagerTitle.logError(o00Ooo0o.oo0OoOOo(byteArrayOf(), 110), StringDecryptorRoot.decrypt(byteArrayOf(), 220))
        }

        override fun onDPNewsDetailExit(extra: MutableMap<String, Any>?) {
            super.onDPNewsDetailExit(extra)
            PagerTitle.logError(o00Ooo0o.oo0OoOOo(byteArrayOf(), 26), StringDecryptorRoot.decrypt(byteArrayOf(), 91))
        }

        override fun onDPNewsItemClick(extra: MutableMap<String, Any>?) {
            super.onDPNewsItemClick(extra)
            PagerTitle.logError(o00Ooo0o.oo0OoOOo(byteArrayOf(), 185), StringDecryptorRoot.decrypt(byteArrayOf(), 221))
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            PagerTitle.logError(o00Ooo0o.oo0OoOOo(byteArrayOf(), 50), o00Ooo0o.oo0OoOOo(byteArrayOf(), 41))
        }

        override fun onDPVideoPlay(extra: MutableMap<String, Any>?) {
            super.onDPVideoPlay(extra)
            PagerTitle.logError(StringDecryptorRoot.decrypt(byteArrayOf(), 136), StringDecryptorRoot.decrypt(byteArrayOf(), 42))
        }
    }
}
