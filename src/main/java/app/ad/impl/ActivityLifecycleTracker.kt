/*
 * Every lifecycle hook except onActivityResumed does nothing. The first resumed activity that
 * implements AdScreen sets the resumed flag and starts ConfigHelper.loadAdConfig, and any later
 * resume skips the load. The tracker is built lazily through the companion instance.
 */
package app.ad.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ad.tracker.report.ConfigHelper
import ad.screen.AdScreen
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 跟踪 Activity 生命周期。
 * 等 AdScreen 接口 Activity 首次恢复（onActivityResumed）时触发广告配置加载。
 */
class ActivityLifecycleTracker private constructor() : Application.ActivityLifecycleCallbacks {

    private var resumed: AtomicBoolean = AtomicBoolean(false)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityStopped(activity: Activity) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        // no-op
    }

    override fun onActivityPaused(activity: Activity) {
        // no-op
    }

    override fun onActivityResumed(activity: Activity) {
        // If a non-AdScreen activity, such as a splash screen, resumes first, the flag stays
        // false, so the next AdScreen resume still triggers the load.
        if (!resumed.get() && activity is AdScreen) {
            resumed.set(true)
            // 跳转到页面后加载广告配置（只执行一次）
            ConfigHelper.loadAdConfig()
        }
    }

    companion object {
        /**
         * Java callers get the Lazy wrapper itself and must call getValue() to reach the tracker.
         */
        @JvmField
        val instance: Lazy<ActivityLifecycleTracker> = lazy { ActivityLifecycleTracker() }
    }
}
