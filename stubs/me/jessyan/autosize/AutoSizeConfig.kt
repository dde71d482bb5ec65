// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize, served only from JitPack): once
// started (InitProvider, as the library does), it rescales each new activity's density so that the
// screen width is designWidthInDp dp wide, telling the onAdaptListener before and after.
package me.jessyan.autosize

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.DisplayMetrics
import me.jessyan.autosize.utils.ScreenUtils

/**
 * Once init has run, it rescales the activity's and the application's display metrics each time an
 * activity is created or started, so that the screen width spans designWidthInDp dp, or it
 * restores the start densities for activities the externalAdaptManager cancels.
 */
class AutoSizeConfig private constructor() {

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = instance
    }

    val externalAdaptManager = ExternalAdaptManager()

    var screenWidth: Int = 0
    var screenHeight: Int = 0

    var designWidthInDp: Int = 0
        private set
    var designHeightInDp: Int = 0
        private set

    private var onAdaptListener: onAdaptListener? = null
    private var application: Application? = null
    private var initDensity = 0f
    private var initDensityDpi = 0
    private var initScaledDensity = 0f

    fun setOnAdaptListener(listener: onAdaptListener): AutoSizeConfig {
        onAdaptListener = listener
        return this
    }

    fun setDesignWidthInDp(designWidthInDp: Int): AutoSizeConfig {
        this.designWidthInDp = designWidthInDp
        return this
    }

    fun setDesignHeightInDp(designHeightInDp: Int): AutoSizeConfig {
        this.designHeightInDp = designHeightInDp
        return this
    }

    /** Starts adapting the activities of [application]; called once by [InitProvider]. */
    fun init(application: Application): AutoSizeConfig {
        if (this.application != null) return this
        this.application = application
        val metrics = application.resources.displayMetrics
        initDensity = metrics.density
        initDensityDpi = metrics.densityDpi
        initScaledDensity = metrics.scaledDensity
        val size = ScreenUtils.getScreenSize(application)
        screenWidth = size[0]
        screenHeight = size[1]
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = adapt(activity)
            override fun onActivityStarted(activity: Activity) = adapt(activity)
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        return this
    }

    private fun adapt(activity: Activity) {
        onAdaptListener?.onAdaptBefore(activity, activity)
        if (externalAdaptManager.isRun && externalAdaptManager.isCancelAdapt(activity.javaClass)) {
            setDensity(activity, initDensity, initDensityDpi, initScaledDensity)
        } else if (designWidthInDp > 0 && screenWidth > 0) {
            val targetDensity = screenWidth.toFloat() / designWidthInDp
            val targetScaledDensity = targetDensity * (initScaledDensity / initDensity)
            setDensity(activity, targetDensity, (targetDensity * 160).toInt(), targetScaledDensity)
        }
        onAdaptListener?.onAdaptAfter(activity, activity)
    }

    private fun setDensity(activity: Activity, density: Float, densityDpi: Int, scaledDensity: Float) {
        val targets = listOfNotNull<DisplayMetrics>(activity.resources.displayMetrics, application?.resources?.displayMetrics)
        for (metrics in targets) {
            metrics.density = density
            metrics.densityDpi = densityDpi
            metrics.scaledDensity = scaledDensity
        }
    }
}
