/*
 * Shows a dialog for entering a Wi-Fi password for a ConnectionInfo that it takes from
 * RouteServiceHolder rather than from fragment arguments. onActivityCreated reads that item and
 * dismisses the dialog if it is missing. Otherwise it wires the password field and buttons to
 * helper listener classes that each get this fragment. onResume posts a delayed task that focuses
 * the field and opens the keyboard, and onPause clears that task through the shared handler.
 */
package app.wifi.dialog.password

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.analytics.throttle.EventDispatcher
import app.input.util.KeyboardResultReceiver
import app.base.ui.core.dialog.BaseDialogFragment
import app.base.ui.route.RouteServiceHolder
import app.network.receiver.ConnectionInfo
import app.network.throttle.setOnDebouncedClickFunction
import app.ui.context.getApplication
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.wifi.R
import app.wifi.binding.WifiDialogInputPasswordBinding
import app.util.codec.StringDecoder as TextDecoder

class WifiPasswordDialog : BaseDialogFragment() {
    /**
     * Created on the thread that builds the fragment; onResume posts to it and onPause clears it.
     */
    @JvmField
    val handler = Handler()

    /**
     * Assigned only in createBinding, so reading it before then throws.
     */
    lateinit var binding: WifiDialogInputPasswordBinding

    @JvmField
    var selectedItem = ObservableField<ConnectionInfo?>()

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): ViewDataBinding {
        // Passing false means the view is not added to group here.
        val binding =
            DataBindingUtil.inflate<WifiDialogInputPasswordBinding>(
                inflater,
                R.layout.wifi_dialog_input_password,
                group,
                false,
            )

        // Kept so that onActivityCreated and the delayed task in onResume can reach the views.
        this.binding = binding

        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The as? cast yields null when the holder has no value or one of another type, and that
        // leads to the dismissal below.
        val item =
            RouteServiceHolder.instance().get(
                StringDecryptorRoot.decrypt(byteArrayOf(), 225),
            ) as? ConnectionInfo
        selectedItem.set(item)

        if (selectedItem.get() == null) {
            // Unlike dismiss, this does not throw if state is already saved; the return skips all
            // view wiring.
            dismissAllowingStateLoss()
            return
        }

        EventDispatcher.dispatch(TextDecoder.decode(byteArrayOf(), 172))

        binding.setFragment(this)

        // The confirm button starts disabled.
        binding.confirmButton.setEnabled(false)

        binding.errorText.visibility = View.GONE

        binding.visibilityToggle.setOnDebouncedClickFunction(
            PasswordVisibilityToggle(this),
        )

        binding.passwordInput.addTextChangedListener(
            PasswordLengthWatcher(this),
        )

        binding.cancelButton.setOnDebouncedClickFunction(
            DismissDialogLambda(this),
        )

        binding.confirmButton.setOnDebouncedClickFunction(
            PasswordConfirmLambda(this),
        )
    }

    /**
     * A null state becomes 0, so dispatchResult(null) calls setResult(0).
     */
    fun dispatchResult(state: Int?) = setResult(state ?: 0)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A touch outside the dialog no longer cancels it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onPause() {
        super.onPause()

        // A null token removes every pending task, so the keyboard task is dropped if the pause
        // comes within the delay.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()

        // Show the soft keyboard shortly after the dialog resumes
        val closeDialogDelayMillis = 500L

        handler.postDelayed({
            val passwordInput = binding.passwordInput

            // The field is made focusable before requestFocus, because requestFocus fails on a
            // view that cannot take focus.
            passwordInput.isFocusable = true
            passwordInput.isFocusableInTouchMode = true
            passwordInput.requestFocus()

            val imm =
                getApplication().getSystemService(
                    StringDecryptorRoot.decrypt(byteArrayOf(), 140),
                ) as InputMethodManager

            // The receiver gets the result through a Handler on the thread running this task.
            imm.showSoftInput(
                passwordInput,
                0,
                KeyboardResultReceiver(Handler()),
            )

            imm.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY,
            )
        }, closeDialogDelayMillis)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        init {
            // Called once when the class loads; the result is not used
            StringDecryptorRoot.decrypt(byteArrayOf(), 203)
        }

        /**
         * Only delegates to newInstance.
         */
        fun create(item: ConnectionInfo) = newInstance(item)

        fun newInstance(
            item: ConnectionInfo,
        ): WifiPasswordDialog {
            // The item is stored before the fragment exists, because the fragment carries no
            // arguments.
            RouteServiceHolder.instance().put(
                StringDecryptorRoot.decrypt(byteArrayOf(), 186),
                item,
            )

            return WifiPasswordDialog()
        }
    }
}
