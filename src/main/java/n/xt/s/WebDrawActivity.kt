/*
 * Runs a web-draw screen and answers its callbacks: onCreate builds a WbWebDraw for the activity
 * and opens it with an AdCallback that holds both. The callback forwards named events to
 * EventDispatcher, answers URL lookups from the current AdCache entry, and finds the container's
 * WebView to hand it to a background cleaner or scheduler. It also loads ads through AdLoader and
 * reports the result back through returnAdResult, and it can finish the activity. The callback's
 * pageUrl is set by the WebView call and read through titleText, and containerView is handed off
 * once to a background clearing task.
 */
package n.xt.s

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.screen.model.ValueConsumer
import app.ad.loader.impl.AdLoader
import app.ad.loader.impl.AdCache
import app.ads.cache.holder.AdEntry
import app.base.lib.core.ui.activity.LifeIndexes
import app.core.log.createLogger
import app.core.log.Logs.TaggedLogger as AdLog
import app.analytics.throttle.EventDispatcher
import cn.wpandroideb.lictsalloy.vs.R
import app.h5.callback.AdScheduler
import app.h5.callback.WebViewCleaner
import app.util.codec.StringDecoder as TextAppender
import app.util.codec.StringDecoder as TextCodec
import app.widget.view.layout.util.release.ContainerReleaser
import com.libVigame.draw.WbWebDraw
import runtime.thread.pool.core.executor.TaskExecutor
import app.util.codec.StringDecoder as StringCipher
import androidx.appcompat.app.AppCompatActivity

