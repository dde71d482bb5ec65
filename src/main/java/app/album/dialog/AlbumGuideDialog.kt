/*
 * Shows a guide popup whose content depends on an integer mode read from MmkvStore when the view
 * is created. Assigning mode runs ModeObserver.afterChange, which reports an event, toggles the
 * input and result groups and, for modes 0 and 1, starts a looping Lottie animation through
 * playGuideAnimation. createBinding must inflate the binding before it assigns mode, because the
 * observer touches binding straight away. The description text is built from four separately
 * coloured spans, and the popup style, theme and background come from PopupConfigurer and
 * DialogBackground.
 */
package app.album.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.core.dialog.BaseDialogFragment
import app.common.ui.popup.PopupConfigurer
import app.album.dialog.DialogBackground as GradientBackgroundDrawable
import app.storage5.EventReporter
import app.storage5.MmkvStore
import app.gallery.ui.binding.ApiResponse
import app.util.TextStyler
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.airbnb.lottie.LottieAnimationView
import app.util.codec.StringDecoder
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class AlbumGuideDialog : BaseDialogFragment() {

    /**
     * Set only in createBinding. Reading it earlier, including through a mode assignment, throws
     * because it is lateinit.
     */
    lateinit var binding: ApiResponse

    /**
     * The initial -1 is stored without calling afterChange. Only later assignments run the
     * observer, and they run it even when the new value equals the old one.
     */
    var mode: Int by ModeObserver(-1, this)

    class ModeObserver(
        initialValue: Int,
        private val owner: AlbumGuideDialog
    ) : ObservableProperty<Int>(initialValue) {
        // Switches the visible guide groups to match the new mode; unknown modes close the dialog.
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Int,
            newValue: Int
        ) {
            // owner.mode already holds newValue here because afterChange runs after the value is
            // stored, so this matches on the value just set.
            when (owner.mode) {
                0 -> {
                    // Each mode passes its own decoded label to EventReporter before the views
                    // change.
                    EventReporter.reportFailure(
                        Base64KeyDecoder.decrypt(
                            byteArrayOf(),
                            222
                        )
                    )
                    owner.binding.inputGroup.visibility = View.GONE
                    owner.binding.resultGroup.visibility = View.VISIBLE
                    owner.binding.messageText.text = StringDecoder.decrypt(
                        byteArrayOf(),
                        0
                    )
                    owner.playGuideAnimation()
                }
                1 -> {
                    EventReporter.reportFailure(
                        Base64KeyDecoder.decrypt(
                            byteArrayOf(),
                            144
                        )
                    )
                    owner.binding.inputGroup.visibility = View.GONE
                    owner.binding.resultGroup.visibility = View.VISIBLE
                    owner.binding.messageText.text = Base64KeyDecoder.decrypt(
                        byteArrayOf(),
                        245
                    )
                    owner.playGuideAnimation()
                }
                // Mode 2 shows the input group and leaves the animation view alone, so nothing
                // here starts or cancels an animation.
                2 -> {
                    EventReporter.reportFailure(
                        Base64KeyDecoder.decrypt(
                            byteArrayOf(),
                            92
                        )
                    )
                    owner.binding.inputGroup.visibility = View.VISIBLE
                    owner.binding.resultGroup.visibility = View.GONE
                }
                else -> owner.dismiss()
            }
        }
    }

    companion object {}

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = ApiResponse.inflate(inflater, container, false)
        // Must follow the inflate above. A stored value outside 0..2 makes the observer dismiss
        // the dialog while it is still being created.
        mode = MmkvStore.instance.getInt()

        binding.nextButton.setOnClickListener(NextPageClickListener(this))
        binding.navigateButton.setOnClickListener(NavigateClickListener(this))
        binding.confirmButton.setOnClickListener(AlbumConfirmClickListener(this))

        // The four segments are appended in this order, each with a colour from Color.parseColor,
        // which throws IllegalArgumentException when a decoded colour string is not in a format it
        // recognises.
        val styler = TextStyler()
        val spannable = SpannableStringBuilder()
            .append(
                styler.colorize(
                    StringDecoder.decrypt(
                        byteArrayOf(), 191
                    ), Color.parseColor(StringDecoder.decrypt(byteArrayOf(), 118))
                )
            )
            .append(
                styler.colorize(
                    StringDecoder.decrypt(byteArrayOf(), 88), Color.parseColor(StringDecoder.decrypt(byteArrayOf(), 163))
                )
            )
            .append(
                styler.colorize(
                    StringDecoder.decrypt(byteArrayOf(), 121),
                    Color.parseColor(
                        Base64KeyDecoder.decrypt(
                            byteArrayOf(),
                            205
                        )
                    )
                )
            )
            .append(
                styler.colorize(
                    Base64KeyDecoder.decrypt(
                        byteArrayOf(),
                        91
                    ), Color.parseColor(StringDecoder.decrypt(byteArrayOf(), 175))
                )
            )
        binding.descriptionText.text = spannable
        return binding
    }

    override fun getLayoutStyle(): Int {
        return PopupConfigurer.layoutStyle()
    }

    override fun getBackgroundDrawable(): Drawable {
        return GradientBackgroundDrawable(context, 0)
    }

    override fun getThemeRes(): Int {
        return PopupConfigurer.themeRes()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun LottieAnimationView.setupLoopRestart() {
        // Adds a new LoopRestartListener on every call, so the listener is cleared only when that
        // listener itself removes all listeners on cancel or end.
        addAnimatorListener(LoopRestartListener(this))
    }

    fun playGuideAnimation() {
        binding.animationView.apply {
            // Cancelling first lets any LoopRestartListener attached earlier clear all listeners
            // before the new one is added below. Adding it before the cancel would let that
            // clearing remove the new listener too.
            if (isAnimating) cancelAnimation()
            repeatCount = ValueAnimator.INFINITE
            repeatMode  = ValueAnimator.RESTART
            setupLoopRestart()

            val assetPath: String
            val assetFolder: String
            // Only mode 0 takes the first asset pair. Every other mode, in practice 1 since mode 2
            // never calls this, uses the second pair.
            if (mode == 0) {
                assetPath   =  Base64KeyDecoder.decrypt(
                    byteArrayOf(),
                    61
                )
                assetFolder =  StringDecoder.decrypt(byteArrayOf(), 119)
            } else {
                assetPath   =  StringDecoder.decrypt(byteArrayOf(), 165)
                assetFolder =  StringDecoder.decrypt(byteArrayOf(), 69)
            }

            // The images folder is set before setAnimation so the loaded composition looks up its
            // image assets there.
            setImageAssetsFolder(assetFolder)
            setAnimation(assetPath)
            playAnimation()
        }
    }

    /**
     * Removes every animator listener on the view, itself included, once the animation is
     * cancelled or ends. With the infinite repeat count set above, the animation does not end on
     * its own.
     */
    private class LoopRestartListener(
        private val animationView: LottieAnimationView
    ) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            animationView.removeAllAnimatorListeners()
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            animationView.removeAllAnimatorListeners()
        }
    }
}
