/*
 * Switches the fragment's binding to loading: loadingView shown, contentView set GONE so it takes
 * no layout space.
 */
package app.clean.scene

import android.view.View
import com.vellafen.module.tx.TxCleanFragment

/**
 * 显示加载视图并隐藏内容视图。
 */
class ToggleLoadingViewsLambda(val fragment: TxCleanFragment) : Function0<Unit> {
    override fun invoke() {
        TxCleanFragment.accessBinding(fragment).apply {
            loadingView.visibility = View.VISIBLE
            contentView.visibility = View.GONE
        }
    }
}
