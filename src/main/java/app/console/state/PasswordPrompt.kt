/*
 * Runnable that, after enough calls, asks for a password in a dialog or, once an unlock is stored
 * under key, opens PasswordDialogFragment directly. ConfirmClickListener checks the entry and
 * calls back into store, key and showDialogFragment.
 */
package app.console.state

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.kotlin.subscribeBy

class PasswordPrompt(val activity: FragmentActivity) : Runnable {
    var clickCount = 0
    val threshold = 12 - 4 // 8
    var dialog: AlertDialog? = null
    val store: MMKV = MMKV.defaultMMKV()
    val key = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 146)

    override fun run() {
        // Nothing happens until run has been called threshold times
        clickCount += 1
        // clickCount is never reset, so from the eighth call on, every run reaches the checks
        // below.
        if (clickCount < threshold) return

        // Stops here when the activity is destroyed, because a dialog cannot be shown on it.
        if (activity.isDestroyed) return

        // decodeBool gives false for a missing key, so the first time through always takes the
        // dialog branch.
        if (!store.decodeBool(key)) {
            // The dialog is built once and reused, and later calls only show it again after it has
            // been dismissed.
            if (dialog == null) {
                val input = EditText(activity)
                input.hint = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 187)
                input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                val length = 20
                input.filters = arrayOf(InputFilter.LengthFilter(length))

                dialog = AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog)
                    .setTitle(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 28))
                    .setView(input)
                    .setPositiveButton(
                        OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 247),
                        ConfirmClickListener(this, input)
                    )
                    .create()
                dialog!!.show()
            } else if (!dialog!!.isShowing) {
                dialog!!.show()
            }
        } else {
            showDialogFragment()
        }
    }

    fun showDialogFragment() {
        val manager = activity.supportFragmentManager
        // The result is subscribed with an empty handler, so it is ignored.
        PasswordDialogFragment()
            .showForResult(manager, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 218))
            .subscribeBy { }
    }
}
