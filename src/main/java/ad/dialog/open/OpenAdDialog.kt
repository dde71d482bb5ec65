/*
 * Shows a full-screen, transparent dialog that loads an ad into its container and hands the
 * outcome to a single callback. The companion factories pair a Params with that callback before
 * the dialog is shown, because both are read only later, as the fragment builds its view. On view
 * creation the window goes immersive, the ad id and cache are checked, and the dialog either
 * dismisses itself with result code -2 or asks AdLoader to load into the container. Each shown
 * delivery path clears the callback after use, so onDismiss reports CLOSE or ERROR only when
 * nothing was delivered earlier.
 */
package ad.dialog.open

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.ads.dialog.R
import app.ads.dialog.databinding.OpenDialogAdBinding
import app.crash.report.LogHelper
import app.screen.model.ValueConsumer
import app.ad.loader.impl.AdLoader
import app.ads.cache.holder.AdEntry
import ad.source.request.AdRequest
import app.ui.overlay.holder.ViewGroupHost
import app.base.ui.core.dialog.BaseDialogFragment
import app.util.codec.StringDecoder as StringAppender
import app.util.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.util.codec.StringDecoder as StringCipher

class OpenAdDialog : BaseDialogFragment() {

    /**
     * Dialog 参数
     *
     * @property adId 广告ID
     * @property autoDismiss 是否自动消失
     * @property cancelable 是否可取消
     * @property visible 是否立即展示加载圈
     * @property retryable 是否可重试
     */
    class Params(
        val adId: String,
        val autoDismiss: Boolean,
        val cancelable: Boolean,
        val visible: Boolean
    ) {
        /**
         * 是否可重试
         */
        var retryable: Boolean = false

        /**
         * 自定义标识
         */
        var tag: String? = null

        /**
         * 提示信息
         */
        var message: String? = null

        // the close button closes the dialog; set once the ad shows
        val closable: Boolean get() = cancelable || adShown
        /**
         * Read by closable and by onDismiss, which reports CLOSE when it is true and ERROR when it
         * is false.
         */
        var adShown: Boolean = false

        // the ad unit and format the request is loaded with, when given
        var adUnitId: String? = null
        var format: String? = null

        /**
         * Only the four constructor values are written; retryable, tag, message, adShown, adUnitId
         * and format do not appear in the text.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringCipher.decode(byteArrayOf(), 241)).append(adId)
                .append(StringCipher.decode(byteArrayOf(), 81)).append(autoDismiss)
                .append(StringDecoder.decode(byteArrayOf(), 1)).append(cancelable)
                .append(StringCipher.decode(byteArrayOf(), 144)).append(visible)
            return StringAppender.appendAndBuild(byteArrayOf(), 206, builder)
        }

        /**
         * Folds the four constructor values with factor 31, so an adId hash h with all flags true
         * gives 29791h + 993, wrapping on overflow; it matches equals, which compares the same
         * four values.
         */
        override fun hashCode(): Int {
            var result = adId.hashCode()
            result = 31 * result + (if (autoDismiss) 1 else 0)
            result = 31 * result + (if (cancelable) 1 else 0)
            result = 31 * result + (if (visible) 1 else 0)
            return result
        }

        /**
         * Two Params that differ only in retryable, tag, message, adShown, adUnitId or format
         * compare as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false

            if (adId != other.adId) return false
            if (autoDismiss != other.autoDismiss) return false
            if (cancelable != other.cancelable) return false
            if (visible != other.visible) return false

            return true
        }
    }

    /**
     * Read by createBinding, onViewCreated and onDismiss, so reading it before build assigns it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var params: Params

    /**
     * 广告弹窗回调
     */
    var callback: ValueConsumer<in AdEntry<AdRequest>>? = null

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 171)
        }

        fun create(
            adId: String,
            autoDismiss: Boolean = true,
            consumer: ValueConsumer<AdStatus>
        ): OpenAdDialog {
            // The dialog is never cancelable here, and the spinner shows exactly when autoDismiss
            // is true; StatusConsumer hides everything from the caller except the status.
            return build(Params(adId, autoDismiss, false, autoDismiss), StatusConsumer(consumer))
        }

        fun create(params: Params, callback: ValueConsumer<in AdEntry<AdRequest>>): OpenAdDialog = build(params, callback)

        fun build(params: Params, callback: ValueConsumer<in AdEntry<AdRequest>>): OpenAdDialog {
            return OpenAdDialog().apply {
                this.params = params
                this.callback = callback
            }
        }
    }


    /** The builder form of [create]: the placement, and the consumer of its statuses. */
    object Builder {
        /**
         * The dialogType is passed on as the ad id, with autoDismiss left at its default of true.
         */
        fun create(dialogType: String, eventReporter: ValueConsumer<in AdStatus>): OpenAdDialog =
            create(dialogType, consumer = ValueConsumer { eventReporter.accept(it) })
    }

    lateinit var binding: OpenDialogAdBinding

    /**
     * 简化 AdEntry 的回调为 AdStatus
     */
    class StatusConsumer(private val consumer: ValueConsumer<AdStatus>) : ValueConsumer<AdEntry<AdRequest>> {
        /**
         * Drops the request and the message and forwards only the status.
         */
        override fun accept(entry: AdEntry<AdRequest>) {
            consumer.accept(entry.status)
        }
    }

    override fun getTheme() = R.style.OpenThemeDialog_Full


    /**
     * super runs first, then a callback that is still set receives one last entry; clearing it
     * afterwards means a second dismiss reports nothing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        callback?.let { cb ->
            val message = if (params.retryable) {
                StringCipher.decode(byteArrayOf(), 8)
            } else {
                StringCipher.decode(byteArrayOf(), 49)
            }

            // A dialog whose ad was shown reports CLOSE; one dismissed before that reports ERROR,
            // with the message chosen by retryable.
            cb.accept(AdEntry(AdRequest(params.adId), if (params.adShown) AdStatus.CLOSE else AdStatus.ERROR, message))
        }
        callback = null
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A dim amount of zero, together with the transparent background, leaves the screen behind
        // the dialog undarkened.
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    override fun getBackgroundDrawable(): Drawable {
        return resources.getDrawable(android.R.color.transparent, null)
    }

    /**
     * The binding is stored in the field because onViewCreated later hands binding.adContainer to
     * the loader.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = OpenDialogAdBinding.inflate(inflater, container, false)

        if (params.visible) {
            binding.progressView.visibility = View.VISIBLE
        } else {
            binding.progressView.visibility = View.GONE
        }

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sticky immersive mode hides the status and navigation bars, and a swipe shows them only
        // for a short time.
        dialog?.window?.let { window ->
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val attr = window.attributes
                // The attributes are assigned back to the window, because a change to the returned
                // copy takes effect only when it is set.
                attr.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = attr
            }
        }

        val adId = params.adId
        val autoDismiss = params.autoDismiss

        var enabled = true
        val tag = StringCipher.decode(byteArrayOf(), 146)
        val builder = StringBuilder()
        StringAppender.appendDecoded(byteArrayOf(), 245, builder, adId)
        LogHelper.log(
            tag,
            builder.append(StringCipher.decode(byteArrayOf(), 163)).append(autoDismiss).toString()
        )

        // Only the first matching branch runs; for example, autoDismiss true with an uncached id
        // skips the second branch and goes on to loadAd.
        when {
            adId.isEmpty() -> {
                LogHelper.log(
                    StringDecoder.decode(byteArrayOf(), 79),
                    StringDecoder.decode(byteArrayOf(), 89)
                )
                enabled = false
            }
            !autoDismiss && !AdLoader.instance.isCached(adId) -> {
                LogHelper.log(
                    StringDecoder.decode(byteArrayOf(), 75),
                    StringDecoder.decode(byteArrayOf(), 50)
                )

                // Starts a default load for the id, then the dialog closes without showing
                // anything.
                AdLoader.instance.loadAdDefault(adId)

                enabled = false
            }
        }

        if (!enabled) {
            // Dismissing here triggers onDismiss, which reports ERROR unless adShown was already
            // set.
            setResultCode(-2)
            dismissAllowingStateLoss()
            return
        }


        // The fragment itself is passed to the loader along with both consumers, which are built
        // from this dialog.
        AdLoader.instance.loadAd(
            adId,
            ViewGroupHost(binding.adContainer),
            this@OpenAdDialog,
            SubmitConsumer(this),
            StateConsumer(this)
        )
    }

    override fun getDialogWidth(): Int {
        return -1
    }

    override fun getDialogGravity(): Int {
        return 49
    }

    override fun getDialogHeight(): Int {
        return -1
    }

    /**
     * 加载失败时的回调
     */
    private fun onAdResponseFailed(response: AdEntry<AdRequest>) {
        // The callback is cleared after delivery, so the onDismiss that follows reports nothing
        // more.
        callback?.accept(response)
        callback = null

        // 拒绝事件，直接关闭
        if (response.status == AdStatus.REJECTED) {
            // Only REJECTED closes the dialog here; any other failure status leaves it open.
            onCancel(dialog as DialogInterface)
            dismissAllowingStateLoss()
        }
    }

    /**
     * 加载成功的回调
     */
    private fun onAdResponseSuccessful(response: AdEntry<AdRequest>) {
        callback?.accept(response)
        callback = null

        // Without autoDismiss the dialog stays open after success, and the callback has already
        // been used.
        if (autoDismiss()) {
            onCancel(dialog as DialogInterface)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Reads params, so it is valid only after build has assigned them.
     */
    private fun autoDismiss() = params.autoDismiss

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
