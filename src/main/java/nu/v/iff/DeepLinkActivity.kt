/*
 * Routes an incoming intent by the path of its data URI, then closes this activity. A path that
 * splits into fewer than three parts is resolved by RedirectManager to a route that ARouter opens.
 * A longer path picks the DeepLinkAd whose position equals the second part and opens a fixed route
 * with that position and the third part. An unmatched path is only logged.
 */
package nu.v.iff

import app.core.log.Logs
import app.framework.core.base.common.ui.TabHost
import app.base.ui.route.RouteServiceHolder
import app.route.redirect.RedirectManager
import com.alibaba.android.arouter.launcher.ARouter
import app.util.codec.StringDecoder
import com.alibaba.android.arouter.facade.Postcard
import com.dn.vi.app.base.app.kt.ARouterContext
import com.tz.gg.kits.deeplink.DeepLinkAd
import app.util.codec.StringDecoder as StringCipher

class DeepLinkActivity : TabHost() {

    override fun handleIntent() {
        val intent = getIntent()
        val uri = intent.getData()
        val path = uri?.getPath()
        if (path != null && path.isNotEmpty()) {
            val createLogger = Logs.create(StringDecoder.decode(byteArrayOf(), 172))
            createLogger.log(StringDecoder.decode(byteArrayOf(), 232) + path)
            val split = path.split(StringCipher.decode(byteArrayOf(), 158))
            // The activity is finished only inside the callback, so an empty resolved route leaves
            // it open.
            if (split.size < 3) {
                // Shorter paths are resolved to a route, which is opened when it is not empty
                RedirectManager.instance.resolve(path) { str ->
                    if (str.length > 0) {
                        // Creates the shared holder on first use so the flag below has a place to
                        // go.
                        if (RouteServiceHolder.instance == null) {
                            RouteServiceHolder.instance = RouteServiceHolder(null)
                        }
                        val holder = RouteServiceHolder.instance
                        holder!!.put(StringCipher.decode(byteArrayOf(), 254), java.lang.Boolean.TRUE)
                        val context = ARouterContext(this)
                        val postcard: Postcard = context.router.build(str)
                        // Navigation runs through the ARouterContext wrapper's base context, after
                        // finish() has been called.
                        finish()
                        postcard.navigation(context.getBaseContext())
                    }
                }
                return
            }
            val logger = Logs.create(StringDecoder.decode(byteArrayOf(), 172))
            logger.log(StringDecoder.decode(byteArrayOf(), 71) + split[1] + StringCipher.decode(byteArrayOf(), 96) + split[2])
            // Since the split has at least three parts here, split[1] and split[2] both exist. For
            // parts [p0, p1, p2], the first enum value whose position equals p1 wins.
            val deepLinkAds: DeepLinkAd? = DeepLinkAd.values().firstOrNull { deepLinkAd ->
                deepLinkAd.getPosition() == split[1]
            }

            if (deepLinkAds != null) {
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), 17))
                    .withString(StringDecoder.decode(byteArrayOf(), 199), deepLinkAds.getPosition())
                    .withString(StringCipher.decode(byteArrayOf(), 230), split[2])
                    .navigation()
                finish()
                return
            }
            val logger2 = Logs.create(StringDecoder.decode(byteArrayOf(), 172))
            logger2.log(StringCipher.decode(byteArrayOf(), 239) + path)
            finish()
            return
        }
        // A null or empty path is tracked, and the activity closes without navigating.
        val logger3 = Logs.create(StringDecoder.decode(byteArrayOf(), 172))
        logger3.track(StringDecoder.decode(byteArrayOf(), 115))
        finish()
    }

    companion object
}
