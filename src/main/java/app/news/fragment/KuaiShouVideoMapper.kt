/*
 * Maps a tab entry to whatever the video provider's create returns, passing the request's source
 * and a ChannelInfo built from the entry's SDK and promote fields.
 */
package app.news.fragment

import app.config.model.TabSettings
import app.core.model.ChannelInfo
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import io.reactivex.rxjava3.functions.Function

class KuaiShouVideoMapper<T, R>(
    private val request: VideoRequest,
    private val video: KuaiShouVideo
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        // Any input that is not a TabSettings.TabEntry throws ClassCastException here, before the
        // try block can wrap it.
        val entry = t as TabSettings.TabEntry
        return try {
            video.create(
                request.source,
                ChannelInfo(
                    appId = entry.sdkAppid,
                    appName = entry.sdkCode,
                    channel = entry.promoteId
                )
            )
        } catch (e: Throwable) {
            throw RuntimeException(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 136), e)
        }
    }
}
