/*
 * Builds and shows a highlight guide on host.view, replacing any guide already held by
 * host.holder. The start and dismiss callbacks share two local variables through lambdas: the
 * start consumer writes the animator and auto-dismiss job, and the stop consumer reads them later
 * to stop and cancel them.
 */
package app.guide.ui

import app.core.base.lib.common.ext.dp
import app.guide.R
import app.ui.guide.ImageItemFactory
import app.ui.listeners.DismissCallback
import app.ui.listeners.ViewClickAdapter
import com.mc.cpyr.guide.Guide
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlinx.coroutines.Job

class GuideShowAction2(
    val host: GuideShowAction
) : () -> Unit {

    override fun invoke() {
        // 动画引用, 用于在消失时停止
        var animator: BaseAnimator? = null

        // 自动关闭的 Job
        var job: Job? = null

        // 如果有上一个引导，先关闭
        host.holder.guide?.dismiss()

        val holder = host.holder
        val view = host.view
        val activity = host.activity

        // ================ 构建 style / ext ================
        val clickListener = GuideClickListener(this)

        val onStartConsumer = GuideStartConsumer(this, { animator = it }, { job = it })

        val onDismissedConsumer = AnimatorStopConsumer({ animator }, { job })

        val builder = Guide.Builder()
        builder.setTargetView(view)
        builder.setHighlightRadius(0)
        builder.setHighlightPadding(8.dp)
        builder.setHighlightOffset(8.dp)
        builder.config.overlayTarget = false
        builder.setOutsideTouchable(true)
        builder.setOnVisibilityChangedListener(DismissCallback(onStartConsumer, onDismissedConsumer))
        builder.setClickListener(ViewClickAdapter(clickListener))
        builder.addComponent(
            ImageItemFactory(
                R.drawable.dazibao_img_guide_click_2
            )
        )

        val guide = builder.build(activity)

        guide.show(activity)
        // Stored after show so later callbacks and the next invoke can dismiss it.
        holder.guide = guide
    }
}
