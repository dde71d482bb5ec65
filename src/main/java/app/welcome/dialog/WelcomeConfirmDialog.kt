/*
 * Shows a confirmation dialog that is 80% of the screen height and cannot be cancelled, with
 * message text whose links can be tapped. Confirming sets result -1, stores the current time in
 * PrefsStore twice, calls LauncherFacade.release() and dismisses. Declining sets result -2 and
 * dismisses. Both buttons, and the activity-created step, send an event through EventDispatcher.
 * createBinding must run before onActivityCreated, because onActivityCreated reads the binding it
 * stores.
 */
package app.welcome.dialog

import app.util.codec.StringDecoder

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import kotlin.math.roundToInt

import app.analytics.throttle.EventDispatcher
import app.browser.launcher.LauncherFacade
import app.ui.databinding.WelcomeConfirmBinding
import app.util.codec.StringDecoder as StringCipher
import app.settings.prefs.PrefsStore

import app.base.ui.core.dialog.BaseDialogFragment
import app.lib.base.core.common.util.ScreenUtils

class WelcomeConfirmDialog : BaseDialogFragment() {

    companion object {
    }

    /**
     * The view model is scoped to the hosting activity. It is lazy so that requireActivity() is
     * only called after the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LinkTextFormatter::class.java)
    }

    /**
     * For example, a screen 2000 px high gives a dialog 1600 px high.
     */
    override fun getDialogHeight(): Int = ScreenUtils.getScreenHeight().times(0.8f).roundToInt()

    private lateinit var binding: WelcomeConfirmBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        WelcomeConfirmBinding.inflate(inflater, container, false).apply {
            // A lateinit field that throws if onActivityCreated reads it before this assignment.
            this@WelcomeConfirmDialog.binding = this

            positiveButton.setOnClickListener {
                EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 179))
                setResult(-1)
                // Stores the moment the user confirmed
                val currentTimeMillis = System.currentTimeMillis()
                // The same timestamp feeds both writes, so the two stored values match.
                PrefsStore.getInstance().setCount(currentTimeMillis)
                PrefsStore.put(StringCipher.decrypt(byteArrayOf(), 62), currentTimeMillis)
                LauncherFacade.release()

                // Dismissing this way avoids an IllegalStateException if the host state was
                // already saved.
                dismissAllowingStateLoss()
            }

            negativeButton.setOnClickListener {
                EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 5))
                setResult(-2)
                dismissAllowingStateLoss()
            }

        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Replaces the text from the layout with the linkified version.
        binding.messageText.text = viewModel.linkify(binding.messageText.getText())
        // Without this movement method, taps on the link spans do nothing.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()

        EventDispatcher.onEventDropped(StringCipher.decrypt(byteArrayOf(), 175))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, so only the two buttons dismiss
        // it.
        isCancelable = false
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
