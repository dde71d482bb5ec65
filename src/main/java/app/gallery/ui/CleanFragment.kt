package app.gallery.ui

import app.gallery.preview.PreviewActivity
import kotlinx.coroutines.CoroutineScope

/** The preview's page job, run on the main thread when a page shows: the page's position and size. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CleanFragment(host: PreviewActivity, completion: Any?): suspend CoroutineScope.() -> Unit = {
    host.updatePageIndicator()
}
