/*
 * Inflates a title-and-arrow layout into itself and owns one SortPopWindow, created at
 * construction, whose dismissal goes to a TabDismissListener bound to this tab. setupWithTabLayout
 * fills the title and the popup's list, and expandPopup then drops that popup below the tab and
 * switches the arrow to its up drawable.
 */
package com.vellafen.module.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.config.model2.TaggedSetting
import app.core.base.lib.common.ext.dp
import app.widget.popup.TabDismissListener
import com.vellafen.module.R

class TxTab : LinearLayout {
    private var titleView: TextView?
    var arrowView: ImageView?

    private var popupWindow: SortPopWindow?

    private var tabItem: TabItem? = null

    /**
     * Only a Context constructor exists, so this view must be created in code rather than inflated
     * from XML attributes.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.cleanup_tabs, this, true)
        titleView = findViewById(R.id.tab_name)
        arrowView = findViewById(R.id.expand_icon)
        popupWindow = SortPopWindow(context)
        popupWindow?.setOnDismissListener(TabDismissListener(this))
    }

    fun expandPopup() {
        // Drop the sort popup 18dp below the tab and flip the arrow upwards
        popupWindow?.showAsDropDown(this, 0, 18.dp.toInt())
        arrowView?.let {
            it.setBackgroundResource(R.drawable.cleanup_icon_arrow_up_white)
        }
    }

    fun setupWithTabLayout(tabItem: TabItem?) {
        this.tabItem = tabItem
        titleView?.text = this.tabItem?.title
        // A null tabItem or list leaves the popup's data unchanged, while the title is still set
        // to null.
        tabItem?.items?.let {
            popupWindow?.let { window ->
                window.adapter.setData(it)
                window.adapter.notifyDataSetChanged()
            }
        }
    }

    data class TabItem(
            var title: String,
            var items: List<TaggedSetting>
    )
}
