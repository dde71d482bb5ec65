/*
 * Shows a go button and a cancel button side by side in a LinearLayout built in code, and reports
 * the choice through callback. Each click is reported, so a callback can receive several values. A
 * click made before callback is set is dropped.
 */
package app.scenes.landing.confirm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.screen.model.ValueConsumer
import app.ui.base.BaseFragment
import cn.wpandroideb.lictsalloy.vs.R

/** Asks the user to go on: [callback] gets true for OK, false for cancel. */
class ConfirmFragment : BaseFragment() {
    var callback: ValueConsumer<Boolean>? = null

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val root = LinearLayout(inflater.context)
        val ok = Button(inflater.context)
        ok.setText(R.string.scenes_go)
        ok.setOnClickListener { callback?.accept(true) }
        val cancel = Button(inflater.context)
        cancel.setText(android.R.string.cancel)
        cancel.setOnClickListener { callback?.accept(false) }
        root.addView(ok)
        root.addView(cancel)
        return root
    }

    /**
     * Nothing is set up here, because onCreateRootView already builds and wires the views.
     */
    override fun initView() {
    }

    override fun initData() {
    }
}
