/*
 * Sets a GalleryActivity's drag mode to DELETE when invoked; calling it while the mode is already
 * DELETE changes nothing.
 */
package app.gallery.ui

import app.ui.GalleryActivity

class SetDeleteDragAction(private val gallery: GalleryActivity)
    : () -> Unit {
    override fun invoke() {
        if (this@SetDeleteDragAction.gallery.dragMode != GalleryActivity.GalleryDrag.DELETE) {
            this@SetDeleteDragAction.gallery.dragMode =
                GalleryActivity.GalleryDrag.DELETE
        }
    }
}
