/*
 * Contract for binding a tab's data onto an item view.
 */
package app.feed.list.ui

import android.view.View

abstract class TabViewBinder {
    abstract fun bindView(itemView: View)
}
