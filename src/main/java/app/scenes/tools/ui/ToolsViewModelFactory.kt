/*
 * Builds the tools screen's view model and gives each new ToolsViewModel its own
 * TorchToolMenuSource.
 */
package app.scenes.tools.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.codec.StringDecoder as ObfuscationKeys
import app.torch.tools.TorchToolMenuSource

class ToolsViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(cls: Class<T>): T {
        // isAssignableFrom also matches supertypes such as ViewModel, which then receive a
        // ToolsViewModel; unrelated classes throw.
        if (cls.isAssignableFrom(ToolsViewModel::class.java)) {
            return ToolsViewModel(TorchToolMenuSource()) as T
        }

        throw IllegalArgumentException(ObfuscationKeys.decryptObfuscatedString(byteArrayOf(), 39))
    }
}
