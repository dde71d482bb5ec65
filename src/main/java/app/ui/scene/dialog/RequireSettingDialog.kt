/*
 * Shows a non-cancelable dialog whose title and message come from StringDecoder. It reports which
 * button was pressed through notifyResult and then dismisses itself.
 */
package app.ui.scene.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.core.dialog.BaseDialogFragment
import app.databinding.RequireSettingBinding
import app.util.codec.StringDecoder

class RequireSettingDialog : BaseDialogFragment() {
    /**
     * This is assigned in createView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RequireSettingBinding

    override fun createView(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return RequireSettingBinding.inflate(inflater, group, false).also {
            binding = it
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.apply {
            setTitle(StringDecoder.decrypt(byteArrayOf(), 218))
            setMessage(StringDecoder.decrypt(byteArrayOf(), 77))

            // -1 / -2 match DialogInterface.BUTTON_POSITIVE / BUTTON_NEGATIVE
            positiveButton.setOnClickListener {
                notifyResult(-1)
                // dismissAllowingStateLoss avoids an IllegalStateException when the click arrives
                // after the host's state was saved.
                dismissAllowingStateLoss()
            }

            negativeButton.setOnClickListener {
                notifyResult(-2)
                dismissAllowingStateLoss()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This turns off back-press and outside-touch dismissal, so the dialog closes only through
        // one of its two buttons.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object
}
