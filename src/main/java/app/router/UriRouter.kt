package app.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import util.functions.ThrowingConsumer
import app.di.AppGraph
import app.core.log.Logs
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

/**
 * Opens URIs through an implicit intent, except for two schemes that are not launched.
 * Every parsed URI that was not launched successfully is passed to [onUnhandled].
 */
class UriRouter(@JvmField val onUnhandled: ThrowingConsumer<Uri>) {

    fun getContext(): Context =
        AppGraph.baseAppComponent.context()

    val logger: Logs.Logger
        get() = Logs.getLogger(Base64KeyDecoder.decrypt2(byteArrayOf(), 52))

    fun isWebUri(uri: Uri?): Boolean {
        return uri != null && (uri.scheme.equals(Base64KeyDecoder.decrypt2(byteArrayOf(), 159), true)
                || uri.scheme.equals(Base64KeyDecoder.decrypt2(byteArrayOf(), 145), true))
    }

    /**
     * Returns 0 when an activity was started, 1 when the URI is empty, unparsable or not launched,
     * and 2 when starting the activity failed.
     */
    fun route(uriStr: String): Int {
        if (uriStr.isEmpty()) {
            return 1
        }

        val uri: Uri
        try {
            uri = Uri.parse(uriStr)
        } catch (e: Exception) {
            logger.warn(Base64KeyDecoder.decrypt2(byteArrayOf(), 3) + uriStr)
            return 1
        }

        logger.info(StringDecoder.decode(byteArrayOf(), 125) + uriStr)

        var flag: Int
        if (uri.scheme.equals(Base64KeyDecoder.decrypt2(byteArrayOf(), 46), true)
            || uri.scheme.equals(Base64KeyDecoder.decrypt2(byteArrayOf(), 137), true)
        ) {
            flag = 1
        } else {
            val context = getContext()
            val intent = Intent(Base64KeyDecoder.decrypt2(byteArrayOf(), 29))
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addCategory(StringDecoder.decode(byteArrayOf(), 33))
            intent.addCategory(StringDecoder.decode(byteArrayOf(), 159))
            intent.setData(uri)

            try {
                context.startActivity(intent)
                flag = 0
            } catch (e: Exception) {
                logger.error(Base64KeyDecoder.decrypt2(byteArrayOf(), 224) + uriStr)
                flag = 2
            }
        }

        if (flag != 0) {
            onUnhandled.accept(uri)
        }
        return flag
    }
}
