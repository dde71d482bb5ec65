/*
 * Wraps a menu click as a no-argument function: invoking it calls clickHandler.handleAction with
 * the stored activity as context, itemType as the position and the stored item.
 */
package app.ad.status.action

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.wechat.model.ContentItem

/**
 * Deferred action that forwards a menu item click to [AdActionHandler].
 */
class MenuItemClickAction(
    private val clickHandler: AdActionHandler,
    private val activity: FragmentActivity,
    private val view: View,
    private val itemType: Int,
    private val item: ContentItem
) : () -> Unit {
    override fun invoke() {
        clickHandler.handleAction(
            context = activity,
            position = itemType,
            item = item
        )
    }
}
