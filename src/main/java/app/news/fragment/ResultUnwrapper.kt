/*
 * Maps a FragmentProvider to the fragment from its createFragment; any other input fails the cast.
 */
package app.news.fragment

import app.core.model.page.FragmentProvider
import io.reactivex.rxjava3.functions.Function

object ResultUnwrapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return (t as FragmentProvider).createFragment()
    }
}
