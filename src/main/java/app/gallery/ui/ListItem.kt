package app.gallery.ui

import app.http.cookie.Record
import app.ui.GalleryActivity

/** The gallery's move job, run once an item left MediaStore: takes it off the cards into the selected list. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ListItem(host: GalleryActivity, item: Record, completion: Any?): suspend () -> Unit = {
    host.removeItem(item)
}
