/*
 * Enables the confirm button only while the typed password has at least eight characters; the
 * other two callbacks do nothing.
 */
package app.wifi.dialog.password

import android.text.Editable
import android.text.TextWatcher

/**
 * 密码长度监听器
 */
class PasswordLengthWatcher(
    val host: WifiPasswordDialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 输入长度达到 8 位时启用按钮
        host.binding.confirmButton.run {
            // A null sequence counts as length 0, so 7 characters leave the button disabled and 8
            // enable it.
            isEnabled = (s?.length ?: 0) >= 8
        }
    }
}
