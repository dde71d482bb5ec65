package app.feed.list.ui

import oOOoo00O.o00Ooo0o.o00Ooo0o.oO0OoOo0.o00Ooo0o
import app.feed.list.ui.NewsFeedFragment as FragmentActivity2

class ResetTaskRunnable(private val host: FragmentActivity2) : o00Ooo0o {
    override fun run() {
        host.disposable = null
    }
}
