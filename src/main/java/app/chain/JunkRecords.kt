package app.chain

import app.catalog.lookup.BatchLookup
import app.catalog.model.RecordDetail
import com.vellafen.api.db.JunkDatabase

/** The junk rule database's records under the names the chain's steps read them. */
fun JunkDatabase.junkDao(): BatchLookup = batchLookup()

fun BatchLookup.getAll(): List<RecordDetail> = listAll()
