package sdk.core.support.request.params

import app.online.config.buildBaseParams

/** The app's common request parameters (app id, token, channel, ...), as the config requests send them. */
object CoroutineUtils {
    @JvmStatic
    fun getParams(): Map<String, String> = buildBaseParams().toMap()
}
