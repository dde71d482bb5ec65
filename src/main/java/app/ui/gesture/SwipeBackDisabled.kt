/*
 * Lock-screen activity variant that turns off showing over the lock screen.
 */
package app.ui.gesture

import app.lock.LockScreenActivity

/**
 * 不在锁屏上显示的变体。
 */
class SwipeBackDisabled : LockScreenActivity() {
    override val shouldShowWhenLocked: Boolean
        get() = false
}
