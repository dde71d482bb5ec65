/*
 * Finishes the given AppManagerActivity when the view it is attached to is clicked.
 */
package app.cleanup.appmanager.size

import android.view.View
import host.cleanup.appmanager.AppManagerActivity

class CloseClickListener(
    private val activity: AppManagerActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
