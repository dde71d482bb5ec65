/*
 * A single-method callback that receives a level, tag, message line and optional throwable.
 */
package app.image.loader.logging

fun interface LogSink {
    fun write(a: Int, b: String, c: String, d: Throwable?)
}
