/*
 * Declares lookup of a single record summary by name, with a nullable result.
 */
package app.catalog.lookup

import app.catalog.model.RecordSummary

/** Single record retrieval. */
interface SingleLookup {
    fun findByName(name: String): RecordSummary?
}
