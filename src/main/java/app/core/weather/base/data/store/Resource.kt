package app.core.weather.base.data.store

/** A store's last load: [status] 0 when it succeeded, with its [data]. */
class Resource<T>(@JvmField val status: Int, @JvmField val data: T?) {
    fun isSuccess(): Boolean = status == 0

    /** [isSuccess] as the workers read it. */
    val isSuccess: Boolean
        @JvmName("succeeded") get() = status == 0
}
