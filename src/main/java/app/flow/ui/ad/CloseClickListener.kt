/*
 * On a click, reports AdStatus.CLOSE to the dialog's status consumer and then dismisses that
 * dialog.
 */
package app.flow.ui.ad

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 关闭按钮点击监听器
 */
class CloseClickListener(private val dialog: AdScheduler) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.statusConsumer.accept(AdStatus.CLOSE)
        AdScheduler.dismiss(dialog)
    }
}
