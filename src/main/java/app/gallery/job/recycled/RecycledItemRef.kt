/*
 * Wraps a Page but exposes it only as Any, so readers must cast.
 */
package app.gallery.job.recycled

import app.data.model3.Page

/**
 * 回收文件信息
 */
class RecycledItemRef(item: Page) {
    val item: Any = item
}
