/*
 * Turns the native ad data for one placement into a displayable AdView and tracks whether that ad
 * has been shown. resolveStrategy fetches NativeData through NativeAdManager and uses the view it
 * supplies, or else builds a video player or an image view from the image list. It then wraps the
 * result in an AdView with a pixel size, binder and click listener, and holds it through a
 * SoftReference. isLoaded and release share the shown flag: the first marks the ad shown and
 * leaves the LoadedAdPool list, while release clears cached state according to that flag.
 */
package app.ad.core.listener.click

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaObserver
import androidx.media2.common.MediaMetadata
import androidx.media2.common.UriMediaItem
import androidx.media2.player.MediaPlayer
import androidx.media2.widget.VideoView
import app.ad.common.context.ContextProvider
import app.ads.cache.holder.AdView
import app.screen.model.PairConsumer
import ad.source.request.AdSourceInfo
import app.ad.tracker.report.AdStatusReporter
import app.ad.creator.AdViewCreator
import app.ad.core.impl.loader.task.LoadedAdPool
import app.ad.listener.click.NativeAdBinder
import app.ad.listener.click.ViewClickListener
import ad.manager.callback.AdTrackingSession
import app.sdk.nativead.manager.NativeAdCache
import app.sdk.nativead.manager.NativeAdManager
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as StringOutlines
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.widget.AdImageView
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData
import java.lang.ref.SoftReference
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import app.util.codec.StringDecoder

