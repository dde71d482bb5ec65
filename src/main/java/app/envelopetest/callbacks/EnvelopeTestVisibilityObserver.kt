/*
 * Reacts to Boolean changes for an EnvelopeTestFragment by adjusting its status text and its
 * binding root. Each value goes through a helper call. A true answer marks the fragment's view
 * model visible and passes the status text view with 0 to a second helper. Otherwise the root may
 * be hidden.
 */
package app.envelopetest.callbacks

import androidx.lifecycle.Observer
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.util.codec.StringDecoder as HiddenCalls
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import java.util.Objects

class EnvelopeTestVisibilityObserver<T>(@JvmField val fragment: EnvelopeTestFragment) : Observer<Boolean> {

    override fun onChanged(result: Boolean?) {
        // The nullable value is passed on unchanged, so the helper decides how a null change is
        // handled.
        if (HiddenCalls.invokeForBoolean(byteArrayOf(), 14, result)) {
            fragment.envelopeViewModel().visible = true
            Objects.requireNonNull(fragment)
            val statusTextView = EnvelopeTestFragment.bindingOf(fragment).binding.statusText
            HiddenCalls.invokeWithInt(byteArrayOf(), 28, statusTextView, 0)
        } else {
            val statusTextView: TextView = EnvelopeTestFragment.bindingOf(fragment).binding.statusText
            // Hide the included layout's root while its text view is still visible
            if (statusTextView.visibility == 0) {
                val binding: ViewDataBinding = EnvelopeTestFragment.bindingOf(fragment).binding
                val root: View = binding.root
                // 4 is View.INVISIBLE, so the root keeps its layout space, unlike with GONE.
                root.visibility = 4
            }
        }
    }
}
