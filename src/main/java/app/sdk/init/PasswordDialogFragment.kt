/*
 * Makes a single decoder call when the object is first initialized.
 */
package app.sdk.init

import app.util.codec.StringDecoder as Base64KeyDecoder

object PasswordDialogFragment {
    init {
        Base64KeyDecoder.decrypt2(byteArrayOf(),239)
    }
}
