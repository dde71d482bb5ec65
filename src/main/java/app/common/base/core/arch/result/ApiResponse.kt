package app.common.base.core.arch.result

/** A state of a page load as the web page shows it: done with a value, failed, or in progress. */
sealed class ApiResponse<T>(val value: T?) {
    class Success<T>(value: T) : ApiResponse<T>(value)
    class Error<T>(val message: String, value: T?) : ApiResponse<T>(value)
    class Progress<T>(value: T) : ApiResponse<T>(value)
}
