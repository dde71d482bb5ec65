package app.shell.host

/** A screen that shows a loading state while an ad it asked for loads. */
interface LoadingHost {
    fun setLoading(loading: Boolean)
}
