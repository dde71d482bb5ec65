/*
 * Opens a full-screen container activity that hosts a given fragment. Callers set the public
 * fields, either directly or through the chaining setters, and then call launch. Launch copies the
 * fragment and the settings into the shared route holder, builds the intent, and passes it to the
 * launcher facade along one of two paths chosen by the destination. It ends by broadcasting an
 * analytics event that names the destination.
 */
package app.feed.list.ui.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.ui.route.RouteServiceHolder
import app.device.rom.info.RomInfo
import app.browser.launcher.LauncherFacade
import app.intent.RecentExtraCache
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder
import app.fullscreen.page.FullscreenContainerActivity
import util.collect.maps.build.MapFactory

class ActivityLauncher(@JvmField val context: Context, @JvmField val fragment: Fragment) {
    @JvmField
    var iconRes: Int = 0
    @JvmField
    var windowFlags: Int = 0
    @JvmField
    var pageIndex: Int = 0
    @JvmField
    var transitionType: Int = 0
    @JvmField
    var resultCode: Int = 0
    @JvmField
    var animated: Boolean = true
    @JvmField
    var clearTop: Boolean = false
    @JvmField
    var launchMode: Int = 17
    @JvmField
    var extras: Bundle? = null
    @JvmField
    var showTitle: Boolean = false
    @JvmField
    var destination: String = ""

    /**
     * Sets four values in one call and returns this, so calls can be chained before launch.
     */
    fun setAnimations(iconRes: Int, windowFlags: Int, pageIndex: Int, transitionType: Int): ActivityLauncher {
        this.iconRes = iconRes
        this.windowFlags = windowFlags
        this.pageIndex = pageIndex
        this.transitionType = transitionType
        return this
    }

    fun setDestination(str: String): ActivityLauncher {
        this.destination = str
        return this
    }

    fun launch() {
        val intent = Intent(this.context, FullscreenContainerActivity::class.java)
        // The shared holder is created on first use and reused after that. This method never
        // removes keys, so CLEAR_TOP or RESULT set by an earlier launch are not reset here.
        if (RouteServiceHolder.instance == null) {
            RouteServiceHolder.instance = RouteServiceHolder(null)
        }
        val routeServiceHolder = RouteServiceHolder.instance!!
        routeServiceHolder.put(ActivityKeys.FRAGMENT, this.fragment)
        if (this.clearTop) {
            routeServiceHolder.put(ActivityKeys.CLEAR_TOP, true)
        }
        routeServiceHolder.put(ActivityKeys.DESTINATION, this.destination)
        routeServiceHolder.put(ActivityKeys.SHOW_TITLE, this.showTitle)
        routeServiceHolder.put(ActivityKeys.ANIMATED, this.animated)
        routeServiceHolder.put(ActivityKeys.FLAG_A, 0)
        routeServiceHolder.put(ActivityKeys.FLAG_B, 0)
        routeServiceHolder.put(ActivityKeys.LAUNCH_MODE, this.launchMode)
        routeServiceHolder.put(ActivityKeys.ICON_RES, Integer.valueOf(this.iconRes))
        routeServiceHolder.put(ActivityKeys.PAGE_INDEX, Integer.valueOf(this.pageIndex))
        routeServiceHolder.put(ActivityKeys.WINDOW_FLAGS, Integer.valueOf(this.windowFlags))
        // The transition type is stored under RESULT_CODE, while the resultCode field only decides
        // whether RESULT is written.
        routeServiceHolder.put(ActivityKeys.RESULT_CODE, this.transitionType)
        if (this.resultCode > 0) {
            routeServiceHolder.put(ActivityKeys.RESULT, true)
        }
        this.extras?.let {
            if (!it.isEmpty) {
                intent.putExtras(it)
            }
        }
        if (this.destination == ActiveStatus.HOME_TASK_DESTINATION) {
            // Some ROM versions need the task-on-home flag set up front
            if (RomInfo.isVendorRom() && RomInfo.version() >= 11) {
                intent.addFlags(16384)
            }
            // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION and 16384 is FLAG_ACTIVITY_TASK_ON_HOME,
            // and addFlags ORs these bits into the set already on the intent.
            intent.addFlags(65536)
            intent.addFlags(16384)
            // Both branches tag the intent with the next id before handing it off, but the home
            // destination goes through handleReceive and every other destination through
            // handleStart.
            RecentExtraCache.tagWithNextId(intent)
            LauncherFacade.instance.handleReceive(this.context, intent)
        } else {
            RecentExtraCache.tagWithNextId(intent)
            LauncherFacade.instance.handleStart(this.context, intent)
        }
        // The event names the configured destination, or a decoded default when the destination is
        // empty.
        val str = if (this.destination.isNotEmpty()) this.destination else StringDecoder.decode(byteArrayOf(), 232)
        // Unscramble the bytes in place
        val bs = byteArrayOf()
        var i1 = bs.size - 1
        while (i1 >= 1) {
            val prev = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[prev].toInt()).toByte()
            i1 = prev
        }
        if (bs.isNotEmpty()) bs[0] = (59 xor bs[0].toInt()).toByte()
        val eventName = String(bs, Charsets.UTF_8)
        // The event carries a single entry that maps a decoded key to the destination name.
        EventDispatcher.broadcast(eventName, MapFactory.fromPairs(arrayOf(Pair(StringDecoder.decode(byteArrayOf(), 81), str))))
    }
}
