package app.ui.tab.badge

import androidx.annotation.ColorRes
import com.tz.gg.kits.newtab.item.TabItemStyle

/**
 * 控制[TabBadgeView]布局样式，指定文字大小、颜色
 */
class TabConfig {

    companion object {
        val DEFAULT = lazy { TabConfig() }
    }

    // Default Text Size in SP for [TextView]
    val textSize = lazy { AdScheduler.textKeyOne }

    // Custom Color State List Resource for [TextView]
    @ColorRes
    val colorResId: Int = TabItemStyle.defaultColor
}
