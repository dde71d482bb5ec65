package app.cache.model

/** A parsed reply: the url asked and its text, and the indices read from it (-1 when there is none). */
class KeyValueRange(val key: String, val value: String) {
    var firstIndex: Int = 0
    var lastIndex: Int = 0
}
