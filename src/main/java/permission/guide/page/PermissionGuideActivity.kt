/*
 * Shows the permission guide layout, which closes when its empty region is tapped; it reads
 * nothing from the launching bundle.
 */
package permission.guide.page

import android.os.Bundle
import android.view.View
import common.ui.R
import app.ui.base.BaseActivity
import app.network.throttle.setOnDebouncedClickFunction

class PermissionGuideActivity : BaseActivity() {

    /**
     * Assigned in initViews, so reading it before that throws because it is lateinit.
     */
    lateinit var emptyView: View

    override fun getLayoutId(): Int = R.layout.data_activity_permission_guide

    override fun initBundle(bundle: Bundle?) {

    }

    override fun initViews() {
        // Tapping the empty area closes the guide
        emptyView = findViewById(R.id.permission_guide_empty_view)
        emptyView.setOnDebouncedClickFunction {
            finish()
        }
    }
}
