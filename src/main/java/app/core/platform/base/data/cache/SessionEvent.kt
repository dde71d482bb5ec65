package app.core.platform.base.data.cache

/** A cached entry: its content ([key], the JSON text) and when it was stored. */
data class SessionEvent(val key: String, val timestamp: Long)
