package app.news.fragment

import app.core.model.page.FragmentProvider
import oOOoo00O.o00Ooo0o.o00Ooo0o.oO0OoOo0.o000o00

object ResultUnwrapper : o000o00<Any, Any> {
    override fun apply(t: Any): Any {
        return (t as FragmentProvider).createFragment()
    }
}
