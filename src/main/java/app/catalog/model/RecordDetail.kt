package app.catalog.model

import app.util.codec.StringDecoder

/** Full record detail */
data class RecordDetail(
    val key: Long? = 0L,
    val title: String?,
    val label: String?,
    val pageCount: Int?,
    val rating: Int?,
    val publisher: String?,
    var isbn: String?,
    var language: String? = StringDecoder.decode(byteArrayOf(), 188),
    val year: Int?,
    val note: String? = ""
)
