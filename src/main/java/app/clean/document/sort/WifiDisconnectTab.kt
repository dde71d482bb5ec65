/*
 * On click, shares the one item selected in the global selection store through a system chooser.
 * An empty selection does nothing, and more than one selected item shows a toast instead of
 * sharing. Before sharing, the host model's count is stored through StringKeys. An item that has a
 * uri is shared directly. Otherwise its description is used as a file path, and the file is shared
 * only if it exists.
 */
package app.clean.document.sort

import app.clean.document.sort.MainTabsFragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.di.AppGraph
import app.common.util.StringKeys
import app.selection.SelectionStore
import app.ui.toast.ToastUtils
import app.util.codec.StringDecoder as StringDecryptorRoot
import androidx.core.content.FileProvider
import java.io.File

internal class WifiDisconnectTab(private val host: MainTabsFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val selectedStore = SelectionStore.getInstance()
        val selected = selectedStore.selectedItems
        // With nothing selected, the click returns without any feedback.
        if (selected.isEmpty()) return

        // Only one item is shared at a time, so a selection of two or more stops here.
        if (selected.size > 1) {
            ToastUtils.showOnMainThread(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 117))
            return
        }
        val firstItem = selected[0]
        if (firstItem.uri != null) {
            // Both branches store the count before the chooser opens, so the count is stored even
            // if the user then cancels.
            val stateValue = MainTabsFragment.modelOf(host).count
            StringKeys.storeKeyValue(stateValue)

            val context = host.requireActivity()
            val uri = firstItem.uri!!

            val shareIntent = Intent(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 51)).apply {
                putExtra(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 182), uri)
                type = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 231)
            }
            val chooser = Intent.createChooser(shareIntent, StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 168))
            context.startActivity(chooser)
        } else {
            val stateValue = MainTabsFragment.modelOf(host).count
            StringKeys.storeKeyValue(stateValue)

            val context = host.requireActivity()
            // For items without a uri, description holds the path of the file to share.
            val path = firstItem.description
            val filePath = path
            val fileObj = File(filePath)
            // A missing file ends the click without any message, and nothing is shared.
            if (fileObj.exists()) {
                val sendIntent = Intent(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 127))
                val extraKey = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 86)
                // content URI from API 24 on, plain file URI before
                val fileUri: Uri = if (Build.VERSION.SDK_INT >= 24) {
                    val appId = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 139)
                    val base = AppGraph.baseAppComponent
                    // getUriForFile throws IllegalArgumentException unless the authority matches a
                    // declared FileProvider whose paths cover this file.
                    FileProvider.getUriForFile(base.context(), appId, fileObj)
                } else {
                    Uri.fromFile(fileObj)
                }
                sendIntent.putExtra(extraKey, fileUri)
                sendIntent.type = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 72)
                val chooser = Intent.createChooser(sendIntent, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 205))
                context.startActivity(chooser)
            }
        }
    }
}
