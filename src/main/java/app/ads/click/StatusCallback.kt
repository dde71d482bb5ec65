package app.ads.click

import android.content.Context
import android.view.View
import app.core.log.Logs
import app.feed.item.FeedItem
import com.baidu.mobads.sdk.api.IBasicCPUData

/**
 * The listener a Baidu CPU news row registers with its item ([CpuAdClickBinder]): the row's showing and clicks,
 * logged with the row's [tag] and [item].
 */
class StatusCallback(val context: Context, val tag: String, val item: FeedItem) : IBasicCPUData.InteractionListener {
    override fun onShown(view: View) {
        Logs.d(tag, "shown ${item.title}")
    }

    override fun onClicked(view: View) {
        Logs.d(tag, "clicked ${item.title}")
    }
}
