/*
 * Takes an AdStatus pushed through a ValueConsumer and has the owning fragment's presenter show
 * either a message or an error. A null or non-AdStatus input does nothing.
 */
package app.feed.list.ui

import app.ui.base.BaseActivity
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ui.base.showLoading

class AdStatusHandler<T>(private val owner: NewsFeedFragment2) : ValueConsumer<Any?> {
    override fun accept(t: Any?) {
        val status = t as AdStatus? ?: return
        // Only the statuses at ordinals 3 and 4 are handled
        when (status.ordinal) {
            3 -> owner.presenter.showMessage(StringDecoder.decode(byteArrayOf(), 188))
            4 -> {

                (owner.activity as? BaseActivity)?.showLoading(false)
                owner.presenter.showError(StringDecoder.decode(byteArrayOf(), 223))

            }

            else -> Unit
        }
    }
}
