/*
 * Function object that creates a new TabBadgeView for the given context on each call and fills in
 * its resource id and name from the TabBadgeSpec.
 */
package app.ui.tab.badge

import android.content.Context
import android.view.View
import kotlin.Function3
import app.ui.tab.model.TabBadgeSpec

object ViewFactory : Function3<Context, Any?, TabBadgeSpec, View> {
    override fun invoke(p1: Context, p2: Any?, p3: TabBadgeSpec): View {
        val context: Context = p1
        val spec: TabBadgeSpec = p3
        
        val action = spec.resId
        // 创建 TabBadgeView 实例
        val badgeView = TabBadgeView(context)
        
        // 设置资源 ID
        badgeView.mResId = action
        // 设置名称
        badgeView.mName = p3.name
        
        return badgeView
    }
}
