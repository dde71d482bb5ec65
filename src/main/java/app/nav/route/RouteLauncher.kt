/*
 * Opens a routed dialog for a feed item and, after that dialog reports a result, shows an
 * OpenAdDialog. The postcard carries the item's description, title and an optional label. If
 * navigation does not yield a BaseDialogFragment, an error is logged and nothing is shown. The ad
 * dialog uses LogConsumer for its results and is started through the private start extension,
 * which subscribes without handling emissions.
 */
package app.nav.route

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.base.ui.core.dialog.BaseDialogFragment
import app.crash.report.LogHelper
import ad.dialog.open.OpenAdDialog
import ad.dialog.open.OpenAdDialog.Params
import app.feed.list.ui.FeedItem2
import com.alibaba.android.arouter.launcher.ARouter
import app.util.codec.StringDecoder as StringDecryptor
import app.util.codec.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy as observeResult
import io.reactivex.rxjava3.core.Observable

object RouteLauncher {
    init {
        StringDecoder.decode(byteArrayOf(), 30)
    }

    fun launch(activity: FragmentActivity, item: FeedItem2) {
        val postcard = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 40))
            .withString(StringDecryptor.decrypt(byteArrayOf(), 40), item.description)
            .withString(StringDecoder.decode(byteArrayOf(), 235), item.title.toString())
        // The label extra is added only when non-empty, so the destination finds no such key
        // rather than an empty value.
        if (item.label.isNotEmpty()) {
            postcard.withString(StringDecoder.decode(byteArrayOf(), 94), item.label
            )
        }
        // The safe cast yields null both when navigation returns null and when it returns another
        // type, and both take the logging branch.
        val dialog = postcard.navigation() as? BaseDialogFragment
        if (dialog == null) {
            // Decodes an inline obfuscated string.
            val bytes = byteArrayOf()
            for (index in bytes.size - 1 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 22).toByte()
            LogHelper.logError(StringDecoder.decode(byteArrayOf(), 184), String(bytes, Charsets.UTF_8))
        } else {
            // This runs on each emission from the first dialog; the emitted value itself is
            // ignored.
            dialog.showForResult(activity.supportFragmentManager, dialog.tag).observeResult { _ ->
                if (!activity.isDestroyed && !activity.isFinishing) {
                    val state = activity.lifecycle.currentState
                    // The ad dialog opens only while the activity is resumed; a result that
                    // arrives in any other state is dropped, not deferred.
                    if (state == Lifecycle.State.RESUMED) {
                        // Decodes an inline obfuscated string.
                        val bytes = byteArrayOf()
                        for (index in bytes.size - 1 downTo 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        }
                        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 193).toByte()
                        val key = String(bytes, Charsets.UTF_8)
                        val params = Params(key, true, false, false)
                        val it = OpenAdDialog.create(params, LogConsumer)
                        // The fragment tag ends with the same key passed in Params, so it follows
                        // that key.
                        val tag = StringDecoder.decode(byteArrayOf(), 202) + key
                        // Subscribing starts the ad dialog; the returned Disposable is not kept.
                        it.showForResult(activity.supportFragmentManager, tag).start()
                    }
                }
            }
        }
    }
}

/** Shows the ad dialog; its result is not used. */
private fun <T : Any> Observable<T>.start() = subscribe()
