package app.api

/**
 * Holds the implementation a facade hands its calls to, once a module sets it ([value]); null
 * until then.
 */
open class ValueHolder<T> {
    @Volatile
    var value: T? = null
}
