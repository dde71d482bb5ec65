/*
 * Holds a shared factory that builds a Fragment from an Int and an Options value.
 */
package app.news.fragment

import androidx.fragment.app.Fragment
import app.config.model.AdSettings
import io.reactivex.rxjava3.functions.BiFunction

object VideoRouter {

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var factory: BiFunction<Int, Options, Fragment>

    class Options(
        val request: AdSettings,
        val cacheable: Boolean,
        val reusable: Boolean
    ) {
        var flagged = false
    }
}
