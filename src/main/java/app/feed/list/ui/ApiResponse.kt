/*
 * Gson-filled wrapper whose payload comes from the JSON "data" field through getData(); "errno"
 * stays -1 when absent.
 */
package app.feed.list.ui

import com.google.gson.annotations.SerializedName

/**
 * API response wrapper
 */
open class ApiResponse<T> {
    @SerializedName("data")
    private var data: T? = null
    
    @SerializedName("errno")
    private var errno: Int = -1
    
    fun getData(): T? = data
}
