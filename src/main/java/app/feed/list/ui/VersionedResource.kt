/*
 * Gson maps "res" to the resource and "version" to its version string; only the resource is
 * exposed.
 */
package app.feed.list.ui

import com.google.gson.annotations.SerializedName

/**
 * 带版本号的资源数据
 */
class VersionedResource<T> {
    @SerializedName("res")
    private var resource: T? = null

    @SerializedName("version")
    private var version: String = ""

    fun getResource(): T? {
        return resource
    }
}
