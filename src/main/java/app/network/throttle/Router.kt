/*
 * Thin wrapper over ARouter navigation. Every route is built with a single string extra under a
 * decoded key and then navigated with the given context. The three short methods pass a decoded
 * value as the route and the caller's route as the extra's value, and all of them end in the two
 * WithArg methods.
 */
package app.network.throttle

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

object Router {
    fun openRoute(context: Context, route: String){
        openRouteWithArg(context,  StringDecoder.decode(byteArrayOf(), 145), route)
    }

    fun openActivity(context: Context, route: String){
        // Works like openRoute, but the target comes from decrypt2 rather than decode, both on
        // StringDecoder under an alias.
        openRouteWithArg(context,  Base64KeyDecoder.decrypt2(byteArrayOf(), 94), route)
    }

    fun openRouteForResult(context: Context, route: String, callback: ((Postcard) -> Unit)){
        openRouteWithArgForResult(context,  StringDecoder.decode(byteArrayOf(), 195), route, callback)
    }

    /**
     * Parameter order matters: route is the navigation path and arg is only the extra's value.
     */
    fun openRouteWithArg(context: Context, route: String, arg : String){
        ARouter.getInstance().build(route)
                 .withString(StringDecoder.decode(byteArrayOf(), 13), arg)
                 .navigation(context)
    }

    fun openRouteWithArgForResult(context: Context, route: String, arg : String, callback: ((Postcard) -> Unit)){
        // The extra's key comes from decrypt2 here, while openRouteWithArg takes its key from
        // decode.
        val postcard = ARouter.getInstance().build(route)
                .withString(Base64KeyDecoder.decrypt2(byteArrayOf(), 79), arg)
        // The callback gets the Postcard before navigation, so any extras or flags it adds travel
        // with the route.
        callback(postcard)
        postcard.navigation(context)
    }

}
