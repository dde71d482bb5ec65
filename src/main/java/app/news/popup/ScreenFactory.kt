package app.news.popup

import app.cache.store.AppInfo
import app.cache.store.ChatMessage
import app.cache.store.ItemGroup
import app.cache.store.NamedPredicate
import app.news.NewsPopupBase
import java.util.concurrent.atomic.AtomicReference

/**
 * The card of one app's installer package its steps are written for: it looks for the archive of
 * [packageName] on storage ([PackageLookupJob]) and deletes it ([ClearLastCacheAction]). Its texts are
 * not in the tree: the card's text is empty.
 */
class ScreenFactory(private val packageName: String) : NewsPopupBase() {

    /** The archive found; the clean-up step empties it. */
    val pageRef = AtomicReference<AppInfo?>()

    override suspend fun prepare(input: Any?): Boolean = PackageLookupJob(this, packageName).findPackage()

    override fun createCard(): ChatMessage = ChatMessage(0, "", "", "", "", "", "", "", "")

    override fun buildOptionSections(): ItemGroup =
        ItemGroup("", "", listOf(NamedPredicate("") { ClearLastCacheAction(this).invoke(); true }))
}
