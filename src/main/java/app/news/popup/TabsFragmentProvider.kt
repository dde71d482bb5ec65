package app.news.popup

import app.cache.store.AppInfo
import app.cache.store.ChatMessage
import app.cache.store.ItemGroup
import app.cache.store.NamedPredicate
import app.news.NewsPopupBase
import java.util.concurrent.atomic.AtomicReference

/**
 * The installer-packages card its steps are written for: it looks for the package archives on storage
 * whose app is installed or that are older than three days ([UnusedAppNotifier]) and deletes them all
 * ([ClearAllCacheAction]). Its texts are not in the tree: the card's text is empty.
 */
class TabsFragmentProvider : NewsPopupBase() {

    /** The archives found, newest first; the clean-up step empties it. */
    val pages = PageList()
    val pagesRef: PageList get() = pages

    /**
     * The archives, set and read whole by the card's steps (`set`, `get()`), and read as a list by its
     * prompt (`ScenesPreApkFragment`: the first four).
     */
    class PageList : AbstractList<AppInfo>() {
        private val ref = AtomicReference<List<AppInfo>?>()
        fun set(list: List<AppInfo>?) = ref.set(list)
        fun get(): List<AppInfo>? = ref.get()
        override val size: Int get() = ref.get()?.size ?: 0
        override fun get(index: Int): AppInfo = ref.get()!![index]
    }

    fun getPages(): Iterable<AppInfo>? = pages.get()
    fun currentPages(): List<AppInfo>? = pages.get()

    override suspend fun prepare(input: Any?): Boolean = UnusedAppNotifier(this).notifyUnusedApps()

    override fun check(input: Any?): Boolean = !currentPages().isNullOrEmpty()

    override fun createCard(): ChatMessage = ChatMessage(0, "", "", "", "", "", "", "", "")

    override fun buildOptionSections(): ItemGroup =
        ItemGroup("", "", listOf(NamedPredicate("") { ClearAllCacheAction(this).invoke(); true }))
}
