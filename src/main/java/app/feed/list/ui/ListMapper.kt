/*
 * Pulls the list payload out of an API response and returns an empty list when the data is null.
 */
package app.feed.list.ui

import io.reactivex.rxjava3.functions.Function

object ListMapper : Function<ApiResponse<*>, List<*>> {
    override fun apply(t: ApiResponse<*>): List<*> {
        return t.getData() as List<*>? ?: emptyList<Any?>()
    }
}
