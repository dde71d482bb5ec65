package app.lock

import android.os.Bundle
import app.lock.popup.LockScreenFragment
import app.ui.base.BaseActivity
import cn.wpandroideb.lictsalloy.vs.R

/**
 * The lock-screen news: a page shown above the lock screen ([shouldShowWhenLocked]) that holds the
 * news lock screen ([LockScreenFragment]: the news page with its close and open buttons).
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
            supportFragmentManager.beginTransaction()
                .add(R.id.lock_content, LockScreenFragment().apply { arguments = intent.extras }, LockScreenFragment.tag)
                .commit()
        }
    }
}
