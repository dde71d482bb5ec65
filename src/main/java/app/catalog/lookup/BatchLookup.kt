/*
 * Declares batch retrieval of full record details by a list of ids, a list of names, or all
 * records.
 */
package app.catalog.lookup

import app.catalog.model.RecordDetail

/** Batch record retrieval. */
interface BatchLookup {
    fun findByIds(ids: List<String>): List<RecordDetail>
    fun findByNames(names: List<String>): List<RecordDetail>
    fun listAll(): List<RecordDetail>
}
