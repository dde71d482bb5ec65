// Stand-in for the Baidu mobads SDK (not served): its landing-page activity, with the switch that
// lets the SDK's landing pages show above the lock screen.
package com.baidu.mobads.sdk.api

import android.app.Activity

open class AppActivity : Activity() {
    companion object {
        /** Whether ad landing pages may show above the lock screen. */
        @JvmStatic
        var lpShowWhenLocked = false
            private set

        @JvmStatic
        fun canLpShowWhenLocked(show: Boolean) {
            lpShowWhenLocked = show
        }
    }
}
