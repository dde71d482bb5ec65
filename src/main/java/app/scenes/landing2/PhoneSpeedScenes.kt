package app.scenes.landing2

import android.graphics.Color
import android.graphics.Typeface
import android.os.Environment
import android.os.StatFs
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.R
import app.cache.model.ActionGroup
import app.cache.model.EndpointSet
import app.cache.model.IntPair
import app.cache.model.NamedAction
import app.cache.model.SceneItem
import app.junk.scan.JunkCleaner
import app.listing.store.ActionStore
import app.media.scan.LightAppsScanWorker
import app.feed.pagesync.PageFetchTask
import app.network.receiver.NetworkData
import app.prefs.ScopeHelper
import app.scenes.landing.BaseScenesLanding
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.util.codec.StringDecoder
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.random.Random
import kotlinx.coroutines.delay

class PhoneSpeedScenes : BaseScenesLanding() {

    private val usedStorage: String

    init {
        // Share of external storage in use, truncated to two decimals
        val externalStorageDirectory: File = Environment.getExternalStorageDirectory()
        val statFs = StatFs(externalStorageDirectory.path)
        val blockCount = statFs.blockCount.toLong()
        val availableBlocks = statFs.availableBlocks.toLong()
        val blockSize = statFs.blockSize.toDouble()
        val usedPercent = (1 - blockSize * availableBlocks / (blockCount * blockSize)) * 100
        val usedStorageTmp = BigDecimal(usedPercent).setScale(2, RoundingMode.DOWN).toDouble()
        usedStorage = "$usedStorageTmp%"
    }

    override fun getHiddenIds(): MutableList<Int> {
        val ids = super.getHiddenIds()
        ids.addAll(listOf(1, 8, 10, 16))
        return ids
    }

    override fun createSceneState(): SceneItem {
        val usedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 166))
        val usedText = StringDecoder.decode(byteArrayOf(), 253) + usedStorage
        val spannableString = SpannableString(usedText)
        if (usedColor != android.graphics.Color.TRANSPARENT) {
            val key = usedStorage
            val nameIndex = usedText.indexOf(key)
            if (nameIndex >= 0) {
                spannableString.setSpan(
                    AbsoluteSizeSpan(30, true),
                    nameIndex, nameIndex + key.length, SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableString.setSpan(
                    ForegroundColorSpan(usedColor),
                    nameIndex, nameIndex + key.length, SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    nameIndex, nameIndex + key.length, SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return SceneItem(1,
            Base64KeyDecoder.decrypt2(byteArrayOf(), 34),
            StringDecoder.decode(byteArrayOf(), 26),
            Base64KeyDecoder.decrypt2(byteArrayOf(), 227),
            StringDecoder.decode(byteArrayOf(), 43),
            Base64KeyDecoder.decrypt2(byteArrayOf(), 206),
            StringDecoder.decode(byteArrayOf(), 100),
            "",
            Base64KeyDecoder.decrypt2(byteArrayOf(), 7),
            spanText = spannableString
        )
    }

    override fun createExtraConfig(): ActionGroup {
        val connectInfo: ConnectInfo? = NetworkData.getInstance().connectInfoCache.get()
        var deviceScanSize = 0L
        val list = ArrayList<NamedAction>()
        list.add(NamedAction(
            Base64KeyDecoder.decrypt2(byteArrayOf(), 65)
        ) {
            ScopeHelper.launch {
                val scanManager = ActionStore.getInstance()
                val scanners = ArrayList<LightAppsScanWorker>()
                scanners.add(LightAppsScanWorker())
                val builder = JunkCleaner.Builder()
                builder.setScanType(1)
                builder.setCleaners(scanners)
                builder.callback = null
                scanManager.start(JunkCleaner(builder)) { deviceScanSize += it.size }
                showProgress(this@PhoneSpeedScenes, deviceScanSize)
            }
            delay(1000)
            true
        })
        list.add(NamedAction(
            StringDecoder.decode(byteArrayOf(), 50)
        ) {
            showProgress(this@PhoneSpeedScenes, deviceScanSize)
            delay(1000)
            true
        })
        list.add(NamedAction(
            Base64KeyDecoder.decrypt2(byteArrayOf(), 245)
        ) {
            ScopeHelper.launch {
                val scanManager = ActionStore.getInstance()
                val scanners = ArrayList<PageFetchTask>()
                scanners.add(PageFetchTask())
                val builder = JunkCleaner.Builder()
                builder.setScanType(8)
                builder.setCleaners(scanners)
                builder.callback = null
                scanManager.start(JunkCleaner(builder)) { deviceScanSize += it.size }
                showProgress(this@PhoneSpeedScenes, deviceScanSize)
            }
            delay(1000)
            true
        })
        return ActionGroup(StringDecoder.decode(byteArrayOf(), 218), "", actions = list)
    }

    override fun createDialogConfig(): EndpointSet {
        return EndpointSet("", Base64KeyDecoder.decrypt2(byteArrayOf(), 135), null, IntPair(0, 60), IntPair(60, 117))
    }

    override fun getGuideIconRes(): Int = R.drawable.ic__mobilacceleration_function

    companion object {
        @JvmStatic
        fun showProgress(instance: PhoneSpeedScenes, deviceScanSize: Long) {
            instance.sceneState.update(if (ScenesManager.getInstance().isReviewMode()) StringDecoder.decode(
                byteArrayOf(), 240,
            ) else {
                instance.formatSizeText(deviceScanSize, (400L..700L).random(Random))
            })
        }
    }
}
