/*
 * Declares Page storage operations: insert, load or observe all as LiveData, filter by title,
 * delete by id.
 */
package app.cache.dao

import androidx.lifecycle.LiveData
import app.data.model3.Page

interface PageDao {

    fun insert(saved: Page): Long

    fun observeAll(): LiveData<List<Page>>

    fun loadAll(): List<Page>

    fun observeByTitle(filter: String): LiveData<List<Page>>

    fun deleteById(pageId: Long)

}
