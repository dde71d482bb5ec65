/*
 * Drives a cleanup screen header. createView inflates and binds the layout, then each bind call
 * reads a Rule's status code and batch and switches the header between a looping Lottie animation,
 * a randomly styled size summary, progress texts and a finished state. lastState and lastTotalSize
 * carry the previous bind's status and batch size into the next call, so the repeat check and the
 * size difference depend on bind being called in sequence. animationAsset supplies the animation's
 * file and image folder for statuses 100 and 101. The finished state reports back through onDone
 * when the remaining size is small.
 */
package app.scan.header.listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible

import com.airbnb.lottie.LottieDrawable
import com.vellafen.module.tx.TxUiHelper
import com.vellafen.module.viewContainer.BaseViewContainer

import kotlin.random.Random

import app.util.FileUtils
import app.common.core.util.file.helper.ThemeHelper
import app.scan.R
import app.screen.model.DownloadBatch
import app.screen.model.Rule
import app.prefs.ScopeHelper
import app.config.model2.TextConfig
import app.config.model2.animationName
import app.config.model2.imagesFolder
import app.common.util.StorageInfo
import app.module.clean.databinding.CleanupTencentCleanHeaderBinding
import app.util.codec.StringDecoder as TextDecoder
import androidx.databinding.DataBindingUtil
import app.util.codec.StringDecoder

/**
 * mode only picks the toolbar title in bind (2 and 4 set one; other values leave the title
 * unchanged). onDone is called only from showCleanDone.
 */
