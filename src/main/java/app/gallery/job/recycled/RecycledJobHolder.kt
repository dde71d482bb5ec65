/*
 * Wraps a Page but exposes it only as Any, so readers must cast.
 */
package app.gallery.job.recycled

import app.data.model3.Page

class RecycledJobHolder(job: Page) {
    val job: Any = job
}
