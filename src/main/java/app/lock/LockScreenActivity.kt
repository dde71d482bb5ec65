package app.lock

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import app.lock.news.screen.NewsStateStore
import app.lock.popup.GuideFragment
import app.lock.popup.LockScreenFragment
import app.lock.popup.NewsStateObserver
import app.ui.base.BaseActivity
import cn.wpandroideb.lictsalloy.vs.R
import com.tz.gg.zz.lock.empty.NewsState

/**
 * The lock-screen news: a page shown above the lock screen ([shouldShowWhenLocked]) that holds the
 * news lock screen ([LockScreenFragment]: the news page with its close and open buttons), or while the phone
 * charges the charging lock screen ([GuideFragment]: clock, battery, settings popup and the news page). When the
 * news fails to load ([NewsStateStore] turns ERROR), [NewsStateObserver] puts the empty lock screen in its place.
 */
open class LockScreenActivity : BaseActivity() {

    open val shouldShowWhenLocked: Boolean
        get() = true

    override fun initBundle(savedInstanceState: Bundle?) {
        setShowWhenLocked(shouldShowWhenLocked)
    }

    override fun getLayoutId(): Int = R.layout.lock_activity_screen

    override fun initViews() {
        if (supportFragmentManager.findFragmentById(R.id.lock_content) == null) {
            val charging = (registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                ?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0) != 0
            val (screen, tag) = if (charging) GuideFragment() to GuideFragment.tag else LockScreenFragment() to LockScreenFragment.tag
            supportFragmentManager.beginTransaction()
                .add(R.id.lock_content, screen.apply { arguments = intent.extras }, tag)
                .commit()
        }
        NewsStateStore.newsState.observe(this, NewsStateObserver<NewsState>(this))
    }

    /** The parameters of the event [key] that this screen reports: the extras it was opened with. */
    @Suppress("UNUSED_PARAMETER")
    fun buildExtras(key: Int): Map<String, Any?> =
        intent.extras?.let { extras -> extras.keySet().associateWith { extras.get(it) } } ?: emptyMap()
}
