/*
 * Opens the console full screen and adds its three pages to their containers in one transaction.
 */
package app.console.state

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.base.ui.core.dialog.BaseDialogFragment
import cn.wpandroideb.lictsalloy.vs.R

/** The debug console that [PasswordPrompt] opens: its pages, one under the other. */
class PasswordDialogFragment : BaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.ppp_layout_console

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation, the fragment manager restores the child pages itself. Adding them
        // again would stack a second copy over each page.
        if (savedInstanceState != null) return
        childFragmentManager.beginTransaction()
            .add(R.id.console_page_state, ConsoleFragment2())
            .add(R.id.console_page_config, NewsMultiBinding())
            .add(R.id.console_page_version, VersionConsoleFragment())
            .commit()
    }
}
