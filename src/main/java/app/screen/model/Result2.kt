package app.screen.model

/**
 * The outcome of a load: [kind] 0 for success (then [payload] holds the value), anything else
 * for a failure, with a [message].
 */
class Result2<T> @JvmOverloads constructor(
    @JvmField val kind: Int,
    @JvmField val message: String = "",
    data: T? = null
) {
    @JvmField
    val payload: T? = data

    fun isSuccess(): Boolean = kind == 0

    override fun toString(): String = "Result2(kind=$kind, message=$message, payload=$payload)"
}