class JunkHeaderContainer(context: Context, var mode: Int, var onDone: () -> Unit) :
    BaseViewContainer<Rule>(context) {

    lateinit var binding: CleanupTencentCleanHeaderBinding
    /**
     * Status code from the previous bind, compared in the 100/101 branch so that a repeated 101
     * does not restart the animation.
     */
    var lastState: Int = 0
    /**
     * Batch timestamp from the previous bind, of any status. Status 105 subtracts the current
     * value from it.
     */
    var lastTotalSize: Long = 0
    var animationAsset : TextConfig? = null

    override fun createView(context: Context): View {
        // The view is inflated without a parent. setContentView must run before the bind below,
        // because the binding is taken from contentView rather than from root.
        val root = LayoutInflater.from(context).inflate(R.layout.cleanup_tencent_clean_header, null, false)
        setContentView(root)
        binding = DataBindingUtil.bind<CleanupTencentCleanHeaderBinding>(contentView)!! as CleanupTencentCleanHeaderBinding
        binding.header.background.setBackgroundResource(android.R.color.transparent)
        val lottieView = binding.lottieView
        // Both the end and cancel callbacks cancel the animation, so the view is left stopped
        // either way.
        lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                lottieView.cancelAnimation()  // 动画结束取消动画
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                lottieView.cancelAnimation()
            }
        })

        return contentView
    }

    fun updateSummary(batch:DownloadBatch){
        // Counts the children of every entry. A null entry list or null children adds nothing, so
        // the count starts at 0.
        var totalItemList = 0L
        batch.entries?.let {
            for (item in it) {
                totalItemList += item.children?.size ?: 0
            }
        }

        // This value is passed to the size formatters, so every summary style reads it as a byte
        // size.
        val raw = batch.timestamp
        // Pick one of the three summary styles at random
        val b = (1 until 4).random(Random)
        val builder = android.text.SpannableStringBuilder()
        when(b){
            1 ->{
                TxUiHelper.appendJunkSize(builder, raw)
            }
            2 ->{
                // Number of 20 MB blocks
                val numDiv = (raw / (1024 * 1024 * 20))
                // Below one block the text falls back to style 1. For example, raw = 52,428,800
                // gives 52,428,800 / 20,971,520 = 2 blocks, while raw = 10,000,000 gives 0 and
                // falls back.
                if (numDiv<1){
                    TxUiHelper.appendJunkSize(builder, raw)
                }
                else{
                    builder.append(TextDecoder.decode(byteArrayOf(), 166))
                        .append(
                            StorageInfo.colorizeText(FileUtils.getSizeValue(raw) + FileUtils.getSizeUnit(raw),
                                Color.parseColor(TextDecoder.decode(byteArrayOf(), 184))))
                        .append(
                            StorageInfo.colorizeText(TextDecoder.decode(byteArrayOf(), 176),
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), 42))))
                        .append(StringDecoder.decode(byteArrayOf(), 18))
                        .append(
                            StorageInfo.colorizeText(StringDecoder.decode(byteArrayOf(), 63),
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), 185))))
                        .append(
                            StorageInfo.colorizeText("${numDiv}",
                                Color.parseColor(TextDecoder.decode(byteArrayOf(), 187))))
                        .append(
                            StorageInfo.colorizeText(StringDecoder.decode(byteArrayOf(), 252),
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), 104))))
                }
            }
            // Style 3 shows the child count from above and the device storage usage percent rather
            // than the size.
            3 ->{
                builder.append(TextDecoder.decode(byteArrayOf(), 248))
                    .append(
                        StorageInfo.colorizeText((totalItemList).toString(),
                            Color.parseColor(StringDecoder.decode(byteArrayOf(), 29))))
                    .append(
                        StorageInfo.colorizeText(TextDecoder.decode(byteArrayOf(), 235),
                            Color.parseColor(TextDecoder.decode(byteArrayOf(), 165))))
                    .append(TextDecoder.decode(byteArrayOf(), 189))
                    .append(
                        StorageInfo.colorizeText(TextDecoder.decode(byteArrayOf(), 124),
                            Color.parseColor(TextDecoder.decode(byteArrayOf(), 59))))
                    .append(
                        StorageInfo.colorizeText(StorageInfo.getStorageUsagePercent().toString(),
                            Color.parseColor(StringDecoder.decode(byteArrayOf(), 7))))

            }
        }
        // Replaces the summary text only after one of the three styles has filled the builder.
        binding.summaryText.text = builder
    }

    override fun bind(context: Context, data: Rule) {
        val toolBar = binding.header.toolbar
        when(mode){
            2 ->{
                toolBar.title = TextDecoder.decode(byteArrayOf(), 84)
            }
            4 -> {
                toolBar.title = StringDecoder.decode(byteArrayOf(), 77)
            }
        }
        // Finishes the host only when the context is an Activity. Otherwise the tap does nothing.
        toolBar.setNavigationOnClickListener{
            (context as? Activity)?.finish()
        }
        when (data.type) {
            // 100 always restarts the animation. 101 is skipped when the previous status was
            // already 101, so repeated progress updates keep the running loop.
            100,101 -> {
                if (lastState != 101) {
                    val lottieView = binding.lottieView
                    lottieView.repeatCount = LottieDrawable.INFINITE  // 无限循环
                    lottieView.repeatMode = LottieDrawable.RESTART
                    // A null animationAsset passes null for both the folder and the animation
                    // name.
                    lottieView.imageAssetsFolder = animationAsset?.imagesFolder
                    lottieView.setAnimation(animationAsset?.animationName)
                    lottieView.playAnimation()
                    binding.summaryText.text = StringDecoder.decode(byteArrayOf(), 159)
                    binding.subText.isVisible = false
                }
            }

            102 -> {
               // Runs only when the rule has a batch. Otherwise the summary keeps its previous
               // text.
               ScopeHelper.launch {
                   data.batch?.let { updateSummary(it) }
               }
            }

            105 -> {
                val processingBatch = data.batch
                val cts = processingBatch?.timestamp ?: 0L
                // The difference from the previous bind. For example, lastTotalSize 300 and
                // current 120 give 180. A missing batch makes cts 0, so the difference equals
                // lastTotalSize.
                val incrementalSize = lastTotalSize - cts

                // Size reported by the last entry of type 1
                var expectedCleanupSize = 0L
                // When several entries have type 1, the last one wins, and its id is used as the
                // size.
                data.batch?.entries?.forEach {
                    if (1 == it.type) {
                        expectedCleanupSize = it.id
                    }
                }
                // Ordinal 0 shows the finished state, 1 uses the theme background and 2 uses the
                // warning background. Any other ordinal leaves the header unchanged.
                when(TxUiHelper.getRandomProgressText(expectedCleanupSize).ordinal){
                    1 ->{
                        binding.background.setBackgroundResource(ThemeHelper.getThemeBackground(this.context))

                        binding.summaryText.text = TxUiHelper.formatScanProgress(incrementalSize,cts)
                        binding.subText.text = StringDecoder.decode(byteArrayOf(), 243)
                    }

                    0 ->{
                        showCleanDone(cts)
                    }

                    2 ->{
                        binding.background.setBackgroundResource(R.drawable.cleanup_junk_waring)
                        binding.summaryText.text = TxUiHelper.formatScanProgress(incrementalSize,cts)
                        binding.subText.text = TextDecoder.decode(byteArrayOf(), 9)
                    }
                }
            }
        }
        // Recorded after handling, so the next call compares against this status and size. A
        // missing batch resets the size to 0.
        lastState = data.type
        lastTotalSize = data.batch?.timestamp ?: 0
    }

    /**
     * The text is set and subText is hidden in every case. onDone fires only below 1,024,000. For
     * example, 500,000 calls it and 2,000,000 does not.
     */
    fun showCleanDone(cts: Long) {
        binding.summaryText.text = StringDecoder.decode(byteArrayOf(), 170)
        binding.subText.isVisible = false
        if (cts<1024000){
            onDone()
        }
    }

}

/** The page reads the scan rule's status as `type` and its batch as `batch`. */
private val Rule.type: Int get() = limit
private val Rule.batch get() = filter
