/*
 * Adapts a function and a fixed ConnectionInfo into a click listener; each click passes that same
 * ConnectionInfo to the function and ignores the view.
 */
package app.ui.fragment.action

import android.view.View
import app.network.receiver.ConnectionInfo

internal class FunctionClickListener(
    private val action: Function1<ConnectionInfo, Unit>,
    private val target: ConnectionInfo
) : View.OnClickListener {

    override fun onClick(view: View?) {
        action.invoke(target)
    }

}
