package com.weather.base.core.common.result

/** A load's state with the value it carries: loading, done or failed. */
sealed class Resource<T>(val data: T?) {
    class Loading<T>(data: T? = null) : Resource<T>(data)
    class Success<T>(data: T?) : Resource<T>(data)
    class Error<T>(val message: String?, data: T? = null) : Resource<T>(data)
}
