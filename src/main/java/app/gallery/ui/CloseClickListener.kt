/*
 * Closes the gallery activity when the attached view is clicked.
 */
package app.gallery.ui

import android.view.View
import app.ui.GalleryActivity

class CloseClickListener(val activity: GalleryActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
