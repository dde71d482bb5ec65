/*
 * Turns an AdStatus into user feedback and analytics by its ordinal alone: ordinal 3 shows a
 * load-error message and reports a dropped event, ordinal 4 only reports one, and other statuses
 * do nothing.
 */
package app.ad.countdown.dialog

import app.ad.countdown.dialog.GiftBigDialogFragment as PasswordDialogFragment
import app.storage.MessageNotifier
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder as StringDecryptor
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.util.codec.StringDecoder

/** Reports ad status changes. */
class AdStatusLambda(private val owner: PasswordDialogFragment) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // Matching on ordinal ties these branches to the declaration order of AdStatus, so
        // reordering its constants changes which branch runs.
        when (status.ordinal) {
            3 -> {
                MessageNotifier.instance.showLoadError()
                EventDispatcher.onEventDropped(StringDecryptor.decrypt(byteArrayOf(), 66))
            }
            4 -> {
                EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 44))
            }
        }
    }
}
