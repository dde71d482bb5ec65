package app.news.popup

import app.cache.store.AppInfo
import app.news.NewsPopupBase
import java.util.concurrent.atomic.AtomicReference

/**
 * A news card about one package (the install prompt `PreInstallFragment` shows its icon and path):
 * the package (`PackageLookupJob` sets it). Written from the prompt's reads; no card in the tree is one yet.
 */
abstract class ScreenFactory : NewsPopupBase() {
    val pageRef = AtomicReference<AppInfo?>()
}
