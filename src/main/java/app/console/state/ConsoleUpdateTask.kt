/*
 * Sets the session state to true, then shows a toast using the view model's context.
 */
package app.console.state

import app.common.ui.util.view.toast.ToastHelper
import app.online.config.SessionManager

class ConsoleUpdateTask(
    private val viewModel: ConsoleState
) {
    suspend fun execute() {
        SessionManager.state.update(true)
        ToastHelper.show(
            viewModel.context(),
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 172)
        )
    }
}
