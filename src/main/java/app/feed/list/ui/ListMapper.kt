package app.feed.list.ui

import io.reactivex.rxjava3.functions.Function

object ListMapper : Function<ApiResponse<*>, List<*>> {
    override fun apply(t: ApiResponse<*>): List<*> {
        return t.data as List<*>? ?: emptyList<Any?>()
    }
}
