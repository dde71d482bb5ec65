/*
 * Lazily opens a batch lookup from the database singleton and cleans record text fields in place.
 */
package app.items

import app.catalog.lookup.BatchLookup
import app.catalog.model.RecordDetail
import app.util.codec.StringDecoder as TextCodec
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.vellafen.api.db.JunkDatabase
import app.util.codec.StringDecoder

/**
 * Decodes the text fields of records and removes a fixed substring from each.
 */
class ItemSanitizer {

    private val databaseLazy: Lazy<BatchLookup> =
        lazy { JunkDatabase.getInstance().batchLookup() }

    fun getDatabase(): BatchLookup = databaseLazy.value

    fun normalize(items: List<RecordDetail>?): List<RecordDetail>? {
        if (items != null) {
            for (record in items) {
                val isbn = record.isbn
                val lang = record.language

                // A null or empty isbn is left as is; otherwise it is decoded and a fixed
                // substring is removed from the result.
                val isbnEmpty = isbn == null || isbn.isEmpty()
                if (!isbnEmpty) {
                    val enc = TextCodec.decode(isbn)
                    record.isbn = enc.replace(StringDecoder.decode(byteArrayOf(100), 70), "")
                }

                val langEmpty = lang == null || lang.isEmpty()
                // Language gets the same treatment as isbn, with its own substring removed.
                if (!langEmpty) {
                    val enc = TextCodec.decode(lang)
                    record.language = enc.replace(Base64KeyDecoder.decrypt2(byteArrayOf(), 57), "")
                }
            }
        }

        // The input list is returned after its records were changed in place, and null input comes
        // back as null.
        return items
    }
}
