package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * Dated entry carrying a [T] under JSON `value`.
 */
open class ValueHolder<T> : DateBase() {
    @SerializedName("value")
    val value: T? = null
}
