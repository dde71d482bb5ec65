/*
 * Updates a CyleLorFragment when the observed MenuItem changes. Each change takes the children of
 * GalleryViewModel.model into fragment.items. A non-empty list shows the content and operation
 * layouts and hides the empty layout, while an empty or null list does the reverse. In the empty
 * case, an action equal to one of two decoded strings logs an event whose second argument depends
 * on the model's count, and then sets that page's empty text and image. The list is refreshed from
 * the first source id in every case.
 */
package app.clean.document.sort

import OOO0O00.oOOo00oO.o00Ooo0o
import android.view.View
import androidx.lifecycle.Observer
import app.ui.context.getAppResources
import app.screen.model.MenuItem
import app.gallery.model.GalleryViewModel
import app.clean.document.sort.CyleLorFragment.Companion.binding
import app.clean.document.sort.CyleLorFragment.Companion.refreshList
import app.track.EventReporter
import app.clean.module.R
import app.util.codec.StringDecoder as StringDecryptorRoot

class ImgCleanObserver(private val fragment: CyleLorFragment) : Observer<MenuItem?> {
    override fun onChanged(mMediaInfo: MenuItem?) {
        // mModel has to be a GalleryViewModel for this cast to succeed. A null model leaves items
        // null, and the check below treats that as empty.
        val mInfo = (fragment.mModel as GalleryViewModel).model
        fragment.items = mInfo?.children
        // Null and empty are handled alike, so either one leads to the empty layout.
        if (!fragment.items.isNullOrEmpty()) {
            fragment.binding().contentLayout.visibility = View.VISIBLE
            fragment.binding().operationLayout.visibility = View.VISIBLE
            fragment.binding().emptyLayout.visibility = View.GONE
        } else {
            fragment.binding().contentLayout.visibility = View.GONE
            fragment.binding().operationLayout.visibility = View.GONE
            fragment.binding().emptyLayout.visibility = View.VISIBLE
            // If the action matches neither string, no event is logged and the empty text and
            // image keep whatever they showed before.
            when (fragment.action) {
                o00Ooo0o.oo0OoOOo(byteArrayOf(), 121) -> {
                    // The count split is 2, 4, then everything else, so a count of 3 logs the else
                    // argument.
                    when ((fragment.mModel as GalleryViewModel).count) {
                        2 -> {
                            EventReporter.instance.logEvent(
                                StringDecryptorRoot.decrypt(byteArrayOf(), 206),
                                StringDecryptorRoot.decrypt(byteArrayOf(), 33)
                            )
                        }
                        4 -> {
                            EventReporter.instance.logEvent(
                                StringDecryptorRoot.decrypt(byteArrayOf(), 206),
                                o00Ooo0o.oo0OoOOo(byteArrayOf(), 140)
                            )
                        }
                        else -> {
                            EventReporter.instance.logEvent(
                                StringDecryptorRoot.decrypt(byteArrayOf(), 206),
                                o00Ooo0o.oo0OoOOo(byteArrayOf(), 42)
                            )
                        }
                    }
                    // This branch uses the video recycle-empty drawable, while the branch below
                    // uses the images one.
                    fragment.binding().emptyText.text = o00Ooo0o.oo0OoOOo(byteArrayOf(), 21)
                    fragment.binding().emptyImage.background =
                        getAppResources().getDrawable(R.drawable.cleanup_video_recycle_empty, null)
                }
                StringDecryptorRoot.decrypt(byteArrayOf(), 161)    -> {
                    when ((fragment.mModel as GalleryViewModel).count) {
                        2 -> {
                            EventReporter.instance.logEvent(
                                o00Ooo0o.oo0OoOOo(byteArrayOf(), 115),
                                StringDecryptorRoot.decrypt(byteArrayOf(), 33)
                            )
                        }
                        4 -> {
                            EventReporter.instance.logEvent(
                                o00Ooo0o.oo0OoOOo(byteArrayOf(), 115),
                                o00Ooo0o.oo0OoOOo(byteArrayOf(), 140)
                            )
                        }
                        else -> {
                            EventReporter.instance.logEvent(
                                o00Ooo0o.oo0OoOOo(byteArrayOf(), 115),
                                o00Ooo0o.oo0OoOOo(byteArrayOf(), 42)
                            )
                        }
                    }
                    fragment.binding().emptyText.text = o00Ooo0o.oo0OoOOo(byteArrayOf(), 204)
                    fragment.binding().emptyImage.background =
                        getAppResources().getDrawable(R.drawable.cleanup_images_recycle_empty, null)
                }
            }
        }
        // sourceIds must hold at least one entry, or indexing 0 throws. This runs after both the
        // visible and the empty branch.
        fragment.refreshList(fragment.sourceIds[0])
    }
}
