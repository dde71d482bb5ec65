/*
 * Handles a tap on a Cookie row by copying the cookie's value and name into the GalleryActivity
 * held by the owning SelectionObserver, setting a status label picked from the path, then
 * refreshing.
 */
package app.gallery.ui

import android.view.View
import app.ui.base.BaseRecyclerAdapter
import app.http.cookie.Cookie
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder as ObfuscationKeys

class ItemClickHandler(private val outer: SelectionObserver<*>) : BaseRecyclerAdapter.OnItemClickListener<Cookie> {

    override fun onItemClick(view: View, position: Int, item: Cookie) {
        val activity = outer.viewModel

        val value = item.value
        activity.currentValue = value

        // The first match wins: a path starting with the decoded prefix, then hasPathMarker(),
        // then the decrypt2 label as fallback.
        activity.statusLabel = if (item.path.startsWith(
                ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 207)
            )
        ) {
            ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 157)
        } else if (item.hasPathMarker()) {
            ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 248)
        } else {
            StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 149)
        }

        activity.currentName = item.name
        // This runs last so the refresh sees all three fields set above.
        activity.refresh()
    }
}
