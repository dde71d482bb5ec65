/*
 * Forwards clicks on the money view to its listener, passing the view, its position tag, its money
 * value and true; with no listener set, nothing happens.
 */
package app.lib.common.core.widget.suspense

import android.view.View
import com.mc.cpyr.lib_common.widgets.suspense.SuspenseMoneyView

/**
 * Click listener for money text view
 * 金额文本视图的点击监听器
 */
class SuspenseMoneyClickListener(
    private val view: SuspenseMoneyView
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        if (view.listener != null) {
            view.listener?.onMoneyClick(
                view,
                view.positionTag,
                view.money,
                true
            )
        }
    }
}
