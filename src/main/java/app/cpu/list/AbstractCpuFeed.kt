/*
 * Turns SDK content responses into feed posts for one placement. fetchList hands off to the
 * provider of an AdLoader, so the instance must be one. fetchPage reuses a single lazily built
 * loader across calls: it resolves the product type, sets request options on the loader's manager,
 * asks for the next page, and queues a request that the loader later completes with SDK data. That
 * emission is mapped into CpuFeedItem posts with images, title and type-specific labels.
 */
package app.cpu.list

import android.content.Context
import android.view.View
import feed.cpu.loader.CpuAdLoader
import app.feed.list.ui.ApiHolder
import app.feed.list.ui.FeedItem
import app.feed.list.ui.Post
import app.util.codec.StringDecoder
import com.baidu.mobads.sdk.api.CPUAdRequest
import app.util.codec.StringDecoder as TextDecoder
import io.reactivex.rxjava3.core.Observable

abstract class AbstractCpuFeed(
    val placeId: String,
    val context: Context,
    val adSlot: String,
) : ApiHolder.CpuFeedProvider {
    /**
     * Built on the first fetchPage; later pages reuse it, so its page counter and pending queue
     * persist across calls.
     */
    val sessionLazy = lazy { CpuAdLoader(context, adSlot) }
    /**
     * -1 means not yet resolved from placeId.
     */
    var productType = -1


    override fun fetchList(): Observable<List<FeedItem>> {
        return (this as AdLoader).provider.fetchList()
    }

    override fun fetchPage(loadMorePage: Int, pageSize: Int): Observable<List<Post>> {
        val loader = sessionLazy.value

        // The product type is parsed once from placeId, falling back to 1022
        if (productType == -1) {
            if (placeId.isNotEmpty()) {
                // "1001" gives 1001 and "abc" gives 1022; an empty placeId leaves -1, which is
                // then sent as the type and checked again on the next call.
                productType = placeId.toIntOrNull() ?: 1022
            }
        }

        val adType = productType

        val builder = CPUAdRequest.Builder()
        builder.setLpFontSize(loader.fontSize)
        builder.setDownloadAppConfirmPolicy(1)
        // Options are set before loadAd so this page request uses the font size, confirm policy
        // and 10-second timeout.
        loader.cpuManager.setRequestParameter(builder.build())
        loader.cpuManager.setRequestTimeoutMillis(10000)

        // The loader completes pending requests in order once the SDK delivers data
        val request = CpuAdLoader.CpuRequest()
        // Pre-increment, so each call asks for the page after the last one requested.
        val page = ++loader.pageIndex
        loader.cpuManager.loadAd(page, adType, true)
        // Added under the list's monitor so additions and removals made under that lock do not
        // interleave.
        synchronized(loader.pendingRequests) {
            loader.pendingRequests.add(request)
        }
        loader.logger.d(StringDecoder.decode(byteArrayOf(), 116) + request.hashCode())

        // Items whose type matches the decoded value are dropped before mapping.
        return request.map<List<Post>> { list ->
            list
                .filter { it.type != TextDecoder.decode(byteArrayOf(), 126) }
                .map { sdkItem ->
                    CpuFeedItem().apply {
                        data = sdkItem

                        clickUrl = sdkItem.contentClickUrl

                        // Up to three small images, else the first large image, else the thumbnail
                        val imgList: List<String>? = sdkItem.imageUrls
                        val moreImgList: List<String>? = sdkItem.smallImageUrls
                        tags = when {
                            // size > 2 means at least three: five small images give the first
                            // three, two small plus one large give the large one, and neither
                            // gives the thumbnail.
                            moreImgList != null && moreImgList.isNotEmpty() && moreImgList.size > 2 ->
                                listOf(moreImgList[0], moreImgList[1], moreImgList[2])
                            imgList != null && imgList.isNotEmpty() -> listOf(imgList[0])
                            else -> listOf(sdkItem.thumbUrl)
                        }

                        title = sdkItem.title

                        // The type picks where favicon, date and category come from; other types
                        // leave them unset.
                        when (sdkItem.type) {
                            TextDecoder.decode(byteArrayOf(), 78) -> {
                                favicon = sdkItem.brandName.takeIf { !it.isNullOrEmpty() }
                                    ?: TextDecoder.decode(byteArrayOf(), 52)
                                dateText = StringDecoder.decode(byteArrayOf(), 11)
                                category = TextDecoder.decode(byteArrayOf(), 85)
                            }
                            TextDecoder.decode(byteArrayOf(), 21) -> {
                                favicon = sdkItem.author
                                dateText = sdkItem.updateTime
                                category = TextDecoder.decode(byteArrayOf(), 65)
                            }
                            StringDecoder.decode(byteArrayOf(), 253) -> {
                                favicon = sdkItem.author
                                dateText = sdkItem.updateTime
                                category = StringDecoder.decode(byteArrayOf(), 172)
                            }
                            TextDecoder.decode(byteArrayOf(), 53) -> {
                                favicon = sdkItem.author
                                dateText = sdkItem.updateTime
                                category = StringDecoder.decode(byteArrayOf(), 125)
                            }
                        }

                        dateText = ""

                        // The consumer is bound to this feed.
                        viewRef = FontSizeConsumer<View>(this@AbstractCpuFeed)
                    }
                }
        }
    }

}
