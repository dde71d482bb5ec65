package app.cpu.list

import android.view.View
import app.feed.list.ui.Post
import com.baidu.mobads.sdk.api.IBasicCPUData
import io.reactivex.rxjava3.functions.Consumer

class CpuFeedItem : Post() {
    // The SDK data this item was built from
    lateinit var data: IBasicCPUData

    // The original clickUrl string
    var clickUrl: String = ""

    // Callback that receives the item's view
    var viewRef: Consumer<View>? = null

    companion object
}
