package base.page.container

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.base.ui.route.RouteServiceHolder
import app.feed.list.ui.launcher.ActivityKeys
import app.framework.core.base.common.ui.TabHost
import app.intent.RecentExtraCache

/**
 * A full-screen activity that hosts the page [app.feed.list.ui.launcher.ActivityLauncher] handed
 * over in [RouteServiceHolder]: its fragment fills the screen, with the launcher's animations
 * (enter/exit on open, the other two on close). Without a fresh intent or a page it closes.
 */
abstract class BaseContainerActivity : TabHost() {

    var closeEnterAnim = 0
    var closeExitAnim = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val router = RouteServiceHolder.instance()
        val fragment = router.get(ActivityKeys.FRAGMENT) as? Fragment
        if (savedInstanceState == null && (RecentExtraCache.keepRecent(intent).isEmpty() || fragment == null)) {
            finish()
            return
        }
        router.remove(ActivityKeys.FRAGMENT)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (router.get(ActivityKeys.ANIMATED) as? Boolean != false) {
            overridePendingTransition(router.get(ActivityKeys.ICON_RES) as? Int ?: 0, router.get(ActivityKeys.WINDOW_FLAGS) as? Int ?: 0)
            closeEnterAnim = router.get(ActivityKeys.PAGE_INDEX) as? Int ?: 0
            closeExitAnim = router.get(ActivityKeys.RESULT_CODE) as? Int ?: 0
        }
        if (savedInstanceState == null && fragment != null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(closeEnterAnim, closeExitAnim)
    }
}
