/*
 * Activity that allows display over the lock screen, makes its window transparent, then finishes
 * itself inside onCreate.
 */
package app.ui.transparent

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

/**
 * 透明 Activity。
 *
 * 允许在锁屏上显示，背景透明，创建后立即 finish。
 */
class TransparentActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android 8.1+ 使用 setShowWhenLocked
        if (Build.VERSION.SDK_INT >= 27) {
            // API 27 and up use the activity method; the window flag below is still added on every
            // version.
            setShowWhenLocked(true)
        }
        window?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        finish()
    }
}
