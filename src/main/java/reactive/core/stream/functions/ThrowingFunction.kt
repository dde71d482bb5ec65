package reactive.core.stream.functions

/** A mapping from [T] to [R] that may throw (the hotspot share's dialog result mapper is one). */
fun interface ThrowingFunction<T, R> {
    @Throws(Throwable::class)
    fun apply(t: T): R
}
