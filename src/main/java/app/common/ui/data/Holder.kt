package app.common.ui.data

/** A value as a screen shows it: still loading, loaded, or an error with its message. */
sealed class Holder<T>(val value: T?) {
    class Loading<T>(value: T? = null) : Holder<T>(value)

    class Loaded<T>(value: T) : Holder<T>(value)

    class Error<T>(val message: String, value: T? = null) : Holder<T>(value)

    fun isLoaded(): Boolean = this is Loaded

    fun isSuccess(): Boolean = isLoaded()

    /** Nothing loaded yet. */
    fun isEmpty(): Boolean = this is Loading
}
