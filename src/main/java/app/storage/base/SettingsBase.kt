/*
 * A UiEventViewModel subclass with no members; its companion calls decode once when initialized.
 */
package app.storage.base

import app.base.mvvm.UiEventViewModel
import app.util.codec.StringDecoder as Base64KeyDecoder

class SettingsBase : UiEventViewModel() {
    companion object {
        init {
            Base64KeyDecoder.decode(byteArrayOf(), 154)
        }
    }
}
