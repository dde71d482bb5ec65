/*
 * Updates the fragment's status views whenever the observed value changes, treating that value as
 * a nullable Boolean.
 */
package app.networktest

import android.view.View
import androidx.lifecycle.Observer
import app.util.codec.StringDecoder as EncodedInvoker

/**
 * 可见性观察者
 * 用于观察进度可见性变化并更新UI
 */
class VisibilityObserver<T>(
    private val holder: NetworkTestFragment
) : Observer<T> {
    /**
     * 进度可见性变化回调
     * 根据回调值更新状态视图的显示
     * @param progressVisibilityChanged 变化后的值
     */
    override fun onChanged(progressVisibilityChanged: T) {
        // The cast fails at runtime if T is anything other than Boolean.
        if (EncodedInvoker.invokeForBoolean(byteArrayOf(-82, -38), 199, progressVisibilityChanged as Boolean?)) {
            EncodedInvoker.invokeWithInt(byteArrayOf(), 126, holder.binding.statusLayout.statusText, 0)
        } else {
            // Otherwise statusView is hidden only while statusText is visible; INVISIBLE keeps its
            // layout space, and in every other case it is left unchanged.
            if (holder.binding
                    .statusLayout.statusText.visibility == View.VISIBLE
            ) {
                holder.binding.statusLayout.statusView.visibility =
                    View.INVISIBLE
            }
        }
    }
}
