/*
 * Acts on an ad entry's status: one state shows a message through SceneInfo, and another clears
 * loading on the host activity when it is a LoadingHost.
 */
package app.lock.news.screen

import app.screen.model.ValueConsumer
import app.ads.cache.holder.AdEntry
import app.lock.news.common.SceneInfo
import app.shell.host.LoadingHost

/**
 * 根据状态序号提示消息或通知宿主 Activity
 */
internal class DialogResultConsumer<T>(
    private val host: ConnectingUiState
) : ValueConsumer<T> {
    override fun accept(value: T) {
        // Matches on the ordinal, so reordering the status constants changes behavior; ordinals
        // other than 3 and 4 are ignored, and a value that is not an AdEntry throws
        // ClassCastException.
        when ((value as AdEntry<*>).status.ordinal) {
            3 -> {
                val bs = byteArrayOf()
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (53 xor bs[0].toInt()).toByte()
                SceneInfo.showMessage(String(bs, Charsets.UTF_8))
            }
            4 -> {
                val activity = host.activity
                if (activity is LoadingHost) {
                    activity.setLoading(false)
                }
            }
        }
    }
}
