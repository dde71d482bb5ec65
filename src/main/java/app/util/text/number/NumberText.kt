package app.util.text.number

/** The number a text shows, or 0 when it shows none. */
fun String.parseFloat(): Float = toFloatOrNull() ?: 0f
