/*
 * Click listener that closes the preview activity by calling finish on every click, ignoring which
 * view was clicked.
 */
package app.gallery.ui

import android.view.View
import app.gallery.preview.PreviewActivity

class CloseClickListener2(@JvmField val activity: PreviewActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
