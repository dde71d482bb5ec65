package app.news.popup

import app.cache.store.AppInfo
import app.news.NewsPopupBase

/**
 * A news card about package files found on storage (the prompt `ScenesPreApkFragment` shows the
 * first four). Written from the prompt's reads; no card in the tree is one yet.
 */
abstract class TabsFragmentProvider : NewsPopupBase() {
    var pages: List<AppInfo>? = null
}
