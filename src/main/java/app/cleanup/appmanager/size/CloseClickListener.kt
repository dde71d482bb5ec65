package app.cleanup.appmanager.size

import android.view.View
import jkh.xhb.g.AppManagerActivity

class CloseClickListener(
    private val activity: AppManagerActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
