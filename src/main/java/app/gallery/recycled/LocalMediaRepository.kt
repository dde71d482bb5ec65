/*
 * Wraps a PageDao: three page queries are created once as LiveData at construction, and insert and
 * delete pass straight through.
 */
package app.gallery.recycled

import androidx.lifecycle.LiveData
import app.cache.dao.PageDao
import app.data.model3.Page
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder

class LocalMediaRepository(
    val dao: PageDao
) {
    val allMedia: LiveData<List<Page>> = dao.observeAll()
    val typedMediaA: LiveData<List<Page>> = dao.observeByTitle(StringDecoder.decode(byteArrayOf(), 170))
    val typedMediaB: LiveData<List<Page>> = dao.observeByTitle(StringDecryptorRoot.StringDecoder.decrypt2(byteArrayOf(), 98))

    /**
     * Any positive DAO result counts as success, and zero or less gives false.
     */
    fun insert(page: Page): Boolean = dao.insert(page) > 0
    fun delete(page: Page) {
        dao.deleteById(page.pageId)
    }
}
