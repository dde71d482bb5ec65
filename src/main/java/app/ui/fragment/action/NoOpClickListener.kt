package app.ui.fragment.action

import android.view.View

/**
 * Click listener that ignores clicks.
 */
internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
