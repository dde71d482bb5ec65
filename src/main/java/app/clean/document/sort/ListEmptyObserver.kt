/*
 * Watches a list and sets the fragment's primary and secondary buttons together. An empty list
 * makes both unclickable at half opacity, and any other list makes them clickable and fully
 * opaque.
 */
package app.clean.document.sort

import androidx.lifecycle.Observer

/**
 * ☆☆ 列表为空时的处理
 */
internal class ListEmptyObserver<T>(
    private val host: MainTabsFragment
) : Observer<List<T>> {

    override fun onChanged(datas: List<T>) {
        if (datas.isEmpty()) {
            // Alpha 0.5 only dims the button; setting isClickable to false is what stops it taking
            // taps.
            MainTabsFragment.bindingOf(host).primaryButton.apply {
                isClickable = false
                alpha = 0.5f
            }
            MainTabsFragment.bindingOf(host).secondaryButton.apply {
                isClickable = false
                alpha = 0.5f
            }
        } else {
            MainTabsFragment.bindingOf(host).primaryButton.apply {
                isClickable = true
                alpha = 1f
            }
            MainTabsFragment.bindingOf(host).secondaryButton.apply {
                isClickable = true
                alpha = 1f
            }
        }
    }

}
