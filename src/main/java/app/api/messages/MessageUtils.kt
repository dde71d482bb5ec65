package app.api.messages

import app.catalog.model.RecordDetail

object MessageUtils {
    /** The rule's cache path below external storage: its own sub-path when it has one, else its folder. */
    @JvmStatic
    fun pickMessage(record: RecordDetail): String? = record.language?.takeIf { it.isNotEmpty() } ?: record.isbn
}
