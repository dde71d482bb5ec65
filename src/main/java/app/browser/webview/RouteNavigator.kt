/*
 * Stores route parameters in the shared RouteServiceHolder, then asks ARouter to build a path and
 * navigate. Both entry points create the holder on first use and call setRoute before navigation
 * starts, so the parameters are in place first. navigateTo returns the navigation result as a
 * RouteService. open sends the navigation through the caller's context when there is one, and
 * through the global ARouter otherwise. RouteParams is a value holder with field-by-field
 * equality.
 */
package app.browser.webview

import android.content.Context
import app.base.ui.route.RouteServiceHolder
import app.base.core.module.provider.route.RouteService
import com.alibaba.android.arouter.launcher.ARouter
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as DecodedStrings
import com.alibaba.android.arouter.facade.Postcard
import com.dn.vi.app.base.app.kt.ARouterContext
import app.util.codec.StringDecoder as StringCodec

/**
 * Navigation manager for routing between different application screens.
 */
object RouteNavigator {

    init {
        // Decoded once when the class is loaded; the results are not used.
        StringCodec.decode(byteArrayOf(), 96)
        StringCodec.decode(byteArrayOf(), 214)
    }

    /**
     * Parameters for route navigation
     */
    class RouteParams(
        var path: String,
        var group: String = "",
        var extra: String = "",
        var target: String = "",
        var greenChannel: Boolean = false
    ) {
        /**
         * Puts a decoded label before each of the five fields, then hands the builder to
         * appendAndBuild to produce the final string.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(Base64KeyDecoder.decode(byteArrayOf(), 200)).append(path)
                .append(Base64KeyDecoder.decode(byteArrayOf(), 197)).append(group)
                .append(Base64KeyDecoder.decode(byteArrayOf(), 110)).append(extra)
                .append(StringCodec.decode(byteArrayOf(), 24))
                .append(target)
                .append(StringCodec.decode(byteArrayOf(), 115)).append(greenChannel)
            return DecodedStrings.appendAndBuild(byteArrayOf(), 104, builder)
        }

        /**
         * Two instances are equal only when all five fields match, so instances built separately
         * with the same values compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RouteParams) return false
            return path == other.path && 
                   group == other.group && 
                   extra == other.extra && 
                   target == other.target && 
                   greenChannel == other.greenChannel
        }

        /**
         * Combines the same five fields that equals compares, using the multiplier 31, so equal
         * params always give equal hashes; greenChannel adds 1 when true and 0 when false.
         */
        override fun hashCode(): Int {
            var result = path.hashCode()
            result = 31 * result + group.hashCode()
            result = 31 * result + extra.hashCode()
            result = 31 * result + target.hashCode()
            result = 31 * result + (if (greenChannel) 1 else 0)
            return result
        }
    }

    /**
     * Navigate to a destination using ARouter
     */
    @JvmStatic
    fun navigateTo(params: RouteParams): RouteService {
        // Creates the holder on first use so that the !! dereference below finds an instance.
        if (RouteServiceHolder.instance == null) {
            RouteServiceHolder.instance = RouteServiceHolder()
        }
        
        RouteServiceHolder.instance!!.setRoute(StringCodec.decode(byteArrayOf(), 222), params)
        
        val router = ARouter.getInstance()
        // navigation() without a context returns a plain object, which the cast below requires to
        // be a RouteService.
        val routeService = router.build(StringCodec.decode(byteArrayOf(), 140)).navigation()
        
        // A non-null cast: a null result or a result of another type throws instead of returning.
        return routeService as RouteService
    }

    /**
     * Open a destination using ARouter, through the given context when there is one.
     */
    @JvmStatic
    fun open(context: Context?, params: RouteParams) {
        if (RouteServiceHolder.instance == null) {
            RouteServiceHolder.instance = RouteServiceHolder()
        }

        RouteServiceHolder.instance!!.setRoute(Base64KeyDecoder.decode(byteArrayOf(), 130), params)

        // With a context, navigation goes through an ARouterContext wrapper and is started with
        // that wrapper's base context.
        if (context != null) {
            val routerContext = ARouterContext(context)
            val path = Base64KeyDecoder.decode(byteArrayOf(), 146)
            val postcard: Postcard = routerContext.router.build(path)
            postcard.navigation(routerContext.baseContext)
        } else {
            // Without a context, the global router is used and the navigation result is discarded.
            val router = ARouter.getInstance()
            router.build(Base64KeyDecoder.decode(byteArrayOf(), 56)).navigation()
        }
    }

}
