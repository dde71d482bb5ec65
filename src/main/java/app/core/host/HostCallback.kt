package app.core.host

/** What a page's host activity offers the page it holds. */
interface HostCallback {
    fun isReady(): Boolean
    fun setReady(ready: Boolean)
    fun onContentClosed()
    fun closeWithAnimation()
    fun hostType(): Int
    fun onHostIdle()
}
