package ad.source.request

import androidx.lifecycle.Observer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告状态Observer
 */
open class AdStatusObserver : Observer<AdStatus> {
    override fun onChanged(t: AdStatus?) {
        // 按 AdStatus 的序号分发
        when ((t ?: return).ordinal) {
            3 -> {
                onLoaded()
            }
            4 -> {
                onFailed()
            }
            6 -> {
                onShown()
            }
            7 -> {
                onClosed()
            }
            else -> {
                // do nothing
            }
        }
    }

    open fun onLoaded() {
        throw NullPointerException()
    }

    open fun onShown() {
        throw NullPointerException()
    }

    open fun onFailed() {
        throw NullPointerException()
    }

    open fun onClosed() {
        throw NullPointerException()
    }

    open fun onClicked() {
    }

    /** The page that showed the ad has ended: what follows it may run. */
    open fun onContinue() {
    }
}