class AdLoader(private val placement: AdSourceInfo, val adParam: ADParam) :
    AdViewCreator() {
    private val adTag = "${StringDecoder.decrypt2(byteArrayOf(), 218)}${placement.name}]"
    /**
     * The garbage collector may clear this under memory pressure, after which the next
     * resolveStrategy call builds a fresh view.
     */
    private var cachedAd: SoftReference<AdView>? = null //缓存管理
    val adId: Int = adParam.id

    private val ecpm = adParam.ecpm
    /**
     * Set atomically so the show callbacks in isLoaded run once even when called from several
     * threads; release reads it to choose how to reset adParam.
     */
    private val shown = AtomicBoolean(false)
    override fun getType(): String = placement.type
    override fun resolveStrategy(
        context: Context,
        gestureStrategy: String,
        lifecycleOwner: LifecycleOwner?,
        trackingSession: AdTrackingSession?
    ): AdView {

        // A live cached view is returned as is, so the gestureStrategy, lifecycleOwner and
        // trackingSession of later calls are not applied to it.
        cachedAd?.get()?.let { return it }

        // 先取得缓存单例
        NativeAdCache.getInstance()
        val ads: NativeData? =
            NativeAdManager.getInstance().getNativeData(adParam)
        if (ads == null) {
            // Callers must handle this exception when no native data is loaded for adParam.
            throw Exception(Base64KeyDecoder.decrypt2(byteArrayOf(), 246))
        }
        adParam.setPositionName(gestureStrategy)
        // 1: 109, 2: 97, 3: 视频, 4: 其它
        val playMode = ads.renderType.run {
            // A renderType matching none of the three decoded values, null included, falls to 4;
            // only mode 3 selects the video fallback below.
            when (this) {
                Base64KeyDecoder.decrypt2(byteArrayOf(), 109) -> 1
                Base64KeyDecoder.decrypt2(byteArrayOf(), 97) -> 2
                Base64KeyDecoder.decrypt2(byteArrayOf(), 116) -> 3
                else -> 4
            }
        }

        // 获取广告视图
        var adView: View? = ads.ooO00()

        // 没有获取到广告视图时,渲染图片或者视频
        if (adView == null) {
            AdStatusReporter.reportStatus(
                event = AdStatusReporter.AD_SOURCE,
                tag = adTag,
                message = StringDecoder.decrypt2(byteArrayOf(), 220)
            )
            // An absent or empty image list gives an empty URL rather than failing here.
            val adUrl = ads.mImageList?.randomOrNull(Random) ?: ""
            if (playMode == 3) {
                adView = VideoView(context).apply {
                    val metadata = MediaMetadata.Builder()
                        .putText(MediaMetadata.METADATA_KEY_TITLE, "Video")
                        .build()
                    val mediaItem: UriMediaItem =
                        UriMediaItem.Builder(Uri.parse(adUrl)).setMetadata(metadata)
                            .build()

                    val mediaPlayer: MediaPlayer = MediaPlayer(context)
                    setPlayer(mediaPlayer)
                    mediaPlayer.run {
                        setMediaItem(mediaItem)
                        // Playback starts only once the prepare future completes, and the listener
                        // runs on a newly created single-thread executor.
                        prepare().addListener({ play() }, Executors.newSingleThreadExecutor())
                    }
                    // With no lifecycleOwner, no MediaObserver is attached to this player.
                    lifecycleOwner?.lifecycle?.addObserver(MediaObserver(mediaPlayer))
                }
            } else {
                // Every mode other than 3 falls back to an image scaled to fit inside the view's
                // bounds.
                adView = AdImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setImageUrl(adUrl)
                }
            }
        }

        // For MTG sources the view is moved into a RelativeLayout; removeAllViews clears every
        // child of its old parent, not only this view, so addView does not meet a view that
        // already has a parent.
        if (AdStatusReporter.resolveAdSource(adParam) == AdSource.MTG) {
            adView =
                RelativeLayout(ContextProvider.getContext()).apply {
                    (adView!!.parent as? ViewGroup)?.removeAllViews()
                    addView(adView)
                }
        }

        // Null texts from the data become empty strings, except the third text, which gets a
        // decoded default.
        val ad =
            AdView(
                adParam.id, ads.oO0OoOo0() ?: "", ads.oOO00Oo() ?: "", adView, playMode,
                ads.mImageList, ads.o00Ooo0o() ?: StringDecoder.decrypt2(byteArrayOf(), 248),
                ads.mIconUrl ?: "", ads.mLogoBitmap
            )

        // 应用自定义参数
        val width =
            (adParam.params.get(Base64KeyDecoder.decrypt2(byteArrayOf(), 120)) as String?)?.toFloatOrNull()
                ?: DEFAULT_VALUE.toFloat()
        // A missing key or text that toFloatOrNull cannot parse gives DEFAULT_VALUE, so the size
        // becomes 0 pixels.
        val height =
            (adParam.params.get(StringDecoder.decrypt2(byteArrayOf(), 62)) as String?)?.toFloatOrNull()
                ?: DEFAULT_VALUE.toFloat()
        // Converts dp to pixels, rounding to nearest; for example, 100 at density 1.5 gives 150 +
        // 0.5 = 150.5, truncated to 150.
        ad.width =
            (width * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        ad.height = (height * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val builder = StringBuilder()
        // The status message holds the play mode and the dp values before conversion.
        StringOutlines.appendDecoded(byteArrayOf(), 164, builder, playMode)
        AdStatusReporter.reportStatus(
            event = AdStatusReporter.AD_SOURCE,
            tag = adTag,
            message = builder.append(Base64KeyDecoder.decrypt2(byteArrayOf(), 47)).append(width)
                .append(Base64KeyDecoder.decrypt2(byteArrayOf(), 37)).append(height).toString()
        )

        @Suppress("UNCHECKED_CAST")
        ad.viewConsumer = NativeAdBinder(ads) as PairConsumer<ViewGroup, List<View>>
        // The tracking session may be null when the caller supplies none.
        ad.clickListener = ViewClickListener(trackingSession)

        cachedAd = SoftReference(ad)
        return ad
    }

    /**
     * Always reports loaded. Only the first call reports status, fires onSelfShow then onADShow,
     * and drops this loader from the pool list keyed by placement.value.
     */
    override fun isLoaded(): Boolean {
        if (shown.compareAndSet(false, true)) {
            AdStatusReporter.reportStatus(
                event = AdStatusReporter.AD_SOURCE,
                tag = adTag,
                message = Base64KeyDecoder.decrypt2(byteArrayOf(), 61)
            )
            adParam.onSelfShow()
            adParam.onADShow()
            val registry = LoadedAdPool.getInstance()
            val loaders = registry.loaders[placement.value]
            if (!loaders.isNullOrEmpty()) {
                loaders.remove(this)
            }
        }
        return true
    }


    /**
     * viewRef and the NativeAdCache entry for this id are always cleared. cachedAd and adParam are
     * reset only while the placement is available: closed if shown, lock status 0 otherwise.
     */
    fun release() {
        viewRef = null
        NativeAdCache.getInstance().dataMap.put(adParam.id, null)

        if (AdStatusReporter.isAvailable(placement)) {
            cachedAd = null
            AdStatusReporter.reportStatus(
                event = AdStatusReporter.AD_SOURCE,
                tag = adTag,
                message = "${StringDecoder.decrypt2(byteArrayOf(), 206)}${shown.get()}"
            )
            if (shown.get()) {
                adParam.setStatusClosed()
            } else {
                adParam.setLockStatus(0)
            }
        }

    }

    companion object {
        /**
         * Exposed to Java as a static field.
         */
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
