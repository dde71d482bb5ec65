/*
 * Watches a value that is cast to a nullable Boolean and updates the owning fragment. When the
 * decoder call returns true, it sets the view model's adLoaded flag, which waitAdLoadEnd polls,
 * and passes the status text to the decoder. Otherwise it may hide the layout.
 */
package app.scenes.signalboost

import android.view.View
import androidx.lifecycle.Observer
import app.util.codec.StringDecoder as BuilderStrings

/** 根据加载状态更新提示视图 */
class LoadingStateObserver<T>(private val owner: SignalBoostFragment) : Observer<T?> {
    override fun onChanged(o: T?) {
            // The unchecked cast to Boolean? throws ClassCastException for any non-null value of
            // another type.
            if (BuilderStrings.invokeBoolean(byteArrayOf(), 69, o as Boolean?)) {
                owner.viewModel.adLoaded = true
                BuilderStrings.invokeWithInt(byteArrayOf(), 38, owner.requireBinding().includeLayout.statusText, 0)
            } else {
                // The include layout's root is hidden only while its status text is still visible.
                if (owner.requireBinding().includeLayout.statusText.visibility == View.VISIBLE) owner.requireBinding().includeLayout.root.visibility = View.INVISIBLE
            }
    }
}
