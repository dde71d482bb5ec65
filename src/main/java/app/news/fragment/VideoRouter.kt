package app.news.fragment

import androidx.fragment.app.Fragment
import app.config.model.AdSettings
import oOOoo00O.o00Ooo0o.o00Ooo0o.oO0OoOo0.ooO00

object VideoRouter {

    lateinit var factory: ooO00<Int, Options, Fragment>

    class Options(
        val request: AdSettings,
        val cacheable: Boolean,
        val reusable: Boolean
    ) {
        var flagged = false
    }
}
