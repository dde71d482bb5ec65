/*
 * Checks the text typed into a PasswordPrompt dialog against a value built from the current date.
 * On a match it records the unlock in the prompt's store and opens the prompt's dialog fragment.
 */
package app.console.state

import android.content.DialogInterface
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ConfirmClickListener(
    val owner: PasswordPrompt,
    val input: EditText
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        val inputText = input.text.toString()
        // The dialog is closed and the field cleared before the check, so a wrong entry leaves an
        // empty field when PasswordPrompt.run shows the same dialog again.
        di.dismiss()
        input.setText("")

        // The date comes from the clock at the moment of the click in the default locale, so the
        // expected text changes as the date changes.
        val dateText = SimpleDateFormat(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 254), Locale.getDefault()).format(Date())
        val buffer0 = StringBuilder()
        val obfb = byteArrayOf()
        for (index in obfb.size - 1 downTo 1) {
            obfb[index] = (obfb[index].toInt() xor obfb[index - 1].toInt()).toByte()
        }
        if (obfb.isNotEmpty()) obfb[0] = (217 xor obfb[0].toInt()).toByte()
        val charset = Charsets.UTF_8
        val prefix = String(obfb, charset)
        val builder = buffer0.append(prefix).append(dateText)
        val suffix = String(byteArrayOf(75.toByte()).apply { this[0] = (125 xor this[0].toInt()).toByte() }, charset)

        // A matching input is remembered and the fragment is shown
        if (inputText == builder.append(suffix).toString()) {
            owner.store.encode(owner.key, true)
            owner.showDialogFragment()
        }
    }
}
