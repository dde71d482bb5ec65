/*
 * Observes a Boolean and updates the status text in the fragment's included binding.
 */
package app.junk.ui

import android.view.View
import androidx.lifecycle.Observer
import app.util.text.SpanUtils

internal class VisibilityObserver(val owner: JunkSceneFragment) : Observer<Boolean> {
    override fun onChanged(visible: Boolean?) {
        // When the helper check on visible fails and the status text is showing, the whole
        // included root becomes INVISIBLE, which keeps its layout space.
        if (SpanUtils.invokeBoolean(byteArrayOf(), 243, visible)) {
            SpanUtils.invokeWithInt(byteArrayOf(), 78, owner.binding.includedBinding.statusText, 0)
        } else if (owner.binding.includedBinding.statusText.visibility == View.VISIBLE) {
            owner.binding.includedBinding.root.visibility = View.INVISIBLE
        }
    }

}
