/*
 * Holds a title, a message, two button labels and two listeners, set through setters that return
 * the fragment so calls can be chained. createBinding copies these values into the inflated layout
 * once, so the setters must run before the view is created. Later changes do not reach the views.
 * The buttons get handlers built from the fragment itself. The stored listeners are used here only
 * to decide whether the divider shows.
 */
package app.wifi.dialog.password

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.databinding.ViewDataBinding
import app.base.ui.kit.core.util.PopupConfigurer
import app.di.AppGraph
import app.base.ui.core.dialog.BaseDialogFragment
import app.wifi.binding.CommonBaseBinding

/**
 * Dialog with a title, a message and up to two action buttons.
 */
class WifiPasswordDialogFragment : BaseDialogFragment() {
    /**
     * Assigned in createBinding. Reading it before then throws.
     */
    lateinit var binding: CommonBaseBinding

    @JvmField
    var title: String = ""

    @JvmField
    var message: String = ""

    @JvmField
    var primaryButtonText: String = ""

    @JvmField
    var primaryClickListener: View.OnClickListener? = null

    @JvmField
    var secondaryButtonText: String = ""

    @JvmField
    var secondaryClickListener: View.OnClickListener? = null

    fun setMessage(message: String): WifiPasswordDialogFragment {
        this.message = message
        return this
    }

    override fun getPeekHeight(): Int {
        val resources = AppGraph.baseAppComponent.context().resources
        // screen height minus 32dp converted to pixels
        return PopupConfigurer.screenHeight - (resources.displayMetrics.density * 32.0f + 0.5f).toInt()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = CommonBaseBinding.inflate(
            inflater,
            container,
            false
        )

        binding.title.text = title
        binding.message.text = message

        binding.actionButtons.primaryButton.apply {
            setOnClickListener(DialogClickListener(this@WifiPasswordDialogFragment))
            text = primaryButtonText
        }

        binding.actionButtons.secondaryButton.apply {
            setOnClickListener(DismissClickListener(this@WifiPasswordDialogFragment))
            text = secondaryButtonText
        }

        // The divider stays visible only when both listeners were set.
        binding.actionButtons.divider.isGone =
            primaryClickListener == null || secondaryClickListener == null
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }

    // The forms the detail page calls
    fun setContent(text: String) = setMessage(text)

    /**
     * Fills the primary slot. Its label is not taken from the caller.
     */
    fun setCancelAction(listener: View.OnClickListener) = setPrimaryButton(listener)

    /**
     * Fills the secondary slot, with the caller's text as its label.
     */
    fun setConfirm(text: String, listener: View.OnClickListener) = setSecondaryButton(text, listener)

    fun setPrimaryButton(listener: View.OnClickListener): WifiPasswordDialogFragment {
        primaryButtonText = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 213)
        this.primaryClickListener = listener
        return this
    }

    fun setSecondaryButton(
        text: String,
        listener: View.OnClickListener
    ): WifiPasswordDialogFragment {
        this.secondaryButtonText = text
        this.secondaryClickListener = listener
        return this
    }
}
