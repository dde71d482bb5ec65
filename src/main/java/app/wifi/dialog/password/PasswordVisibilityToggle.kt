/*
 * Switches the dialog's password field between masked and plain text and swaps the toggle icon to
 * match. It is a function from View to Unit, so it can serve as a click handler.
 */
package app.wifi.dialog.password

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import cn.wpandroideb.lictsalloy.vs.R.drawable as WifiIconIds

class PasswordVisibilityToggle(val holder: WifiPasswordDialog) : (View) -> Unit {

    override fun invoke(view: View) {

        // Only the shared masking instance counts as hidden. Any other transformation, null
        // included, goes to the else branch and becomes masked.
        if (holder.binding.passwordInput.transformationMethod == PasswordTransformationMethod.getInstance()) {
            holder.binding.passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
            holder.binding.visibilityToggle.setImageResource(WifiIconIds.wifi_icon_input_visible)
        } else {
            holder.binding.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
            holder.binding.visibilityToggle.setImageResource(WifiIconIds.wifi_icon_input_invisible)
        }

        // keep the cursor at the end of the text after switching
        holder.binding.passwordInput.setSelection(holder.binding.passwordInput.text.length)

    }

}
