/*
 * A list item type that adds nothing to BaseListItem's behaviour.
 */
package app.splash

import app.base.kit.core.frame.widget.item.BaseListItem

class ListItem : BaseListItem() {

}
