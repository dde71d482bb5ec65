/*
 * Turns each observed Boolean into header visibility: when the decoded check passes it marks the
 * fragment's check state as started and shows the state text, otherwise it hides the whole header
 * root.
 */
package app.landing.networkcheck.header

import android.view.View
import androidx.lifecycle.Observer
import app.util.codec.StringDecoder as BuilderStrings

/**
 * Observer that shows or hides the network check header based on the observed state
 */
class LoadingVisibilityObserver<T>(val fragment: NetworkCheckFragment) :
    Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        val isLoading = BuilderStrings.isTrue(byteArrayOf(), 252, it)
        if (isLoading) {
            fragment.checkState().started = true
            fragment.mBinding.networkCheckHeaderFragment.txtState.visibility = View.VISIBLE
        } else if (fragment.mBinding.networkCheckHeaderFragment.txtState.visibility == View.VISIBLE) {
            // Only the root is hidden here, and only if the state text is already visible;
            // otherwise the header is left unchanged.
            fragment.mBinding.networkCheckHeaderFragment.root.visibility = View.INVISIBLE
        }
    }
}
