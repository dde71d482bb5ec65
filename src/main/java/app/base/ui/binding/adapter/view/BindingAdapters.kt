package app.base.ui.binding.adapter.view

import android.view.View

/** The layouts' binding adapters. */
object BindingAdapters {
    /** Shows the view, or takes it out of the layout. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
