package app.lock.popup

import android.content.DialogInterface

/**
 * A dialog button listener that ignores every click, for buttons needing no action.
 */
object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // no-op
    }
}
