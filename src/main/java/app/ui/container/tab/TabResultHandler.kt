/*
 * Shows the outcome of a tab load inside the owner's TabContainerBinding. A Result2 carrying a
 * fragment puts that fragment into fragmentContainer. One without a fragment hides the container
 * and the loading view and shows the result's message.
 */
package app.ui.container.tab

import android.view.View
import androidx.fragment.app.Fragment
import app.crash.report.FragmentSwitcher
import app.screen.model.Result2
import app.screen.model.ValueConsumer
import app.ui.databinding.TabContainerBinding
import app.util.codec.StringDecoder as MethodInvoker

/**
 * 结果处理器：处理加载结果并显示对应 Fragment
 */
class TabResultHandler<T>(val owner: BaseTabFragment) : ValueConsumer<Any?> {
    override fun accept(result: Any?) {
        // Any input that is not a Result2, null included, makes this cast throw.
        val res = result as Result2<*>
        val fragment = res.payload as Fragment?
        if (fragment != null) {
            MethodInvoker.invoke(
                byteArrayOf(),
                68,
                (owner.getBinding() as TabContainerBinding).stateLayout,
                8
            )
            // Uses the owner's childFragmentManager, so the shown fragment is nested under the
            // owner.
            FragmentSwitcher.switchFragment(
                owner.childFragmentManager,
                fragment,
                (owner.getBinding() as TabContainerBinding).fragmentContainer.id,
                ""
            )
        } else {
            // A null message is shown as empty text.
            owner.hideContainer()
            (owner.getBinding() as TabContainerBinding).loadingView.visibility = View.GONE
            (owner.getBinding() as TabContainerBinding).messageText.text = res.message ?: ""
        }
    }
}