class WebDrawActivity : LifeIndexes() {
    override fun onSetup() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same activity goes to both the constructor and openWebDraw, and the callback keeps
        // it so its methods can look up views and finish the screen.
        val webDraw = WbWebDraw(this)
        webDraw.openWebDraw(this, false, AdCallback(this, webDraw))
    }

    class AdCallback(
        val activity: AppCompatActivity?,
        val webDraw: WbWebDraw
    ) : WbWebDraw.o00Ooo0o {
        /**
         * Starts empty and is replaced only in oO0OoOo0, so titleText reflects the most recent
         * call.
         */
        private var pageUrl: String = ""
        var containerView: ViewGroup? = null

        // the page the overlay ad is for, which names its placement
        val titleText: String get() = pageUrl

        /**
         * Each read builds a new logger, so methods that log more than once keep it in a local.
         */
        val logger: AdLog
            get() {
                val log = createLogger(TextCodec.decode(byteArrayOf(), 200))
                return log
            }

        /**
         * The event is logged with its map size before the check, so null or empty types are
         * logged but never broadcast; a null map is broadcast as an empty map.
         */
        override fun o00Ooo0o(eventType: String?, data: Map<String, String>?) {
            val log = logger
            val builder = StringBuilder()
            TextAppender.appendText(byteArrayOf(), 31, builder, eventType)
            log.log(builder.append(StringCipher.decode(byteArrayOf(), 131)).append(data?.size).append(')').toString())
            if (eventType.isNullOrEmpty()) return
            EventDispatcher.broadcast(eventType, data ?: emptyMap())
        }

        /**
         * True only when a current cache entry exists and find on the URL (null becomes empty)
         * with 0 returns something; with no current entry the answer is false.
         */
        override fun o0O0OO0(url: String?): Boolean {
            logger.log(StringCipher.decode(byteArrayOf(), 173) + url + "]")
            val entry = AdCache.getInstance().currentEntry()
            val info = entry?.find(url ?: "", 0)
            return info != null
        }

        override fun oO0OoOo0(url: String?, p1: Int, p2: Int, action: Int, sessionId: Int) {
            val log = logger
            val builder = StringBuilder()
            TextAppender.appendText(byteArrayOf(), 189, builder, url)
            TextAppender.appendInt(byteArrayOf(), 116, builder, p1)
            TextAppender.appendLabeledInt(byteArrayOf(), 17, builder, p2)
            TextAppender.appendLabeledInt(byteArrayOf(72, 104), 100, builder, action)
            log.log(builder.append(TextCodec.decode(byteArrayOf(), 111)).append(sessionId).append(')').toString())
            // A null or empty url falls back to a default built from a byte chain below.
            this.pageUrl = url?.takeIf { it.isNotEmpty() } ?: run {
                // inline XOR-decoded default value
                val bs = byteArrayOf()
                // Walking from the end, each byte is XORed with its predecessor while that
                // predecessor is still unchanged; the first byte is then XORed with a constant.
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (174.toByte().toInt() xor bs[0].toInt()).toByte()
                String(bs, Charsets.UTF_8)
            }
            // With no activity the view work is skipped, but pageUrl has already been updated.
            activity?.let { act ->
                val container = act.findViewById<FrameLayout>(R.id.webViewContainer)
                var webView: WebView? = null
                // Only the first direct WebView child is used; nested views are not searched.
                for (i in 0 until container.childCount) {
                    val child = container.getChildAt(i)
                    if (child is WebView) { webView = child; break }
                }
                if (webView != null) {
                    // Both values zero sends the WebView to WebViewCleaner; any other pair goes to
                    // AdScheduler with the arguments in the order p2, p1, e.g. (p1=3, p2=0)
                    // schedules with 0, 3. Both run on TaskExecutor after this call returns.
                    if (p2 == 0 && p1 == 0) {
                        logger.warn(TextCodec.decode(byteArrayOf(), 19))
                        TaskExecutor.getInstance().execute(WebViewCleaner(webView))
                    } else {
                        TaskExecutor.getInstance().execute(
                            AdScheduler(this, webView.context, webView, p2, p1)
                        )
                    }
                }
            }
        }

        override fun ooO0oO0o(sessionId: String?) {
            logger.log(StringCipher.decode(byteArrayOf(), 22) + sessionId + "]")
            // The field is cleared before queuing, so a repeated call queues a task with null,
            // which does nothing.
            val container = containerView
            containerView = null
            TaskExecutor.getInstance().execute(ContainerClearTask(container))
        }

        override fun ooO00(branchIndex: String?) {
            logger.log(StringCipher.decode(byteArrayOf(), 111) + branchIndex + "")
            // A null branchIndex becomes empty and serves as both the cache key and the URL passed
            // back with the result.
            val key = branchIndex ?: ""
            val entry = AdCache.getInstance().currentEntry()
            // pageType is fixed before loading starts, so cache changes during the load do not
            // affect the reported type.
            val pageType = if (entry != null) {
                val info = entry.find(key, 0)
                info?.type ?: ""
            } else ""
            val url = key
            AdLoader.Companion.getInstance().loadAdInActivity(key, activity!!, activity, object :
                ValueConsumer<Any?> {
                override fun accept(data: Any?) {
                    // The loader is expected to deliver an AdEntry; any other value fails this
                    // cast.
                    val boxInfo = data as AdEntry<*>
                    val log = logger
                    val builder = StringBuilder()
                    // inline XOR-decoded log prefix
                    val bs = byteArrayOf()
                    for (i in bs.size - 1 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    if (bs.isNotEmpty()) bs[0] = (63.toByte().toInt() xor bs[0].toInt()).toByte()
                    log.log(builder.append(String(bs, Charsets.UTF_8))
                        .append(StringCipher.decode(byteArrayOf(), 116)).append(boxInfo)
                        .toString())
                    // Only two ordinals report back: 6 sends 0 and 7 sends 1, e.g. ordinal 7 calls
                    // returnAdResult(pageType, 1, url); every other status is ignored.
                    when (boxInfo.status.ordinal) {
                        6 -> webDraw.returnAdResult(pageType, 0, url)
                        7 -> webDraw.returnAdResult(pageType, 1, url)
                        else -> {}
                    }
                }
            })
        }

        /**
         * With a null activity this only logs.
         */
        override fun oOO00Oo() {
            logger.log(TextCodec.decode(byteArrayOf(), 183))
            activity?.finish()
        }

        private class ContainerClearTask(private val container: ViewGroup?) : Runnable {
            override fun run() {
                // A null container is skipped; otherwise ContainerReleaser runs while the children
                // are still attached, and the container is emptied afterwards.
                container?.let {
                    ContainerReleaser.release(it)
                    it.removeAllViews()
                }
            }
        }
    }
}
